/*
 * Binds the item_new_module layout: a LinearLayout root with an ImageView icon and a TextView
 * name. inflate produces the tree and bind looks up both children, failing with a
 * NullPointerException that names the first id it cannot find.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemNewModuleBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView name;
    private final LinearLayout rootView;

    private ItemNewModuleBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.icon = imageView;
        this.name = textView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemNewModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true and a null parent, addView below throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_new_module, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemNewModuleBinding bind(View view) {
        // Keeps the first id not found; with icon present and name absent the message names name,
        // and when icon is absent name is never looked up.
        int missingId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (textView != null) {
                return new ItemNewModuleBinding((LinearLayout) view, imageView, textView);
            }
            missingId = R.id.name;
        } else {
            missingId = R.id.icon;
        }
        // getResourceName gives the id's package:type/entry name, so the message shows a readable
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
