/*
 * Binds the new user gift item layout: a FrameLayout root holding a LinearLayout container,
 * TextViews getTag, money and name, an ImageView receivedIcon and a plain view selected. inflate
 * builds the tree and passes it to bind, which must find all six children before it creates the
 * binding, and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemNewUserGiftBinding implements ViewBinding {
    public final LinearLayout container;
    /**
     * A field, not a getter: it holds the view with id getTag.
     */
    public final TextView getTag;
    public final TextView money;
    public final TextView name;
    public final ImageView receivedIcon;
    private final FrameLayout rootView;
    public final View selected;

    private ItemNewUserGiftBinding(FrameLayout rootView, LinearLayout container, TextView getTag, TextView money, TextView name, ImageView receivedIcon, View selected) {
        this.rootView = rootView;
        this.container = container;
        this.getTag = getTag;
        this.money = money;
        this.name = name;
        this.receivedIcon = receivedIcon;
        this.selected = selected;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewUserGiftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemNewUserGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is always refused here; the addView below does it when asked.
        View inflate = layoutInflater.inflate(R.layout.item_new_user_gift, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemNewUserGiftBinding bind(View view) {
        // Holds the first id not found; lookups go container, getTag, money, name, receivedIcon,
        // selected and stop at the first miss, so with container, getTag and money found but name
        // absent the message names name and the last two are never looked up.
        int missingId;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            TextView getTag = (TextView) ViewBindings.findChildViewById(view, R.id.getTag);
            if (getTag != null) {
                TextView money = (TextView) ViewBindings.findChildViewById(view, R.id.money);
                if (money != null) {
                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        ImageView receivedIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.receivedIcon);
                        if (receivedIcon != null) {
                            View selected = ViewBindings.findChildViewById(view, R.id.selected);
                            if (selected != null) {
                                // The root is cast to FrameLayout only after all six lookups
                                // succeed, so a wrong root type throws ClassCastException here.
                                return new ItemNewUserGiftBinding((FrameLayout) view, container, getTag, money, name, receivedIcon, selected);
                            }
                            missingId = R.id.selected;
                        } else {
                            missingId = R.id.receivedIcon;
                        }
                    } else {
                        missingId = R.id.name;
                    }
                } else {
                    missingId = R.id.money;
                }
            } else {
                missingId = R.id.getTag;
            }
        } else {
            missingId = R.id.container;
        }
        // The id becomes its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
