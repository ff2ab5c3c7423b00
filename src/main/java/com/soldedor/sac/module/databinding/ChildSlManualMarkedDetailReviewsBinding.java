/*
 * Binds the child_sl_manual_marked_detail_reviews layout. It holds references to an audio
 * container, a rich text content view, a play button, a playback progress view and a LinearGroup.
 * Callers inflate through one of the two inflate methods or bind an existing tree. Either way bind
 * resolves all five children by id before constructing the object, so a binding never carries a
 * null field.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.paper.subjective.SLPlayerProgressView;
import com.soldedor.sac.module.R;
import com.soldedor.sac.view.LinearGroup;

/**
 * <p>手工标记详情点评子布局绑定类
 */
public final class ChildSlManualMarkedDetailReviewsBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind requires it to be a LinearLayout and casts it directly.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout audioContainer;

    @NonNull
    public final RichTextView content;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final SLPlayerProgressView progressView;

    /**
     * Despite its name, this field is declared as LinearGroup, not RecyclerView. Code using it
     * gets only what LinearGroup offers.
     */
    @NonNull
    public final LinearGroup recyclerView;

    private ChildSlManualMarkedDetailReviewsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout audioContainer, @NonNull RichTextView content,
            @NonNull ImageView playBtn, @NonNull SLPlayerProgressView progressView,
            @NonNull LinearGroup recyclerView) {
        this.rootView = rootView;
        this.audioContainer = audioContainer;
        this.content = content;
        this.playBtn = playBtn;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildSlManualMarkedDetailReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildSlManualMarkedDetailReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done below. A null parent is therefore
        // fine only when attachToParent is false.
        View root = inflater.inflate(R.layout.child_sl_manual_marked_detail_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildSlManualMarkedDetailReviewsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run audioContainer, content, playBtn, progressView, recyclerView. id stays at
        // the first one that returns null, and later ones are skipped.
        missingId: {
            id = R.id.audioContainer;
            LinearLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioContainer == null) {
                break missingId;
            }

            id = R.id.content;
            RichTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.playBtn;
            ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.progressView;
            // A view of another class under this id makes the assignment throw ClassCastException
            // rather than yield null.
            SLPlayerProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            LinearGroup recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ChildSlManualMarkedDetailReviewsBinding((LinearLayout) rootView, audioContainer,
                    content, playBtn, progressView, recyclerView);
        }
        // getResourceName converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
