/*
 * Binds the dialog_del_comment layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up the four required TextViews and stores them,
 * with the root, in final fields of a new instance. Every path ends in bind, so a layout that
 * lacks any of those ids always fails the same way: a NullPointerException naming the first id
 * that is missing.
 */
package com.soldedor.sac.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.baseres.R;

public final class DialogDelCommentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already found every view passed in
     * here.
     */
    private DialogDelCommentBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSure, @NonNull TextView desc, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.desc = desc;
        this.title = title;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root type
     * without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's own
     * layout attributes are not applied as params.
     */
    @NonNull
    public static DialogDelCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDelCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own root view, because inflating
        // with attach true would return parent instead; parent still supplies layout params, and
        // it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_del_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDelCommentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The views are looked up in this order, and the block is left at the first one not found,
        // so later ids are never checked. For example, with btnSure absent, id equals R.id.btnSure
        // on exit and the message names btnSure.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new DialogDelCommentBinding((FrameLayout) rootView, btnCancel, btnSure, desc,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
