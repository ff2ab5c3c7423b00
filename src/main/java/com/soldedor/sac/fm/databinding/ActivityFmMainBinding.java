/*
 * Holds typed references to the nineteen child views of the activity_fm_main layout. These cover
 * the app bar with its top image and texts, the custom tab strip and ViewPager2 pager, the filter
 * row, the back button and title, and the bottom player controls. inflate builds the layout and
 * passes its root to bind, and bind may also be called on an existing tree. bind resolves each id,
 * checks it is present, casts it, and only then calls the private constructor. A returned binding
 * therefore never holds a null view, while any missing id aborts with an exception naming it.
 */
package com.soldedor.sac.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.soldedor.fm.view.FmPlayerCircleBtn;
import com.soldedor.sac.fm.R;
import com.soldedor.sac.view.TabLayout;

/**
 * Generated from activity_fm_main.xml layout file.
 */
public final class ActivityFmMainBinding implements ViewBinding {

    /**
     * bind casts the given view to RelativeLayout only after every child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Cast to Material's AppBarLayout in bind, so the layout must use that class or a subclass
     * under this id.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView topBg;
    @NonNull
    public final ViewPager2 viewPager2;
    /**
     * Bound to R.id.toolbar as a FrameLayout. It is not the androidx Toolbar, which is held by
     * holderView, and not the R.id.toolBar id used by the other bindings.
     */
    @NonNull
    public final FrameLayout toolbar;
    /**
     * The androidx Toolbar found under the holderView id.
     */
    @NonNull
    public final Toolbar holderView;
    /**
     * Field named btnBack, bound to the view whose id is btn_back.
     */
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView audioName;
    @NonNull
    public final FrameLayout audioNameContainer;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final TextView filter;
    @NonNull
    public final TextView topTitle;
    @NonNull
    public final TextView topDesc;
    @NonNull
    public final ImageView fmCD;
    /**
     * Cast to the module's own FmPlayerCircleBtn class, so a plain button under playBtn fails the
     * cast in bind.
     */
    @NonNull
    public final FmPlayerCircleBtn playBtn;
    @NonNull
    public final FrameLayout playBtnContainer;
    @NonNull
    public final FrameLayout tabContainer;
    /**
     * This is com.soldedor.sac.view.TabLayout from the import, not Material's TabLayout, and the cast
     * in bind expects that class.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout bottomContainer;

    /**
     * Only bind can create an instance. The parameters follow the order of the id names, with
     * btnBack placed where btn_back sorts, and are stored as received.
     */
    private ActivityFmMainBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull TextView audioName,
            @NonNull FrameLayout audioNameContainer,
            @NonNull LinearLayout bottomContainer,
            @NonNull ImageButton btnBack,
            @NonNull TextView filter,
            @NonNull LinearLayout filterContainer,
            @NonNull ImageView fmCD,
            @NonNull Toolbar holderView,
            @NonNull FmPlayerCircleBtn playBtn,
            @NonNull FrameLayout playBtnContainer,
            @NonNull FrameLayout tabContainer,
            @NonNull TabLayout tabLayout,
            @NonNull FrameLayout toolbar,
            @NonNull TextView toolbarTitle,
            @NonNull ImageView topBg,
            @NonNull TextView topDesc,
            @NonNull TextView topTitle,
            @NonNull ViewPager2 viewPager2
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.audioName = audioName;
        this.audioNameContainer = audioNameContainer;
        this.bottomContainer = bottomContainer;
        this.btnBack = btnBack;
        this.filter = filter;
        this.filterContainer = filterContainer;
        this.fmCD = fmCD;
        this.holderView = holderView;
        this.playBtn = playBtn;
        this.playBtnContainer = playBtnContainer;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topBg = topBg;
        this.topDesc = topDesc;
        this.topTitle = topTitle;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind was given.
        return rootView;
    }

    @NonNull
    public static ActivityFmMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached, and the root's layout_ attributes have no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFmMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is left to the code below so the inflater returns the layout root itself. With
        // attachToRoot true, it would return the parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_fm_main, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFmMainBinding bind(@NonNull View view) {
        // Each missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId:
        {
            // Lookups are sorted by id name, so with several views missing, the error names the
            // first in that order. For example, if filter and topBg are both absent, id is
            // R.id.filter when the block is left.
            id = R.id.appBarLayout;
            // A view under this id of another class throws a ClassCastException here instead of
            // the missing-view error.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.audioName;
            TextView audioName = (TextView) ViewBindings.findChildViewById(view, id);
            if (audioName == null) {
                break missingId;
            }

            id = R.id.audioNameContainer;
            FrameLayout audioNameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (audioNameContainer == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomContainer == null) {
                break missingId;
            }

            // The only id here written with an underscore. The lookup must use R.id.btn_back even
            // though the field is btnBack.
            id = R.id.btn_back;
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.filter;
            TextView filter = (TextView) ViewBindings.findChildViewById(view, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.filterContainer;
            LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.fmCD;
            ImageView fmCD = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fmCD == null) {
                break missingId;
            }

            id = R.id.holderView;
            // The androidx Toolbar class is required here; a FrameLayout under holderView would
            // fail the cast.
            Toolbar holderView = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (holderView == null) {
                break missingId;
            }

            id = R.id.playBtn;
            FmPlayerCircleBtn playBtn = (FmPlayerCircleBtn) ViewBindings.findChildViewById(view, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.playBtnContainer;
            FrameLayout playBtnContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (playBtnContainer == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            FrameLayout tabContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // Cast to the imported com.soldedor.sac.view.TabLayout, so a Material TabLayout under
            // this id would fail here.
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The R.id.toolbar view must be a FrameLayout or a subclass of it for this cast to
            // pass.
            FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.topBg;
            ImageView topBg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.topDesc;
            TextView topDesc = (TextView) ViewBindings.findChildViewById(view, id);
            if (topDesc == null) {
                break missingId;
            }

            id = R.id.topTitle;
            TextView topTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            // Last lookup. If the layout lacks viewPager2, all eighteen earlier views were found
            // and the message names viewPager2.
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned a view.
            return new ActivityFmMainBinding((RelativeLayout) view, appBarLayout, audioName, audioNameContainer,
                    bottomContainer, btnBack, filter, filterContainer, fmCD, holderView, playBtn, playBtnContainer,
                    tabContainer, tabLayout, toolbar, toolbarTitle, topBg, topDesc, topTitle, viewPager2);
        }
        // id is the one whose lookup returned null, and getResourceName expands it into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
