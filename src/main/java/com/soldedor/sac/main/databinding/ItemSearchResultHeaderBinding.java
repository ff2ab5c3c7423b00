/*
 * Binds the search result header item layout, a single TextView exposed both through getRoot and
 * as title; inflate creates it and bind checks it and wraps it.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemSearchResultHeaderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView title;

    private ItemSearchResultHeaderBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemSearchResultHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemSearchResultHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes the root's layout params; joining the parent happens solely via
        // addView below when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_search_result_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSearchResultHeaderBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            // Both fields hold this one object, and a root that is not a TextView throws
            // ClassCastException.
            return new ItemSearchResultHeaderBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
