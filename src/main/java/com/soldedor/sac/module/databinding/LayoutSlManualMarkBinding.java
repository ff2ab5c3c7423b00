/*
 * Binds three LinearLayouts, tab1 to tab3, from layout_sl_manual_mark. inflate adds the layout's
 * views into a required parent and bind searches that parent, so the parent becomes the binding's
 * root. bind returns only when all three views are found and otherwise throws naming the first
 * absent one.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class LayoutSlManualMarkBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout tab1;
    public final LinearLayout tab2;
    public final LinearLayout tab3;

    /**
     * All three parameters share one type, so passing tab2 and tab3 in swapped order would compile
     * and bind them to the wrong fields.
     */
    private LayoutSlManualMarkBinding(View rootView, LinearLayout tab1, LinearLayout tab2, LinearLayout tab3) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutSlManualMarkBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_sl_manual_mark, parent);
        return bind(parent);
    }

    /**
     * Example: with tab1 present and tab2 absent, the second check breaks out with id set to
     * R.id.tab2, and tab3 is never looked up.
     */
    public static LayoutSlManualMarkBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.tab1;
            LinearLayout tab1 = ViewBindings.findChildViewById(root, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            LinearLayout tab2 = ViewBindings.findChildViewById(root, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            LinearLayout tab3 = ViewBindings.findChildViewById(root, id);
            if (tab3 == null) {
                break missingId;
            }

            return new LayoutSlManualMarkBinding(root, tab1, tab2, tab3);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
