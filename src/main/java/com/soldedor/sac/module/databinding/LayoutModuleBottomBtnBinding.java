/*
 * Binds the two views of layout_module_bottom_btn, a LinearLayout and a TextView, after inflate
 * adds the layout's views into a required parent. bind looks them up in order under the root and
 * reports the first missing ID through a NullPointerException; otherwise it returns an immutable
 * binding whose root is that parent.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class LayoutModuleBottomBtnBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout commentBtn;
    public final TextView createPlanBtn;

    private LayoutModuleBottomBtnBinding(View rootView, LinearLayout commentBtn, TextView createPlanBtn) {
        this.rootView = rootView;
        this.commentBtn = commentBtn;
        this.createPlanBtn = createPlanBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutModuleBottomBtnBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent right away, so bind must search parent rather than
        // a separate root view.
        inflater.inflate(R.layout.layout_module_bottom_btn, parent);
        return bind(parent);
    }

    public static LayoutModuleBottomBtnBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.commentBtn;
            LinearLayout commentBtn = ViewBindings.findChildViewById(root, id);
            if (commentBtn == null) {
                break missingId;
            }

            id = R.id.createPlanBtn;
            TextView createPlanBtn = ViewBindings.findChildViewById(root, id);
            if (createPlanBtn == null) {
                break missingId;
            }

            return new LayoutModuleBottomBtnBinding(root, commentBtn, createPlanBtn);
        }
        // Only reached by a break; id still holds the failed lookup, for example
        // R.id.createPlanBtn when commentBtn was found but the TextView was not.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
