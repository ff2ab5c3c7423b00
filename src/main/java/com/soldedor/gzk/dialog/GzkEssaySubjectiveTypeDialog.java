/*
 * Bottom sheet offering two options, a camera container and a phone container, each reported
 * through Callback. Tapping an option recolors and thickens its border. After 120 ms it calls
 * onChosePaperType for the camera container or onChoseAppType for the phone container, then
 * dismisses. show() fixes the window at full width and 294 dp high at the bottom, with a
 * transparent background and the CommonBottomDialogAnim window animation.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogEssaySubjectiveTypeBinding;

public class GzkEssaySubjectiveTypeDialog extends Dialog {

    public GzkEssaySubjectiveTypeDialog(@NonNull Context context,
                                        Callback callback) {
        super(context);

        DialogEssaySubjectiveTypeBinding binding = DialogEssaySubjectiveTypeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.getRoot().setBackground(ShapeUtils.createFillShape("#FFFFFF", new float[]{26, 26, 0, 0}));
        binding.bgView.setBackground(ShapeUtils.createGradientColor(new String[]{"#F0FFFB", "#FFFFFF"}, new float[]{26, 26, 0, 0}, GradientDrawable.Orientation.TOP_BOTTOM));
        binding.topView.setBackground(ShapeUtils.createFillShape("#FFE5E5E5", 3));

        // Both options start with the idle border of width 2.
        setBackground(binding.cameraContainer, "#FFC4C4C4", 2);
        setBackground(binding.phoneContainer, "#FFC4C4C4", 2);

        binding.cameraContainer.setOnClickListener(v -> {
            setBackground(binding.cameraContainer, "#FF179E7E", 4);
            // The highlighted border stays on screen for 120 ms before the callback runs and the
            // dialog closes.
            binding.cameraContainer.postDelayed(() -> {
                callback.onChosePaperType();
                GzkEssaySubjectiveTypeDialog.this.dismiss();
            }, 120);
        });
        binding.phoneContainer.setOnClickListener(v -> {
            setBackground(binding.phoneContainer, "#FF179E7E", 4);
            binding.phoneContainer.postDelayed(() -> {
                callback.onChoseAppType();
                GzkEssaySubjectiveTypeDialog.this.dismiss();
            }, 120);
        });

        // Closing through dismissView calls neither Callback method.
        binding.dismissView.setOnClickListener(v -> GzkEssaySubjectiveTypeDialog.this.dismiss());
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(getContext(), 294));
            window.setGravity(Gravity.BOTTOM);
            //去除背景默认的padding
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.CommonBottomDialogAnim);
        }
    }

    /**
     * A stroke width of 2 marks an idle option and 4 a tapped one; the corner value is 4 in both
     * cases.
     */
    private void setBackground(View view, String normalColor, int stroke) {
        view.setBackground(ShapeUtils.createStrokeShape(normalColor, stroke, 4));
    }

    public interface Callback {

        void onChosePaperType();

        void onChoseAppType();
    }
}
