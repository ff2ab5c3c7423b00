/*
 * Builds a popup that shows a text snippet (ref) and offers two actions on an existing mark:
 * delete it or reference it. The caller supplies the size, which side the pointer triangle sits
 * on, and the triangle's horizontal offset. Each button dismisses the popup and then calls its own
 * Callback method. These methods carry no arguments, so the caller must keep track of which mark
 * the popup was opened for.
 */
package com.soldedor.gzk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.databinding.DialogEssayMarkDelRefBinding;

public class EssayMarkDelRefPop extends PopupWindow {

    public EssayMarkDelRefPop(Context context, int width, int height, String ref,
                              boolean isBottom, float triangleMargin, Callback callback) {
        DialogEssayMarkDelRefBinding binding = DialogEssayMarkDelRefBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);

        binding.rvContent.setBackground(ShapeUtils.createFillShape("#F2292929", 10));
        binding.delBtn.setBackground(ShapeUtils.createStrokeShape("#FFDCDCDC", 14));
        binding.refBtn.setBackground(ShapeUtils.createFillShape("#FF3333", 14));

        binding.refText.setText(ref);

        // isBottom decides which triangle is shown, and only the visible one receives the offset.
        // The hidden triangle keeps its layout margin.
        if (isBottom) {
            binding.topTriangle.setVisibility(View.GONE);
            binding.bottomTriangle.setVisibility(View.VISIBLE);
            setTriangleOffset(binding.bottomTriangle, triangleMargin);
        } else {
            binding.topTriangle.setVisibility(View.VISIBLE);
            binding.bottomTriangle.setVisibility(View.GONE);
            setTriangleOffset(binding.topTriangle, triangleMargin);
        }

        binding.delBtn.setOnClickListener(v -> {
            dismiss();
            callback.onClickDelMark();
        });

        binding.refBtn.setOnClickListener(v -> {
            dismiss();
            callback.onClickRef();
        });
    }

    /**
     * Writes the offset as the triangle's left margin, truncating the float (for example, 12.7
     * becomes 12). The params object is changed in place during construction, before the content
     * is first laid out.
     */
    private void setTriangleOffset(View triangle, float offset) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) triangle.getLayoutParams();
        params.leftMargin = (int) offset;
    }

    public interface Callback {
        void onClickDelMark();

        void onClickRef();
    }
}
