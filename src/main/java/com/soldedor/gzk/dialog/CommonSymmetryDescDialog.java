/*
 * Centered two-button message dialog with a description and no title, set up through chained
 * setters. Each button only forwards its click to a callback that receives the dialog, so
 * dismissing is up to the callback; a button with no callback does nothing. Empty text hides the
 * description or a button, so the same layout also serves one-button prompts.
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

public class CommonSymmetryDescDialog extends Dialog {
    private final TextView tv_description;
    private final TextView tv_gray_btn;
    private final TextView tv_green_btn;
    /**
     * Either callback may be null and can be replaced at any time.
     */
    private Callback grayCb;
    private Callback greenCb;

    public CommonSymmetryDescDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.common_dialog_symmetry_desc);
        View container = findViewById(R.id.container);
        tv_description = findViewById(R.id.tv_description);
        tv_gray_btn = findViewById(R.id.tv_gray_btn);
        tv_green_btn = findViewById(R.id.tv_green_btn);
        container.setBackground(ShapeUtils.createFillShape("#FFFFFF", 8));
        // The listeners read the callback fields at click time, so callbacks set after
        // construction still take effect.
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
        // Runs after super.show, so it applies to the displayed window: 300 dp wide, height
        // wrapping content, centered. The transparent window background leaves only the
        // container's filled shape visible.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(Utils.dp2px(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public CommonSymmetryDescDialog description(CharSequence title) {
        // Null or empty text hides the view with GONE so it takes no space; the text is still set.
        tv_description.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_description.setText(title);
        return this;
    }

    public CommonSymmetryDescDialog description(CharSequence title, int colorRes) {
        tv_description.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_description.setText(title);
        tv_description.setGravity(colorRes);
        return this;
    }

    /**
     * Exposes the view for changes the setters don't cover.
     */
    public TextView getDescription() {
        return tv_description;
    }

    public CommonSymmetryDescDialog grayButton(CharSequence title) {
        // An empty title hides the button and keeps its previous text; a non-empty one makes it
        // visible again.
        if (TextUtils.isEmpty(title)) {
            tv_gray_btn.setVisibility(View.GONE);
            return this;
        }
        tv_gray_btn.setVisibility(View.VISIBLE);
        tv_gray_btn.setText(title);
        return this;
    }

    public CommonSymmetryDescDialog greenButton(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            tv_green_btn.setVisibility(View.GONE);
            return this;
        }
        tv_green_btn.setVisibility(View.VISIBLE);
        tv_green_btn.setText(title);
        return this;
    }

    public CommonSymmetryDescDialog greenButtonTextColorRes(@ColorRes int colorRes) {
        // 0 and other non-positive values are ignored and the layout's color stays. Positive
        // values are resolved as color resources.
        if (colorRes > 0) {
            tv_green_btn.setTextColor(getContext().getResources().getColor(colorRes));
        }
        return this;
    }

    public CommonSymmetryDescDialog grayButtonClick(Callback callback) {
        grayCb = callback;
        return this;
    }

    public CommonSymmetryDescDialog greenButtonClick(Callback callback) {
        greenCb = callback;
        return this;
    }

    public interface Callback {
        void click(CommonSymmetryDescDialog dialog);
    }
}
