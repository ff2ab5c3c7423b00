/*
 * Binds the innermost right filter item layout, a lone TextView exposed both as the root and as
 * content; inflate builds it from the layout and bind checks it and wraps it.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleFilterRightChildChildBinding implements ViewBinding {
    public final TextView content;
    private final TextView rootView;

    private ItemModuleFilterRightChildChildBinding(TextView rootView, TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemModuleFilterRightChildChildBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleFilterRightChildChildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params for the root; the root joins the parent solely
        // through the addView below, and only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_module_filter_right_child_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleFilterRightChildChildBinding bind(View view) {
        if (view != null) {
            // Throws ClassCastException if the layout root is not a TextView.
            TextView textView = (TextView) view;
            return new ItemModuleFilterRightChildChildBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
