/*
 * Binds the left filter item layout, a FrameLayout holding a view with id selectView and a
 * TextView with id title. inflate builds the tree and passes it to bind, which looks up both
 * children and fails fast when either is absent.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemModuleFilterLeftBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View selectView;
    public final TextView title;

    private ItemModuleFilterLeftBinding(FrameLayout frameLayout, View view, TextView textView) {
        this.rootView = frameLayout;
        this.selectView = view;
        this.title = textView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemModuleFilterLeftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleFilterLeftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_module_filter_left, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleFilterLeftBinding bind(View view) {
        // Holds the id that was not found so the one throw at the end can name it; lookups run in
        // order, so with selectView present but title missing the message names title.
        int missingId;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.selectView);
        if (findChildViewById != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView != null) {
                return new ItemModuleFilterLeftBinding((FrameLayout) view, findChildViewById, textView);
            }
            missingId = R.id.title;
        } else {
            missingId = R.id.selectView;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
