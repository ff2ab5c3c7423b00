/*
 * Gives typed access to the dialog_man_live_prompt layout. The inflate overloads create the views
 * from the layout resource and hand the root to bind. bind resolves one ImageView and three
 * TextViews by id, then builds an immutable holder around them and the LinearLayout root. Code can
 * also call bind directly on a view tree it already has; the same checks apply there, and a
 * missing id ends in a NullPointerException that carries that id's resource name.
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

public final class DialogManLivePromptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has returned
     * non-null.
     */
    private DialogManLivePromptBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
            @NonNull ImageView imageView, @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.btn = btn;
        this.imageView = imageView;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * Returns the stored root as a LinearLayout, which is narrower than the View that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogManLivePromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root stays detached and the caller
        // must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogManLivePromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the inflater returns the layout's root rather
        // than parent. Attaching is done separately below, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_man_live_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManLivePromptBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookup order is btn, imageView, subTitle, then title. Leaving the block early skips the
        // constructor and falls to the error path with id still holding the id that failed. For
        // example, a layout without subTitle stops at the third lookup.
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogManLivePromptBinding((LinearLayout) rootView, btn, imageView,
                    subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // exception message shows a readable name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
