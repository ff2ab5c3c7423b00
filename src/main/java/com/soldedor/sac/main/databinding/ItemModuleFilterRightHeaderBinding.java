/*
 * Binds the right filter header item layout, whose root is a TextView that also serves as title;
 * inflate creates the view, optionally attaches it, and passes it to bind.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleFilterRightHeaderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView title;

    private ItemModuleFilterRightHeaderBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemModuleFilterRightHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleFilterRightHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches by itself; the addView below does it only when attachToParent
        // is true, and throws if the parent is then null.
        View inflate = layoutInflater.inflate(R.layout.item_module_filter_right_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleFilterRightHeaderBinding bind(View view) {
        if (view != null) {
            // A root of any other type fails this cast with ClassCastException.
            TextView textView = (TextView) view;
            return new ItemModuleFilterRightHeaderBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
