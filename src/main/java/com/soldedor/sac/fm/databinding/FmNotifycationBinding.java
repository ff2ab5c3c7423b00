/*
 * Binds the fm_notifycation layout to three ImageViews, playPrevious, playToggleBtn and playNext,
 * under a LinearLayout root. inflate builds the tree and passes the root to bind, which looks the
 * three up in the order next, previous, toggle. It constructs the holder only when all exist, so
 * the fields are non-null on every instance.
 */
package com.soldedor.sac.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.fm.R;

public final class FmNotifycationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView playNext;

    @NonNull
    public final ImageView playPrevious;

    @NonNull
    public final ImageView playToggleBtn;

    private FmNotifycationBinding(@NonNull LinearLayout rootView, @NonNull ImageView playNext,
                                  @NonNull ImageView playPrevious, @NonNull ImageView playToggleBtn) {
        this.rootView = rootView;
        this.playNext = playNext;
        this.playPrevious = playPrevious;
        this.playToggleBtn = playToggleBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FmNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmNotifycationBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only contributes layout params. Attachment is separate so that bind
        // receives this layout's root and not the parent.
        View root = inflater.inflate(R.layout.fm_notifycation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmNotifycationBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id holding that view's id. If playPrevious and
        // playToggleBtn are both absent, the exception names playPrevious, because it is checked
        // first.
        missingId: {
            id = R.id.playNext;
            ImageView playNext = ViewBindings.findChildViewById(rootView, id);
            if (playNext == null) {
                break missingId;
            }

            id = R.id.playPrevious;
            ImageView playPrevious = ViewBindings.findChildViewById(rootView, id);
            if (playPrevious == null) {
                break missingId;
            }

            id = R.id.playToggleBtn;
            ImageView playToggleBtn = ViewBindings.findChildViewById(rootView, id);
            if (playToggleBtn == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new FmNotifycationBinding((LinearLayout) rootView, playNext, playPrevious,
                    playToggleBtn);
        }
        // Maps the failing id to its package:type/entry resource name so the message says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
