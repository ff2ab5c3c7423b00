/*
 * A one-time full-screen guide that demonstrates a swipeable card. Rotation callbacks from the
 * card toggle left and right arrow hints. Dropping the card dismisses the dialog. Every dismiss
 * persists the flag, so show becomes a no-op afterwards no matter how the guide was closed.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.view.GzkCardView;
import com.soldedor.sac.module.databinding.DialogGzkCardGuideBinding;
import com.tencent.mmkv.MMKV;

public class GzkCardGuideDialog extends Dialog {

    // 指向卡片引导是否第一次显示
    private final String SHOW_GUIDE = "GZK_CARD_GUIDE";

    public GzkCardGuideDialog(Context context) {
        super(context);
        DialogGzkCardGuideBinding binding = DialogGzkCardGuideBinding.inflate(getLayoutInflater());
        binding.flTop.setBackground(ShapeUtils.createFillShape("#FFFFFF", 12));
        binding.innerView.setBackground(ShapeUtils.createStrokeShape("#4E5E7B", 8));
        binding.tvTitle.setBackground(ShapeUtils.createFillShape("#E6F6FF", new float[]{0.0F, 0.0F, 6.0F, 6.0F}));
        // The card must be touchable for the demo drag to reach the callbacks.
        binding.flTop.setTouchable(true);
        binding.flTop.setCallback(new GzkCardView.Callback() {
            @Override
            public void onCardRotate(GzkCardView cardView) {

                binding.ivLeft.setVisibility(View.GONE);
                binding.ivRight.setVisibility(View.GONE);
            }

            @Override
            public void onCardRotateLeft(GzkCardView cardView) {

                binding.ivLeft.setVisibility(View.GONE);
                binding.ivRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCardRotateRight(GzkCardView cardView) {

                binding.ivLeft.setVisibility(View.VISIBLE);
                binding.ivRight.setVisibility(View.GONE);
            }

            @Override
            public void onCardDrop(GzkCardView cardView, boolean fromRemove) {
                dismiss();
            }
        });
        setContentView(binding.getRoot());
        // Not cancelable, so dropping the card is the way out.
        setCancelable(false);
    }

    @Override
    public void show() {
        if (!MMKV.defaultMMKV().getBoolean(SHOW_GUIDE, true)) {
            return;
        }
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // The flag is written on every dismiss, including ones called from outside.
        super.dismiss();
        MMKV.defaultMMKV().putBoolean(SHOW_GUIDE, false);
    }
}
