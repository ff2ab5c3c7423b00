/*
 * Dialog base class that sizes its window in dp each time it is shown. The constructors store a
 * width and a height. show() applies them to the window after the superclass has shown it, and
 * sets a transparent window background.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import com.soldedor.gzk.utils.Utils;

public class BaseDialog extends Dialog {

    private final int widthDp;
    private final int heightDp;

    /**
     * Defaults to 296 dp wide and wrap-content high. Theme 0 makes the platform use its default
     * dialog theme.
     */
    public BaseDialog(Context context) {
        this(context, 296, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public BaseDialog(Context context, int theme) {
        this(context, theme, 296, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    public BaseDialog(Context context, int width, int height) {
        this(context, 0, width, height);
    }

    public BaseDialog(Context context, int theme, int width, int height) {
        super(context, theme);
        widthDp = width;
        heightDp = height;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(getWindow().getAttributes());
        // Width always goes through dp2px, so it must be given as a dp value.
        mLayoutParams.width = Utils.dp2px(getContext(), widthDp);
        // Negative heights are layout constants such as WRAP_CONTENT (-2) or MATCH_PARENT (-1) and
        // are kept as they are; only non-negative dp sizes are converted.
        mLayoutParams.height = heightDp >= 0 ? Utils.dp2px(getContext(), heightDp) : heightDp;
        getWindow().setAttributes(mLayoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
