/*
 * Binds the item_module_bottom_dis layout, exposing two LinearLayouts named commentBtn and
 * rewardBtn together with the LinearLayout root. Both inflate overloads end in bind. bind finds
 * the two children by id and builds a final holder. If either child is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.soldedor.sac.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.baseres.R;

public final class ItemModuleBottomDisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout commentBtn;

    @NonNull
    public final LinearLayout rewardBtn;

    /**
     * Private, so the only way to get an instance is through bind, after both lookups have
     * returned non-null.
     */
    private ItemModuleBottomDisBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commentBtn, @NonNull LinearLayout rewardBtn) {
        this.rootView = rootView;
        this.commentBtn = commentBtn;
        this.rewardBtn = rewardBtn;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing ViewBinding's View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModuleBottomDisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModuleBottomDisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflater returns the layout's root and not parent. parent
        // still supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_module_bottom_dis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleBottomDisBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // commentBtn is checked first, so if both views are missing, the error names commentBtn
        // and rewardBtn is never looked up.
        missingId: {
            id = R.id.commentBtn;
            LinearLayout commentBtn = ViewBindings.findChildViewById(rootView, id);
            if (commentBtn == null) {
                break missingId;
            }

            id = R.id.rewardBtn;
            LinearLayout rewardBtn = ViewBindings.findChildViewById(rootView, id);
            if (rewardBtn == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemModuleBottomDisBinding((LinearLayout) rootView, commentBtn, rewardBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
