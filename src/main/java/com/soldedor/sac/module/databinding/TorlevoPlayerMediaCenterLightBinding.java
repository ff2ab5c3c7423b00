/*
 * Binds the torlevo_player_media_center_light layout, whose root is a RelativeLayout holding a
 * TextView. inflate builds the views detached and adds the root to the parent itself only when
 * asked. bind then treats that root as the container and finds the text view under it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class TorlevoPlayerMediaCenterLightBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rlCenterLight;
    public final TextView tvLight;

    private TorlevoPlayerMediaCenterLightBinding(RelativeLayout rootView, RelativeLayout rlCenterLight, TextView tvLight) {
        this.rootView = rootView;
        this.rlCenterLight = rlCenterLight;
        this.tvLight = tvLight;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TorlevoPlayerMediaCenterLightBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static TorlevoPlayerMediaCenterLightBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving attachment to the check below; attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.torlevo_player_media_center_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout fails with ClassCastException at the cast before any ID
     * is checked.
     */
    public static TorlevoPlayerMediaCenterLightBinding bind(View rootView) {
        int id;
        missingId: {
            // The root view itself is the centre light container
            RelativeLayout rlCenterLight = (RelativeLayout) rootView;

            id = R.id.tv_light;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }

            // The root is passed twice, so rootView and rlCenterLight refer to the same
            // RelativeLayout.
            return new TorlevoPlayerMediaCenterLightBinding(rlCenterLight, rlCenterLight, tvLight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
