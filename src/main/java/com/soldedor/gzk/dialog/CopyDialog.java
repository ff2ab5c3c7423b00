/*
 * Popup with one copy action for a character range of a RichTextView. show() asks TextLayoutUtil
 * for a position around the range and shows the popup there while it is invisible. After 100 ms it
 * makes the popup visible and passes a side flag and a horizontal offset to the root view's calc.
 * Clicking the action copies the range through the view and runs the given runnable; the popup
 * does not dismiss itself.
 */
package com.soldedor.gzk.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldedor.gzk.utils.BitmapUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.text.TextLayoutUtil;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.CommonDialogCopyBinding;

public class CopyDialog extends PopupWindow {
    private final Context context;
    private final TextView textView;
    private final int start;
    private final int end;
    private final CommonDialogCopyBinding binding;

    /**
     * start and end are kept only to pass to copyText and to the position calculation.
     */
    public CopyDialog(@NonNull Context context, RichTextView view, int start, int end, Runnable runnable) {
        super(context);
        this.context = context;
        this.textView = view;
        this.start = start;
        this.end = end;
        binding = CommonDialogCopyBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setText(binding.textView);
        binding.textView.setOnClickListener(v -> {
            view.copyText(start, end);
            runnable.run();
        });
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Places the copy icon, scaled to 24 dp square, above the text as the top compound drawable.
     */
    private void setText(TextView tv) {
        int size = Utils.dp2px(tv.getContext(), 24);
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, BitmapUtils.createBitmapDrawable(tv.getContext(), R.mipmap.ic_gzk_essay_pop_copy, size, size), null, null);
    }

    private boolean calc(float[] res) {
        // 84 by 67 dp is the popup size passed to the position calculation.
        int bindingWidth = Utils.dp2px(context, 84);
        int bindingHeight = Utils.dp2px(context, 67);
        // Fills res with x, y and a third value used later for the root's calc, and returns the
        // flag that show stores as isTop.
        return TextLayoutUtil.calcPopPosition(context, textView, bindingWidth, bindingHeight, start, end, res);
    }

    public void show() {
        float[] res = new float[3];
        boolean isTop = calc(res);
        // The popup starts fully transparent until the delayed step runs; that step reads the
        // root's width 100 ms after showing, once the root has been laid out.
        binding.getRoot().setAlpha(0);
        showAtLocation(textView, Gravity.NO_GRAVITY, (int) res[0], (int) res[1]);
        binding.getRoot().postDelayed(() -> {
            binding.getRoot().setAlpha(1f);
            // The flag is inverted before it is passed. The offset is res[2] plus half the root
            // width, so res[2] of 40 px and a 168 px root give 124.
            binding.getRoot().calc(!isTop, res[2] + binding.getRoot().getWidth() / 2f);
        }, 100);
    }
}
