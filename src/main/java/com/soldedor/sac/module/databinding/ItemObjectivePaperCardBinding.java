package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * A view binding for view item_objective_paper_card.xml.
 */
public final class ItemObjectivePaperCardBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextView avgTime;

	public final TextView completeNum;

	public final ImageView lineView;

	public final RecyclerView recyclerView;

	public final TextView type;

	private ItemObjectivePaperCardBinding(
			final LinearLayout rootView,
			final TextView avgTime,
			final TextView completeNum,
			final ImageView lineView,
			final RecyclerView recyclerView,
			final TextView type) {
		this.rootView = rootView;
		this.avgTime = avgTime;
		this.completeNum = completeNum;
		this.lineView = lineView;
		this.recyclerView = recyclerView;
		this.type = type;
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
	public static ItemObjectivePaperCardBinding inflate(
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
	public static ItemObjectivePaperCardBinding inflate(
			final LayoutInflater inflater,
			final ViewGroup parent,
			final boolean attachToParent) {
		// Inflated with attachToRoot false so the returned view is this layout's root. The parent
		// only supplies layout params, and attaching is done explicitly below.
		final View view =
				inflater.inflate(R.layout.item_objective_paper_card, parent, false);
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
	public static ItemObjectivePaperCardBinding bind(final View view) {
		int id;
		// id is set before each lookup, so a break leaves it naming the first view missing in the
		// order avgTime, completeNum, lineView, recyclerView, type. For example, if lineView and
		// type are both absent, the error names lineView only.
		missingId: {
			id = R.id.avgTime;
			final TextView avgTime = ViewBindings.findChildViewById(view, R.id.avgTime);
			if (avgTime == null) {
				break missingId;
			}
			id = R.id.completeNum;
			final TextView completeNum = ViewBindings.findChildViewById(view, R.id.completeNum);
			if (completeNum == null) {
				break missingId;
			}
			id = R.id.lineView;
			final ImageView lineView = ViewBindings.findChildViewById(view, R.id.lineView);
			if (lineView == null) {
				break missingId;
			}
			id = R.id.recyclerView;
			final RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
			if (recyclerView == null) {
				break missingId;
			}
			id = R.id.type;
			final TextView type = ViewBindings.findChildViewById(view, R.id.type);
			if (type == null) {
				break missingId;
			}
			// The root is cast only after all five children are found. A root that is not a
			// LinearLayout throws ClassCastException.
			return new ItemObjectivePaperCardBinding((LinearLayout) view, avgTime,
					completeNum, lineView, recyclerView, type);
		}
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
