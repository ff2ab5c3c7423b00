/*
 * Binds the common_dialog_copy layout, whose root is a TriangleRoundRectView holding one TextView.
 * bind throws NullPointerException when that TextView is absent.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.TriangleRoundRectView;
import com.soldedor.sac.module.R;

/**
 * <p>通用对话框拷贝绑定类
 */
public final class CommonDialogCopyBinding implements ViewBinding {
    /**
     * getRoot returns this with its declared type, so callers get the TriangleRoundRectView
     * without casting.
     */
    @NonNull
    private final TriangleRoundRectView rootView;

    @NonNull
    public final TextView textView;

    private CommonDialogCopyBinding(@NonNull TriangleRoundRectView rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TriangleRoundRectView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogCopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogCopyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. addView below needs it non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.common_dialog_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogCopyBinding bind(@NonNull View rootView) {
        // With only one child to find, the lookup and its error path use R.id.textView directly.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of any other class throws ClassCastException here.
        return new CommonDialogCopyBinding((TriangleRoundRectView) rootView, textView);
    }
}
