/*
 * Binds the chapter header item layout, whose root is itself a TextView, and exposes that one view
 * twice: as the root and as textView. inflate builds the view from the layout and hands it to
 * bind, which checks it and casts it.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleDetailChapterHeaderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private ItemModuleDetailChapterHeaderBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemModuleDetailChapterHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleDetailChapterHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is always refused here and done by addView below, which throws
        // NullPointerException if attachToParent is true while the parent is null.
        View inflate = layoutInflater.inflate(R.layout.item_module_detail_chapter_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleDetailChapterHeaderBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemModuleDetailChapterHeaderBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
