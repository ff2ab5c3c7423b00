/*
 * Binds the fragment_plan_empty_2 layout, a NestedScrollView root holding an ImageView and a
 * TextView. inflate inflates the layout and passes the root to bind. bind finds both children by
 * id, casts the root last, and throws NullPointerException naming the first missing id. Apart from
 * the layout resource it inflates, its code matches FragmentPlanEmptyBinding, so both layouts must
 * use the ids imageView and textView.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class FragmentPlanEmpty2Binding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private FragmentPlanEmpty2Binding(@NonNull NestedScrollView rootView,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanEmpty2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate always loads fragment_plan_empty_2. bind itself accepts any root, so a
        // fragment_plan_empty tree with the same ids and root class would bind here too.
        View root = inflater.inflate(R.layout.fragment_plan_empty_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanEmpty2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // imageView is checked before textView, so a root lacking both reports imageView.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The NestedScrollView cast runs only after both children were found. A root of
            // another class fails here with ClassCastException.
            return new FragmentPlanEmpty2Binding((NestedScrollView) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
