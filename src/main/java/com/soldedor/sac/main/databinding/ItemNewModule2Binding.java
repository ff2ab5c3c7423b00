/*
 * Binds the item_new_module2 layout, a LinearLayout holding an ImageView icon and a TextView name.
 * inflate builds the tree and passes it to bind, which must find both children or throw a
 * NullPointerException naming the first one missing.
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

public final class ItemNewModule2Binding implements ViewBinding {
    public final ImageView icon;
    public final TextView name;
    private final LinearLayout rootView;

    private ItemNewModule2Binding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.icon = imageView;
        this.name = textView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewModule2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemNewModule2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_new_module2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemNewModule2Binding bind(View view) {
        // Records the id that failed so the single throw can report it; icon is checked before
        // name, so if both are absent only icon is named.
        int missingId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (textView != null) {
                // The root cast runs only once both children are found; a root that is not a
                // LinearLayout throws ClassCastException.
                return new ItemNewModule2Binding((LinearLayout) view, imageView, textView);
            }
            missingId = R.id.name;
        } else {
            missingId = R.id.icon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
