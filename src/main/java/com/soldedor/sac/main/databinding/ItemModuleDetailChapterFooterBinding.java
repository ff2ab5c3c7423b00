/*
 * Wraps the root view of the chapter footer item layout so it can be inflated or bound and handed
 * back through getRoot; the layout exposes no child views, so only the root is kept.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleDetailChapterFooterBinding implements ViewBinding {
    private final View rootView;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private ItemModuleDetailChapterFooterBinding(View view) {
        this.rootView = view;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static ItemModuleDetailChapterFooterBinding inflate(LayoutInflater layoutInflater) {
        // With no parent the inflater has nothing to size the root's layout attributes against, so
        // they are dropped.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemModuleDetailChapterFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_module_detail_chapter_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemModuleDetailChapterFooterBinding bind(View view) {
        if (view != null) {
            return new ItemModuleDetailChapterFooterBinding(view);
        }
        throw new NullPointerException("rootView");
    }
}
