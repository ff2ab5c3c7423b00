package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * A view binding for view item_objective_paper_dir_1.xml.
 */
public final class ItemObjectivePaperDir1Binding implements ViewBinding {
	private final FrameLayout rootView;

	public final TextView name;

	private ItemObjectivePaperDir1Binding(
			final FrameLayout rootView,
			final TextView name) {
		this.rootView = rootView;
		this.name = name;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 *  Create new view.
	 * @param inflater The inflater used to inflate the new view.
	 * @return A newly created view.
	 * @throws NullPointerException if the inflater is null.
	 */
	public static ItemObjectivePaperDir1Binding inflate(
			final LayoutInflater inflater) {
		// No parent is given, so the root's layout_ attributes are not turned into layout params.
		return inflate(inflater, null, false);
	}

	/**
	 * Create new view.
	 * @param inflater The inflater used to inflate the new view.
	 * @param parent The parent that the newly created view will be added to.
	 * @param attachToParent Whether the newly inflated view will be added to the
	 * parent.
	 * @return A newly created view.
	 * @throws NullPointerException if the inflater is null.
	 */
	public static ItemObjectivePaperDir1Binding inflate(
			final LayoutInflater inflater,
			final ViewGroup parent,
			final boolean attachToParent) {
		// Inflated with attachToRoot false so the returned view is this layout's root. The parent
		// only supplies layout params, and attaching is done explicitly below.
		final View view =
				inflater.inflate(R.layout.item_objective_paper_dir_1, parent, false);
		if (attachToParent) {
			// With attachToParent true, parent must not be null.
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Bind an existing view.
	 * @param view the view to bind to.
	 * @return A binding for the view.
	 * @throws NullPointerException if a required view is missing.
	 */
	public static ItemObjectivePaperDir1Binding bind(final View view) {
		int id;
		// id is set before the lookup, so a break leaves it naming the missing view in the error
		// message.
		missingId: {
			id = R.id.name;
			final TextView name = ViewBindings.findChildViewById(view, R.id.name);
			if (name == null) {
				break missingId;
			}
			// The root is cast only after name is found. A root that is not a FrameLayout throws
			// ClassCastException.
			return new ItemObjectivePaperDir1Binding((FrameLayout) view, name);
		}
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
