/*
 * Binds the activity_my_course layout to typed fields. inflate builds the tree and passes its root
 * to bind, and bind checks each required child by id, throwing at the first absent one, before
 * calling the private constructor. The child with id emptyView is not stored as a plain view; it
 * is wrapped in its own EmptyContentComViewBinding, and its inner views are reached through that
 * nested binding. The root is cast to LinearLayout only after every child has been found.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.baseres.databinding.EmptyContentComViewBinding;
import com.soldedor.sac.mine.R;
import com.soldedor.sac.view.TabLayout;

public final class ActivityMyCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomBtn;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout empty;

    /**
     * Nested binding for the view under id emptyView; reach its inner views through this object
     * instead of searching the root again.
     */
    @NonNull
    public final EmptyContentComViewBinding emptyView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SacToolbar toolBar;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityMyCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomBtn,
                                    @NonNull FrameLayout bottomContainer, @NonNull LinearLayout content,
                                    @NonNull FrameLayout empty, @NonNull EmptyContentComViewBinding emptyView,
                                    @NonNull TabLayout tabLayout, @NonNull SacToolbar toolBar,
                                    @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.bottomContainer = bottomContainer;
        this.content = content;
        this.empty = empty;
        this.emptyView = emptyView;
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
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent is passed only so layout params can be built; attaching happens below, so parent
        // must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCourseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view to report it.
        int id;
        missingId:
        {
            // id is set before each search, so a miss at content leaves id equal to R.id.content,
            // skips empty, emptyView and the later ids, and the thrown message names content.
            id = R.id.bottomBtn;
            TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtn == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.empty;
            FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The nested bind runs only after the emptyView lookup succeeded; if it throws, that
            // exception leaves this method directly and does not pass through the missing-id
            // report below.
            EmptyContentComViewBinding binding_emptyView = EmptyContentComViewBinding.bind(emptyView);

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

            // The LinearLayout cast is the final check, so a root of another type fails here with
            // ClassCastException after all lookups pass.
            return new ActivityMyCourseBinding((LinearLayout) rootView, bottomBtn, bottomContainer, content, empty,
                    binding_emptyView, tabLayout, toolBar, viewPager2);
        }
        // Converts the failing id to its resource name for the message; this throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
