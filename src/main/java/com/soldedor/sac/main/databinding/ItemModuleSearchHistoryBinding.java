/*
 * Binds the search history item layout, a single TextView kept as the root and reached only
 * through getRoot; inflate builds it and bind wraps it.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleSearchHistoryBinding implements ViewBinding {
    private final TextView rootView;

    private ItemModuleSearchHistoryBinding(TextView textView) {
        this.rootView = textView;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemModuleSearchHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleSearchHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given so the root's layout params match it, while attaching is left to the
        // addView step below.
        View inflate = layoutInflater.inflate(R.layout.item_module_search_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleSearchHistoryBinding bind(View view) {
        if (view != null) {
            // A null view ends in the NullPointerException below, and a root that is not a
            // TextView throws ClassCastException here.
            return new ItemModuleSearchHistoryBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
