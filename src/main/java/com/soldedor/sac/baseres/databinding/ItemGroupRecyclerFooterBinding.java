/*
 * Wraps the item_group_recycler_footer layout, which exposes no child views, only its root.
 * inflate builds the view tree and passes the root to bind. bind rejects a null root and stores it
 * without any cast.
 */
package com.soldedor.sac.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.baseres.R;

public final class ItemGroupRecyclerFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Private, so instances come only from bind after the null check.
     */
    private ItemGroupRecyclerFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that root is the layout's own view. Attaching happens separately
        // below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_group_recycler_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupRecyclerFooterBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at run time. This check makes such a call
        // fail here with the parameter name, not later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Because the root is kept as a plain View, any root view type in the layout is accepted.
        return new ItemGroupRecyclerFooterBinding(rootView);
    }
}
