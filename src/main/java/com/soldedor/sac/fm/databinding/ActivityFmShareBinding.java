/*
 * Binds the activity_fm_share layout to typed, non-null references for fifteen child views plus
 * the root, so callers skip their own id lookups. An inflate overload builds the view tree and
 * passes its root to bind. bind looks each child up by id in a fixed order and hands them, with
 * the root cast to LinearLayout, to the private constructor. Because bind is the only route to an
 * instance, every public field is non-null once one exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.fm.R;

public final class ActivityFmShareBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is the same view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout downLoadBtn;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final TextView publishTime;

    @NonNull
    public final LinearLayout pyqShare;

    @NonNull
    public final LinearLayout qqShare;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final FrameLayout qrCodeContainer;

    @NonNull
    public final RelativeLayout shareView;

    @NonNull
    public final TextView title;

    @NonNull
    public final SacToolbar toolBar;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final LinearLayout wxShare;

    /**
     * Called only from bind, after each argument has passed its null check; it just stores the
     * references and does no lookups or validation of its own.
     */
    private ActivityFmShareBinding(@NonNull LinearLayout rootView,
                                   @NonNull FrameLayout bottomContainer, @NonNull TextView content,
                                   @NonNull LinearLayout downLoadBtn, @NonNull ImageView image1,
                                   @NonNull TextView newsTitle, @NonNull TextView publishTime,
                                   @NonNull LinearLayout pyqShare, @NonNull LinearLayout qqShare,
                                   @NonNull ImageView qrCode, @NonNull FrameLayout qrCodeContainer,
                                   @NonNull RelativeLayout shareView, @NonNull TextView title,
                                   @NonNull SacToolbar toolBar, @NonNull RelativeLayout topContainer,
                                   @NonNull LinearLayout wxShare) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.content = content;
        this.downLoadBtn = downLoadBtn;
        this.image1 = image1;
        this.newsTitle = newsTitle;
        this.publishTime = publishTime;
        this.pyqShare = pyqShare;
        this.qqShare = qqShare;
        this.qrCode = qrCode;
        this.qrCodeContainer = qrCodeContainer;
        this.shareView = shareView;
        this.title = title;
        this.toolBar = toolBar;
        this.topContainer = topContainer;
        this.wxShare = wxShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFmShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFmShareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent only supplies layout
        // params, and attaching happens separately below. That way bind always gets the layout's
        // own root rather than the parent, which inflate would return if attachToRoot were true.
        View root = inflater.inflate(R.layout.activity_fm_share, parent, false);
        // Attaching requires a non-null parent; passing true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFmShareBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup breaks out of this block on the first null, and later views are never looked
        // up. For example, if both content and qrCode are absent, id ends as R.id.content and only
        // that name appears in the exception.
        missingId: {
            id = R.id.bottomContainer;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.downLoadBtn;
            LinearLayout downLoadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downLoadBtn == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.newsTitle;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            id = R.id.publishTime;
            TextView publishTime = ViewBindings.findChildViewById(rootView, id);
            if (publishTime == null) {
                break missingId;
            }

            id = R.id.pyqShare;
            LinearLayout pyqShare = ViewBindings.findChildViewById(rootView, id);
            if (pyqShare == null) {
                break missingId;
            }

            id = R.id.qqShare;
            LinearLayout qqShare = ViewBindings.findChildViewById(rootView, id);
            if (qqShare == null) {
                break missingId;
            }

            id = R.id.qrCode;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.qrCodeContainer;
            FrameLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeContainer == null) {
                break missingId;
            }

            id = R.id.shareView;
            RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolBar;
            // The view's type comes from the declared variable. A view with this id that is not a
            // SacToolbar therefore fails with ClassCastException here instead of reaching the
            // constructor.
            SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.topContainer;
            RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.wxShare;
            LinearLayout wxShare = ViewBindings.findChildViewById(rootView, id);
            if (wxShare == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityFmShareBinding((LinearLayout) rootView, bottomContainer, content,
                    downLoadBtn, image1, newsTitle, publishTime, pyqShare, qqShare, qrCode,
                    qrCodeContainer, shareView, title, toolBar, topContainer, wxShare);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the absent view, for example ending in id/content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
