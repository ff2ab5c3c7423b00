/*
 * Shows a small popup with one tappable label that either confirms or deletes a drawn line over a
 * text range. The constructor sets everything up from its arguments. The only output is the
 * Callback, which receives the same isDelete flag and start/end offsets the popup was built with.
 */
package com.soldedor.gzk.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.soldedor.gzk.utils.BitmapUtils;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.PopEssayDrawLineBinding;

/**
 * @noinspection SameParameterValue
 */
public class EssayDrawLinePop extends PopupWindow {
    public EssayDrawLinePop(Context context, boolean isDelete, boolean isBottom, int start, int end, Callback callback) {
        PopEssayDrawLineBinding binding = PopEssayDrawLineBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The size is fixed at 84×74 dp and does not adapt to the label text or the icon.
        setWidth(Utils.dp2px(context, 84));
        setHeight(Utils.dp2px(context, 74));
        setOutsideTouchable(true);

        binding.container.setBackground(ShapeUtils.createFillShape("#F2292929", 8));

        // The label text, its color and the icon below all branch on isDelete, so a popup never
        // mixes the delete and confirm variants.
        binding.drawLineText.setText(isDelete ? "删除勾划" : "确认勾划");
        binding.drawLineText.setTextColor(Color.parseColor(isDelete ? "#FF6D6D" : "#FFFFFF"));
        // Exactly one pointer triangle is visible: isBottom shows the bottom one and hides the top
        // one.
        binding.topTriangle.setVisibility(isBottom ? View.GONE : View.VISIBLE);
        binding.bottomTriangle.setVisibility(isBottom ? View.VISIBLE : View.GONE);

        Drawable drawable = BitmapUtils.createBitmapDrawable(
                context,
                isDelete ? R.mipmap.ic_gzk_essay_draw_line_del : R.mipmap.ic_gzk_essay_draw_line,
                Utils.dp2px(context, 24),
                Utils.dp2px(context, 24)
        );
        // The 24 dp icon sits above the text as its top compound drawable.
        binding.drawLineText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        // The popup dismisses before the callback runs, and the callback gets the constructor's
        // values unchanged.
        binding.drawLineText.setOnClickListener(view -> {
            dismiss();
            callback.onClickDrawLine(isDelete, start, end);
        });
    }

    public interface Callback {
        void onClickDrawLine(boolean isDelete, int start, int end);
    }
}
