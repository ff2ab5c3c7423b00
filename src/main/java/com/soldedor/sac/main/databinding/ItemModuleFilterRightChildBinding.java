/*
 * Binds the right filter child item layout, whose root is a RecyclerView, exposing it both as the
 * root and as recyclerView; inflate builds the layout and bind wraps it.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleFilterRightChildBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private ItemModuleFilterRightChildBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static ItemModuleFilterRightChildBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleFilterRightChildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while forbidding attachment gives the root layout params suited to
        // that parent; attaching happens only through addView when asked.
        View inflate = layoutInflater.inflate(R.layout.item_module_filter_right_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleFilterRightChildBinding bind(View view) {
        if (view != null) {
            // Both fields receive one cast object, so a root that is not a RecyclerView throws
            // ClassCastException here.
            return new ItemModuleFilterRightChildBinding((RecyclerView) view, (RecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }
}
