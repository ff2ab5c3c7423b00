/*
 * Binds the empty_fm_audios layout, whose only referenced child is the desc TextView, to a typed
 * holder. inflate passes the layout root to bind. With just one lookup, bind checks desc directly
 * instead of using a labeled block, and throws if it is absent.
 */
package com.soldedor.sac.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.fm.R;

public final class EmptyFmAudiosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView desc;

    private EmptyFmAudiosBinding(@NonNull LinearLayout rootView, @NonNull TextView desc) {
        this.rootView = rootView;
        this.desc = desc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFmAudiosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyFmAudiosBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root; attaching, when asked for, requires
        // a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.empty_fm_audios, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFmAudiosBinding bind(@NonNull View rootView) {
        int id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(rootView, id);
        if (desc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new EmptyFmAudiosBinding((LinearLayout) rootView, desc);
    }
}
