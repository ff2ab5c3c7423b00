package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * A view binding for view item_objective_paper_dir_2.xml.
 */
public final class ItemObjectivePaperDir2Binding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextView name;

	public final TextView suggestTime;

	public final TextView totalNum;

	private ItemObjectivePaperDir2Binding(
			final LinearLayout rootView,
			final TextView name,
			final TextView suggestTime,
			final TextView totalNum) {
		this.rootView = rootView;
		this.name = name;
		this.suggestTime = suggestTime;
		this.totalNum = totalNum;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 *  Create new view.
	 * @param inflater The inflater used to inflate the new view.
	 * @return A newly created view.
	 * @throws NullPointerException if the inflater is null.
	 */
	public static ItemObjectivePaperDir2Binding inflate(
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
	public static ItemObjectivePaperDir2Binding inflate(
			final LayoutInflater inflater,
			final ViewGroup parent,
			final boolean attachToParent) {
		// Inflated with attachToRoot false so the returned view is this layout's root. The parent
		// only supplies layout params, and attaching is done explicitly below.
		final View view =
				inflater.inflate(R.layout.item_objective_paper_dir_2, parent, false);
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
	public static ItemObjectivePaperDir2Binding bind(final View view) {
		int id;
		// id is set before each lookup, so a break leaves it naming the first view missing in the
		// order name, suggestTime, totalNum. For example, if suggestTime and totalNum are both
		// absent, only suggestTime is reported.
		missingId: {
			id = R.id.name;
			final TextView name = ViewBindings.findChildViewById(view, R.id.name);
			if (name == null) {
				break missingId;
			}
			id = R.id.suggestTime;
			final TextView suggestTime = ViewBindings.findChildViewById(view, R.id.suggestTime);
			if (suggestTime == null) {
				break missingId;
			}
			id = R.id.totalNum;
			final TextView totalNum = ViewBindings.findChildViewById(view, R.id.totalNum);
			if (totalNum == null) {
				break missingId;
			}
			// The root is cast only after all three children are found. A root that is not a
			// LinearLayout throws ClassCastException.
			return new ItemObjectivePaperDir2Binding((LinearLayout) view, name,
					suggestTime, totalNum);
		}
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
