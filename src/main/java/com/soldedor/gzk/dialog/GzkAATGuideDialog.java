/*
 * A full-screen dialog whose window background is a blurred copy of the given bitmap. The content
 * container pulses briefly each time the dialog is shown. Tapping the listen button calls the
 * optional callback, and the dialog does not dismiss itself.
 */
package com.soldedor.gzk.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.DialogAatGuideListenerBinding;

public class GzkAATGuideDialog extends Dialog {

    private final DialogAatGuideListenerBinding binding;
    /**
     * Measured natural size of the container, used as the base for the pulse scaling.
     */
    private final int dialogHeight;
    private final int dialogWidth;
    private final Drawable blurDrawable;

    public interface Callback {

        void onClickListener();
    }

    public GzkAATGuideDialog(Context context, Bitmap bitmap, Callback callback) {
        super(context);
        // The blur is computed once here, not on each show.
        blurDrawable = Utils.getBitmapDrawable(context, Utils.createBlurBitmap(context, bitmap));
        binding = DialogAatGuideListenerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvListen.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickListener();
            }
        });
        // measure(0, 0) passes UNSPECIFIED specs, giving the container's natural content size
        // before it is attached.
        binding.container.measure(0, 0);
        dialogWidth = binding.container.getMeasuredWidth();
        dialogHeight = binding.container.getMeasuredHeight();
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // This flag is needed for setStatusBarColor to take effect, and here it makes the bar
            // transparent over the blur.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(blurDrawable);
        }
        super.show();
        // The offset goes 0 → 20dp → 0 → 10dp → 0 over 500ms, a bounce that settles back to normal
        // size.
        ValueAnimator animator = ValueAnimator.ofInt(0,
            Utils.dp2px(getContext(), 20), 0, Utils.dp2px(getContext(), 20) / 2,0);
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            int height = (int) a.getAnimatedValue();
            // The same pixel offset is added to both dimensions. At 3x density a 300px-wide
            // container gets a scaleX of (300 + 60) / 300 = 1.2 at the peak, and the smaller
            // dimension scales proportionally more.
            binding.container.setScaleX((dialogWidth + height) * 1.0f / dialogWidth);
            binding.container.setScaleY((dialogHeight + height) * 1.0f / dialogHeight);
        });
        animator.start();
    }
}
