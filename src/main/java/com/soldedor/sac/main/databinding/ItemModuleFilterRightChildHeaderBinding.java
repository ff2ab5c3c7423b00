/*
 * Binds the header item layout of the right filter child list, a single TextView reachable both
 * through getRoot and through title; inflate produces the view and bind checks it before wrapping.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleFilterRightChildHeaderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView title;

    private ItemModuleFilterRightChildHeaderBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemModuleFilterRightChildHeaderBinding inflate(LayoutInflater layoutInflater) {
        // Passing no parent means the root's own layout attributes are not applied, and nothing is
        // attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleFilterRightChildHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_module_filter_right_child_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleFilterRightChildHeaderBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            // rootView and title are the same object, so text set through one shows through the
            // other.
            return new ItemModuleFilterRightChildHeaderBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
