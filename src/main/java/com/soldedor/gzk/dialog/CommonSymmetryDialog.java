/*
 * Centered two-button dialog with an optional title and description over a shared layout. Chained
 * setters fill in the texts, hide any view given empty text, and register one callback per button.
 * Each callback receives the dialog and must dismiss it, because the buttons do nothing else.
 * show() sizes the window to 300 dp wide once the superclass has shown it.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;

public class CommonSymmetryDialog extends Dialog {
    /**
     * Used only in the constructor, to set its filled white background.
     */
    private final View container;
    private final TextView tv_title;
    private final TextView tv_description;
    private final TextView tv_gray_btn;
    private final TextView tv_green_btn;
    private Callback grayCb;
    private Callback greenCb;

    public CommonSymmetryDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.common_dialog_symmetry);
        container = findViewById(R.id.container);
        tv_title = findViewById(R.id.tv_title);
        tv_description = findViewById(R.id.tv_description);
        tv_gray_btn = findViewById(R.id.tv_gray_btn);
        tv_green_btn = findViewById(R.id.tv_green_btn);
        container.setBackground(ShapeUtils.createFillShape("#FFFFFF", 8));
        // The listeners read the callback fields at click time, so callbacks registered later, in
        // any order, still work.
        tv_gray_btn.setOnClickListener(v -> {
            if (grayCb != null) grayCb.click(this);
        });
        tv_green_btn.setOnClickListener(v -> {
            if (greenCb != null) greenCb.click(this);
        });
    }

    @Override
    public void show() {
        super.show();
        // Sizing happens after super.show so it applies to the displayed window. The window is
        // centered with a transparent background, so the container's shape forms the visible card.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(Utils.dp2px(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Chained wrapper over setCanceledOnTouchOutside. An outside-touch cancel does not go through
     * either button callback.
     */
    public CommonSymmetryDialog setCancelTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonSymmetryDialog title(CharSequence title) {
        // Null or empty text hides the title with GONE so it takes no space; the text is still
        // set.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        return this;
    }

    public CommonSymmetryDialog title(CharSequence title, int colorRes) {
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        tv_title.setGravity(colorRes);
        return this;
    }

    public CommonSymmetryDialog description(CharSequence title) {
        // Same hiding rule as the title, applied to the description.
        tv_description.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_description.setText(title);
        return this;
    }

    public CommonSymmetryDialog description(CharSequence title, int colorRes) {
        tv_description.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_description.setText(title);
        tv_description.setGravity(colorRes);
        return this;
    }

    public TextView getDescription() {
        return tv_description;
    }

    /**
     * An empty title hides the button and keeps its old text; a non-empty one makes it visible
     * again, so this can be called repeatedly.
     */
    public CommonSymmetryDialog grayButton(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            tv_gray_btn.setVisibility(View.GONE);
            return this;
        }
        tv_gray_btn.setVisibility(View.VISIBLE);
        tv_gray_btn.setText(title);
        return this;
    }

    public CommonSymmetryDialog greenButton(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            tv_green_btn.setVisibility(View.GONE);
            return this;
        }
        tv_green_btn.setVisibility(View.VISIBLE);
        tv_green_btn.setText(title);
        return this;
    }

    /**
     * Non-positive ids, such as 0, are ignored and the layout's color stays. Positive values are
     * resolved as color resources.
     */
    public CommonSymmetryDialog greenButtonTextColorRes(@ColorRes int colorRes) {
        if (colorRes > 0) {
            tv_green_btn.setTextColor(getContext().getResources().getColor(colorRes));
        }
        return this;
    }

    /**
     * Passing null clears the callback, which makes the button do nothing.
     */
    public CommonSymmetryDialog grayButtonClick(Callback callback) {
        grayCb = callback;
        return this;
    }

    public CommonSymmetryDialog greenButtonClick(Callback callback) {
        greenCb = callback;
        return this;
    }

    /**
     * Gets the clicked dialog so the handler can dismiss it or read its views.
     */
    public interface Callback {
        void click(CommonSymmetryDialog dialog);
    }
}
