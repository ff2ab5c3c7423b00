/*
 * Binds the dialog_fm_player_setting layout to twelve typed child views plus the root. The
 * children include FmPlayerSpeedView, FmPlayerTimeView, a RecyclerView and a SwitchCompat. inflate
 * produces the view tree and passes its root to bind, which looks up each child in a fixed order.
 * Only if every one exists does bind pass them, with the root cast to LinearLayout, to the private
 * constructor, so fields are non-null on any instance.
 */
package com.soldedor.sac.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.fm.view.FmPlayerSpeedView;
import com.soldedor.fm.view.FmPlayerTimeView;
import com.soldedor.sac.fm.R;

public final class DialogFmPlayerSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dismissBtn;

    @NonNull
    public final RecyclerView rvSpeed;

    @NonNull
    public final LinearLayout speedContainer;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final FmPlayerSpeedView speedView;

    @NonNull
    public final SwitchCompat switchBtn;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final RelativeLayout timeContainer;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final FmPlayerTimeView timeView;

    @NonNull
    public final TextView title;

    /**
     * Reached only from bind; it copies the already-checked references into the public final
     * fields and validates nothing.
     */
    private DialogFmPlayerSettingBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView dismissBtn, @NonNull RecyclerView rvSpeed,
                                         @NonNull LinearLayout speedContainer,
                                         @NonNull TextView speedText,
                                         @NonNull FmPlayerSpeedView speedView,
                                         @NonNull SwitchCompat switchBtn, @NonNull TextView text1,
                                         @NonNull TextView text2,
                                         @NonNull RelativeLayout timeContainer,
                                         @NonNull TextView timeText,
                                         @NonNull FmPlayerTimeView timeView, @NonNull TextView title) {
        this.rootView = rootView;
        this.dismissBtn = dismissBtn;
        this.rvSpeed = rvSpeed;
        this.speedContainer = speedContainer;
        this.speedText = speedText;
        this.speedView = speedView;
        this.switchBtn = switchBtn;
        this.text1 = text1;
        this.text2 = text2;
        this.timeContainer = timeContainer;
        this.timeText = timeText;
        this.timeView = timeView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFmPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFmPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root rather than the parent. A
        // true attachToParent then needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fm_player_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFmPlayerSettingBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id still set to that view's id, and later views
        // are skipped. If speedView and timeView were both absent, id would end as R.id.speedView,
        // since it is checked first.
        missingId: {
            id = R.id.dismissBtn;
            ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
            if (dismissBtn == null) {
                break missingId;
            }

            // The resource id is rv_speed while the field is rvSpeed, so a missing-view message
            // shows the underscored resource name, not the field name.
            id = R.id.rv_speed;
            RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (rvSpeed == null) {
                break missingId;
            }

            id = R.id.speedContainer;
            LinearLayout speedContainer = ViewBindings.findChildViewById(rootView, id);
            if (speedContainer == null) {
                break missingId;
            }

            id = R.id.speedText;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            id = R.id.speedView;
            // Typed by the variable: a view with this id that is not an FmPlayerSpeedView fails
            // with ClassCastException at this assignment.
            FmPlayerSpeedView speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            id = R.id.switchBtn;
            SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
            if (switchBtn == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.timeContainer;
            RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.timeView;
            FmPlayerTimeView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only after all twelve lookups succeed; the root cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new DialogFmPlayerSettingBinding((LinearLayout) rootView, dismissBtn, rvSpeed,
                    speedContainer, speedText, speedView, switchBtn, text1, text2, timeContainer,
                    timeText, timeView, title);
        }
        // getResourceName gives the package:type/entry form of the failing id, which becomes the
        // suffix of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
