/*
 * Binds the hot search item layout, a FrameLayout holding an ImageView bg, a RecyclerView and a
 * TextView title. inflate builds the tree and hands it to bind, which must find all three children
 * before creating the binding; a missing one ends in a NullPointerException that names its id.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemModuleSearchHotBinding implements ViewBinding {
    public final ImageView bg;
    public final RecyclerView recyclerView;
    private final FrameLayout rootView;
    public final TextView title;

    private ItemModuleSearchHotBinding(FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.rootView = frameLayout;
        this.bg = imageView;
        this.recyclerView = recyclerView;
        this.title = textView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemModuleSearchHotBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleSearchHotBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_module_search_hot, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleSearchHotBinding bind(View view) {
        // Set to the first id not found, checking bg, then recyclerView, then title; for example,
        // if bg and recyclerView are found but title is not, the message names title.
        int missingId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bg);
        if (imageView != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView != null) {
                    // The root is cast to FrameLayout only after all three children are found, so
                    // a wrong root type surfaces as ClassCastException at this point.
                    return new ItemModuleSearchHotBinding((FrameLayout) view, imageView, recyclerView, textView);
                }
                missingId = R.id.title;
            } else {
                missingId = R.id.recyclerView;
            }
        } else {
            missingId = R.id.bg;
        }
        // The id is converted to its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
