/*
 * Popup window that tints both its background and the host activity's status bar with one color,
 * then restores the status bar color on dismiss. The original color is read once in the
 * constructor, so the context passed in must be an Activity or the cast fails.
 */
package com.soldedor.gzk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.soldedor.gzk.utils.Utils;

public class BasePopupWindow extends PopupWindow {

    protected Context context;
    private final int statusBarColor;
    /**
     * Created on the first setBackgroundColor call and recolored on later calls. Being non-null
     * also marks that the status bar color was changed.
     */
    private ColorDrawable colorDrawable;

    public BasePopupWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        statusBarColor = Utils.getStatusBarColor((Activity) context);
    }

    public void setBackgroundColor(@ColorInt int color) {
        if (colorDrawable == null) {
            setBackgroundDrawable(colorDrawable = new ColorDrawable(color));
        } else {
            colorDrawable.setColor(color);
        }
        Utils.setStatusBarColor((Activity) context, color);
    }

    @Override
    public void dismiss() {
        // Restores the status bar only when a color was set, so popups that never called
        // setBackgroundColor leave it alone.
        if (colorDrawable != null) Utils.setStatusBarColor((Activity) context, statusBarColor);
        super.dismiss();
    }
}
