/*
 * Binds a plain View and a TextView from match_option_view. inflate places the layout's views in a
 * required parent and bind searches that parent, which becomes the root; a missing ID ends in a
 * NullPointerException naming it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class MatchOptionViewBinding implements ViewBinding {
    private final View rootView;
    /**
     * Held as a plain View, so a view of any class with this ID is accepted without a
     * ClassCastException.
     */
    public final View shadowView;
    public final TextView textView;

    private MatchOptionViewBinding(View rootView, View shadowView, TextView textView) {
        this.rootView = rootView;
        this.shadowView = shadowView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MatchOptionViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.match_option_view, parent);
        return bind(parent);
    }

    public static MatchOptionViewBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(root, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.textView;
            // The cast to TextView happens at this assignment, so a non-text view carrying this ID
            // throws ClassCastException rather than reaching the null check.
            TextView textView = ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            return new MatchOptionViewBinding(root, shadowView, textView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
