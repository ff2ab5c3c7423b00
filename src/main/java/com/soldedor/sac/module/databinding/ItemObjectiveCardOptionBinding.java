package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

/**
 * A view binding for view item_objective_card_option.xml.
 */
public final class ItemObjectiveCardOptionBinding implements ViewBinding {
	private final TextView rootView;

	public final TextView tvCard;

	private ItemObjectiveCardOptionBinding(
			final TextView rootView,
			final TextView tvCard) {
		this.rootView = rootView;
		this.tvCard = tvCard;
	}

	@Override
	public TextView getRoot() {
		return rootView;
	}

	/**
	 *  Create new view.
	 * @param inflater The inflater used to inflate the new view.
	 * @return A newly created view.
	 * @throws NullPointerException if the inflater is null.
	 */
	public static ItemObjectiveCardOptionBinding inflate(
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
	public static ItemObjectiveCardOptionBinding inflate(
			final LayoutInflater inflater,
			final ViewGroup parent,
			final boolean attachToParent) {
		// Inflated unattached so the returned view is this layout's root rather than the parent.
		// The parent, if any, only supplies layout params.
		final View view =
				inflater.inflate(R.layout.item_objective_card_option, parent, false);
		if (attachToParent) {
			// With attachToParent true, a null parent throws NullPointerException here.
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Bind an existing view.
	 * @param view the view to bind to.
	 * @return A binding for the view.
	 * @throws NullPointerException if the rootView is null.
	 */
	public static ItemObjectiveCardOptionBinding bind(final View view) {
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		// The layout root is the card text itself, so tvCard and getRoot() are the same object. A
		// view that is not a TextView throws ClassCastException.
		final TextView tvCard = (TextView) view;
		return new ItemObjectiveCardOptionBinding((TextView) view, tvCard);
	}
}
