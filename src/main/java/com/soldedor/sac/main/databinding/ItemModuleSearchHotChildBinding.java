/*
 * Binds the hot search child item layout, a lone TextView root with no other named views; inflate
 * creates it from the layout and bind wraps it.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleSearchHotChildBinding implements ViewBinding {
    private final TextView rootView;

    private ItemModuleSearchHotChildBinding(TextView textView) {
        this.rootView = textView;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemModuleSearchHotChildBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleSearchHotChildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives the root fitting layout params, yet inflation never attaches; addView
        // below does that only when asked.
        View inflate = layoutInflater.inflate(R.layout.item_module_search_hot_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleSearchHotChildBinding bind(View view) {
        if (view != null) {
            // Throws ClassCastException if the root is not a TextView.
            return new ItemModuleSearchHotChildBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
