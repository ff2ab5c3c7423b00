/*
 * Provides typed handles to the empty_content_com_view layout: a TextView for the description and
 * an ImageView for the icon. inflate creates the view tree and always passes its root to bind.
 * bind looks up both children, fails with a NullPointerException naming the first one it cannot
 * find, and otherwise stores them with the LinearLayout root in final fields.
 */
package com.soldedor.sac.baseres.databinding;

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

import com.soldedor.sac.baseres.R;

public final class EmptyContentComViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView emptyIcon;

    /**
     * Private, so instances are built only by bind once both lookups have succeeded.
     */
    private EmptyContentComViewBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
            @NonNull ImageView emptyIcon) {
        this.rootView = rootView;
        this.descText = descText;
        this.emptyIcon = emptyIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyContentComViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyContentComViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument stays false so that root is the layout's own top view. When
        // attachToParent is true it is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.empty_content_com_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyContentComViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // descText is checked before emptyIcon, so if both are missing, the error names descText
        // and emptyIcon is never looked up.
        missingId: {
            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.emptyIcon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new EmptyContentComViewBinding((LinearLayout) rootView, descText, emptyIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
