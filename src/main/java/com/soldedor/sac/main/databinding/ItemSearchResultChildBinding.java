/*
 * Binds the search result child item layout, a LinearLayout root holding a LinearLayout with id
 * divider and a RecyclerView. inflate builds the tree and bind finds both children, throwing a
 * NullPointerException that names the first missing id.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemSearchResultChildBinding implements ViewBinding {
    /**
     * Typed LinearLayout because the view with id divider is cast to one in bind.
     */
    public final LinearLayout divider;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;

    private ItemSearchResultChildBinding(LinearLayout rootView, LinearLayout divider, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSearchResultChildBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemSearchResultChildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_search_result_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSearchResultChildBinding bind(View view) {
        // Set to the id that was not found; divider is looked up first, so if it is missing
        // recyclerView is never searched.
        int missingId;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.divider);
        if (linearLayout != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // The root is cast only after both lookups succeed; a root that is not a
                // LinearLayout throws ClassCastException.
                return new ItemSearchResultChildBinding((LinearLayout) view, linearLayout, recyclerView);
            }
            missingId = R.id.recyclerView;
        } else {
            missingId = R.id.divider;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
