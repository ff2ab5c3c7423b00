/*
 * Binds the activity_my_download layout, which needs a tab layout, a toolbar and a ViewPager2
 * under a LinearLayout root. inflate builds the tree and passes the root to bind. bind finds each
 * child by id in that order, stops at the first one missing, and reports it by resource name in a
 * NullPointerException.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;
import com.soldedor.sac.view.TabLayout;

public final class ActivityMyDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SacToolbar toolBar;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
                                      @NonNull SacToolbar toolBar, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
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
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false so root remains this layout's own top view. Attaching is done
        // by hand below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view to report it.
        int id;
        missingId:
        {
            // If tabLayout is absent, id still holds R.id.tabLayout when the block is left, so
            // toolBar and viewPager2 are never searched and the message names tabLayout.
            id = R.id.tabLayout;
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

            // All three children were found; a root that is not a LinearLayout still fails here
            // with ClassCastException.
            return new ActivityMyDownloadBinding((LinearLayout) rootView, tabLayout, toolBar, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
