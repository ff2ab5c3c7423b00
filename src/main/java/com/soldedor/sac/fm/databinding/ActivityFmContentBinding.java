/*
 * Holds typed references to the views of the activity_fm_content layout, so callers can reach the
 * toolbar, CD image, audio name, play controls and fragment container without repeated lookups.
 * Both inflate methods end in bind, and bind can also be called on a view tree that already
 * exists. bind finds every required child by id and casts it to its expected type before it calls
 * the private constructor. As a result, every public field of a returned instance is non-null, and
 * the instance keeps pointing at those same views for its lifetime.
 */
package com.soldedor.sac.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.fm.view.FmPlayerCircleBtn;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.fm.R;

/**
 * Generated from activity_fm_content.xml layout file.
 */
public final class ActivityFmContentBinding implements ViewBinding {

    /**
     * bind casts the view it is given to RelativeLayout, so a layout whose root is another class
     * fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.toolBar, which is a separate id from R.id.toolbar, so renaming one in
     * the layout does not satisfy the other.
     */
    @NonNull
    public final SacToolbar toolBar;
    /**
     * Typed only as View because bind does no cast for the toolbar_divider id, so any view class
     * is accepted for it.
     */
    @NonNull
    public final View toolbarDivider;
    @NonNull
    public final ImageView fmCD;
    @NonNull
    public final TextView audioName;
    @NonNull
    public final FrameLayout audioNameContainer;
    @NonNull
    public final FrameLayout playBtnContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final ImageView playList;
    @NonNull
    public final FmPlayerCircleBtn playBtn;
    @NonNull
    public final FragmentContainerView fragmentRoot;

    /**
     * Only bind can create an instance. Arguments follow the order of the id names, not the field
     * order, and each is stored as received.
     */
    private ActivityFmContentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView audioName,
            @NonNull FrameLayout audioNameContainer,
            @NonNull LinearLayout bottomContainer,
            @NonNull ImageView fmCD,
            @NonNull FragmentContainerView fragmentRoot,
            @NonNull FmPlayerCircleBtn playBtn,
            @NonNull FrameLayout playBtnContainer,
            @NonNull ImageView playList,
            @NonNull SacToolbar toolBar,
            @NonNull View toolbarDivider
    ) {
        this.rootView = rootView;
        this.audioName = audioName;
        this.audioNameContainer = audioNameContainer;
        this.bottomContainer = bottomContainer;
        this.fmCD = fmCD;
        this.fragmentRoot = fragmentRoot;
        this.playBtn = playBtn;
        this.playBtnContainer = playBtnContainer;
        this.playList = playList;
        this.toolBar = toolBar;
        this.toolbarDivider = toolbarDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind was given, not a copy or a new lookup.
        return rootView;
    }

    @NonNull
    public static ActivityFmContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached, and the root's layout_ attributes have no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFmContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is forced to false so the parent only supplies layout params for the
        // root. If inflate were allowed to attach, it would return the parent instead of the
        // layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_fm_content, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFmContentBinding bind(@NonNull View view) {
        // Each missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId:
        {
            // Lookups run in order of id name, so when several views are absent the error names
            // the first one. For example, if both fmCD and playBtn are missing, id still holds
            // R.id.fmCD when the block is left.
            id = R.id.audioName;
            // A view with this id but of another class fails the cast with a ClassCastException,
            // not the missing-view error.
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

            id = R.id.fmCD;
            ImageView fmCD = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fmCD == null) {
                break missingId;
            }

            id = R.id.fragmentRoot;
            FragmentContainerView fragmentRoot = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (fragmentRoot == null) {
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

            id = R.id.playList;
            ImageView playList = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playList == null) {
                break missingId;
            }

            id = R.id.toolBar;
            SacToolbar toolBar = (SacToolbar) ViewBindings.findChildViewById(view, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.toolbar_divider;
            View toolbar_divider = ViewBindings.findChildViewById(view, id);
            if (toolbar_divider == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; only then is the root itself cast.
            return new ActivityFmContentBinding((RelativeLayout) view, audioName, audioNameContainer, bottomContainer,
                    fmCD, fragmentRoot, playBtn, playBtnContainer, playList, toolBar, toolbar_divider);
        }
        // id holds the id whose lookup returned null, and getResourceName turns it into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
