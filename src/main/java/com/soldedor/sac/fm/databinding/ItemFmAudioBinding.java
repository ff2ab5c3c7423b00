/*
 * Binds the item_fm_audio layout to eight typed child views under a LinearLayout root: six
 * TextViews, one ImageView and one LottieAnimationView. inflate builds one item's tree and passes
 * its root to bind, which looks each child up in a fixed order. bind builds the holder only when
 * every lookup succeeds, so all fields are non-null on any instance.
 */
package com.soldedor.sac.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.fm.R;

public final class ItemFmAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView audioBtn;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView freeTag;

    @NonNull
    public final LottieAnimationView playLottie;

    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView updateTime;

    @NonNull
    public final TextView vipTag;

    /**
     * Used only by bind after each lookup succeeded; it stores the references without further
     * checks.
     */
    private ItemFmAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioBtn,
                               @NonNull TextView duration, @NonNull TextView freeTag,
                               @NonNull LottieAnimationView playLottie, @NonNull TextView progress,
                               @NonNull TextView title, @NonNull TextView updateTime,
                               @NonNull TextView vipTag) {
        this.rootView = rootView;
        this.audioBtn = audioBtn;
        this.duration = duration;
        this.freeTag = freeTag;
        this.playLottie = playLottie;
        this.progress = progress;
        this.title = title;
        this.updateTime = updateTime;
        this.vipTag = vipTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFmAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFmAudioBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets this item's own root. A passed parent only applies
        // its layout params, and attachToParent true with a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_fm_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFmAudioBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id naming that view, skipping the rest. If freeTag
        // and vipTag were both absent, id would end as R.id.freeTag, the earlier of the two.
        missingId: {
            id = R.id.audioBtn;
            ImageView audioBtn = ViewBindings.findChildViewById(rootView, id);
            if (audioBtn == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.freeTag;
            TextView freeTag = ViewBindings.findChildViewById(rootView, id);
            if (freeTag == null) {
                break missingId;
            }

            id = R.id.playLottie;
            // Typed by the variable, so a view with this id that is not a LottieAnimationView
            // fails here with ClassCastException.
            LottieAnimationView playLottie = ViewBindings.findChildViewById(rootView, id);
            if (playLottie == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.updateTime;
            TextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            id = R.id.vipTag;
            TextView vipTag = ViewBindings.findChildViewById(rootView, id);
            if (vipTag == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new ItemFmAudioBinding((LinearLayout) rootView, audioBtn, duration, freeTag,
                    playLottie, progress, title, updateTime, vipTag);
        }
        // getResourceName maps the failing id to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
