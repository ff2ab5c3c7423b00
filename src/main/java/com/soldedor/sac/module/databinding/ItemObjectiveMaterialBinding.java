package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

/**
 * A view binding for view item_objective_material.xml.
 */
public final class ItemObjectiveMaterialBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final ImageView ivDrag;

	public final RichTextView tvContent;

	private ItemObjectiveMaterialBinding(
			final FrameLayout rootView,
			final ImageView ivDrag,
			final RichTextView tvContent) {
		this.rootView = rootView;
		this.ivDrag = ivDrag;
		this.tvContent = tvContent;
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
	public static ItemObjectiveMaterialBinding inflate(
			final LayoutInflater inflater) {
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
	public static ItemObjectiveMaterialBinding inflate(
			final LayoutInflater inflater,
			final ViewGroup parent,
			final boolean attachToParent) {
		// Inflated with attachToRoot false so the returned view is this layout's root. The parent
		// only supplies layout params, and attaching is done explicitly below.
		final View view =
				inflater.inflate(R.layout.item_objective_material, parent, false);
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
	public static ItemObjectiveMaterialBinding bind(final View view) {
		int id;
		// id is set before each lookup, so a break leaves it naming the first missing view in this
		// order. For example, if both children are absent, the error names iv_drag.
		missingId: {
			id = R.id.iv_drag;
			final ImageView ivDrag = ViewBindings.findChildViewById(view, R.id.iv_drag);
			if (ivDrag == null) {
				break missingId;
			}
			id = R.id.tv_content;
			final RichTextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
			if (tvContent == null) {
				break missingId;
			}
			// The root is cast only after both children are found. A root that is not a
			// FrameLayout throws ClassCastException.
			return new ItemObjectiveMaterialBinding((FrameLayout) view, ivDrag,
					tvContent);
		}
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
