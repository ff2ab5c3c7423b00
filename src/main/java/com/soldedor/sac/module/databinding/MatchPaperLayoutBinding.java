/*
 * Binds the two MatchOptionsLayout views of match_paper_layout. inflate attaches the layout's
 * views to a required parent, and bind looks both up under that parent in order, left then right.
 * It returns a binding, or throws with the first missing resource name.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.MatchOptionsLayout;
import com.soldedor.sac.module.R;

public final class MatchPaperLayoutBinding implements ViewBinding {
    private final View rootView;
    public final MatchOptionsLayout leftOptions;
    public final MatchOptionsLayout rightOptions;

    /**
     * Both parameters share a type, so their order is the only thing keeping left and right apart.
     */
    private MatchPaperLayoutBinding(View rootView, MatchOptionsLayout leftOptions, MatchOptionsLayout rightOptions) {
        this.rootView = rootView;
        this.leftOptions = leftOptions;
        this.rightOptions = rightOptions;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MatchPaperLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.match_paper_layout, parent);
        return bind(parent);
    }

    public static MatchPaperLayoutBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.leftOptions;
            MatchOptionsLayout leftOptions = ViewBindings.findChildViewById(root, id);
            if (leftOptions == null) {
                break missingId;
            }

            id = R.id.rightOptions;
            MatchOptionsLayout rightOptions = ViewBindings.findChildViewById(root, id);
            if (rightOptions == null) {
                break missingId;
            }

            return new MatchPaperLayoutBinding(root, leftOptions, rightOptions);
        }
        // Reached only after a break; for example, if rightOptions is missing, the name ends in
        // id/rightOptions and the leftOptions found just before is dropped.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
