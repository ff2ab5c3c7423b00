/*
 * Binds the ativity_module_correct layout, which has a toolbar over a RecyclerView, to a typed
 * object. Inflation always goes through bind. bind returns a binding only when both children are
 * found, and otherwise throws NullPointerException naming the missing one.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

public final class AtivityModuleCorrectBinding implements ViewBinding {
    /**
     * The layout root, exposed by getRoot. bind casts the incoming view to LinearLayout without
     * checking.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SacToolbar toolBar;

    private AtivityModuleCorrectBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SacToolbar toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AtivityModuleCorrectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AtivityModuleCorrectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. It must be non-null if
        // attachToParent is true, because addView is called on it below.
        View root = inflater.inflate(R.layout.ativity_module_correct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AtivityModuleCorrectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // recyclerView is checked before toolBar. If both are absent, the break at recyclerView
        // leaves id at R.id.recyclerView, and that is the only name reported.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even with both
            // children present.
            return new AtivityModuleCorrectBinding((LinearLayout) rootView, recyclerView, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
