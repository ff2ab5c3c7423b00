/*
 * Binds the activity_tk_paper_list layout: an area label, a filter container, a tab strip, a
 * toolbar and a ViewPager2. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent only on request, and pass it to bind. bind resolves each child by id and returns a
 * binding only when all five exist; otherwise it throws before any instance is built.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;
import com.soldedor.sac.view.TabLayout;

/**
 * <p>活动tk纸列表绑定类
 */
public final class ActivityTkPaperListBinding implements ViewBinding {
    /**
     * The layout root; bind requires the passed view to be a LinearLayout and casts it without
     * checking.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView paperArea;

    @NonNull
    public final LinearLayout paperFilter;

    /**
     * Typed as the project's own com.soldedor.sac.view.TabLayout.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SacToolbar toolBar;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityTkPaperListBinding(@NonNull LinearLayout rootView, @NonNull TextView paperArea,
            @NonNull LinearLayout paperFilter, @NonNull TabLayout tabLayout,
            @NonNull SacToolbar toolBar, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.paperArea = paperArea;
        this.paperFilter = paperFilter;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTkPaperListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTkPaperListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and attaching is done separately below. A null parent is
        // therefore allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_tk_paper_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTkPaperListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run paperArea, paperFilter, tabLayout, toolBar, viewPager2. If paperFilter and
        // toolBar are both absent, the break happens at paperFilter, so the message names only
        // that one.
        missingId: {
            id = R.id.paperArea;
            TextView paperArea = ViewBindings.findChildViewById(rootView, id);
            if (paperArea == null) {
                break missingId;
            }

            id = R.id.paperFilter;
            LinearLayout paperFilter = ViewBindings.findChildViewById(rootView, id);
            if (paperFilter == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // This is com.soldedor.sac.view.TabLayout; a view of another class under this id makes
            // the assignment throw ClassCastException.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast is unchecked at compile time. A root that is not a LinearLayout throws
            // ClassCastException here, after every child was found.
            return new ActivityTkPaperListBinding((LinearLayout) rootView, paperArea, paperFilter,
                    tabLayout, toolBar, viewPager2);
        }
        // id is the last id assigned before the break, so it names the view whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
