/*
 * Guide dialog for camera answers with two buttons; both dismiss it and run the optional callback.
 * Only the cancel button also writes false under a guide key in the default MMKV instance. show()
 * makes the window 280 dp wide and centered, with a transparent background.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.DialogEssayCameraAnswerBinding;
import com.tencent.mmkv.MMKV;

public class EssayCameraAnswerDialog extends Dialog {
    public EssayCameraAnswerDialog(@NonNull Context context, Runnable callback) {
        super(context);
        DialogEssayCameraAnswerBinding binding = DialogEssayCameraAnswerBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setBackground(ShapeUtils.createFillShape("#FFFFFF", 8));
        setContentView(binding.getRoot());
        binding.cancelBtn.setOnClickListener(v -> {
            // Written before dismissing. The other button leaves the key as it was, so readers of
            // the key can tell the two choices apart.
            MMKV.defaultMMKV().putBoolean("ESSAY_SUBJECTIVE_CAMERA_ANSWER_GUIDE", false);
            dismiss();
            if (callback != null) callback.run();
        });
        // Same close path as cancel, without touching the stored flag.
        binding.getItBtn.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.run();
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(Utils.dp2px(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
