/*
 * Binds the fm_player_progress layout, a SeekBar with two progress TextViews, inside a container
 * supplied by the caller. The only inflate takes a required parent and adds the layout's views
 * straight into it. bind then searches that parent, so the binding's root is the caller's
 * container rather than a view of this layout.
 */
package com.soldedor.sac.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.fm.R;

public final class FmPlayerProgressBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvLeftProgress;

    @NonNull
    public final TextView tvRightProgress;

    private FmPlayerProgressBinding(@NonNull View rootView, @NonNull SeekBar seekBar,
                                    @NonNull TextView tvLeftProgress,
                                    @NonNull TextView tvRightProgress) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.tvLeftProgress = tvLeftProgress;
        this.tvRightProgress = tvRightProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is required; there is no overload without one and no attachToParent flag.
     */
    @NonNull
    public static FmPlayerProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // Checked explicitly despite @NonNull, since the annotation does not stop a null at run
        // time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the inflated views to parent,
        // so they become its children.
        inflater.inflate(R.layout.fm_player_progress, parent);
        // Binds the parent, not the inflated view, so the lookups search the parent's whole
        // subtree.
        return bind(parent);
    }

    @NonNull
    public static FmPlayerProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_left_progress;
            TextView tvLeftProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftProgress == null) {
                break missingId;
            }

            id = R.id.tv_right_progress;
            TextView tvRightProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvRightProgress == null) {
                break missingId;
            }

            // rootView is kept uncast as a plain View, so any container type the caller passes is
            // accepted.
            return new FmPlayerProgressBinding(rootView, seekBar, tvLeftProgress, tvRightProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
