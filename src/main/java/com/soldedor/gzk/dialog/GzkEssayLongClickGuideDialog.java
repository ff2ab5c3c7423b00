/*
 * Shows a fixed-size guide dialog with one button that closes it and stores true under
 * "ESSAY_SUBJECTIVE_LONG_PRESS" in the default MMKV store. The window size and transparent
 * background are applied in show(), after super.show().
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.DialogGzkEssayLongPressBinding;
import com.tencent.mmkv.MMKV;

public class GzkEssayLongClickGuideDialog extends Dialog {

    public GzkEssayLongClickGuideDialog(@NonNull Context context) {
        super(context);

        DialogGzkEssayLongPressBinding binding = DialogGzkEssayLongPressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btn.setOnClickListener(v -> {
            GzkEssayLongClickGuideDialog.this.dismiss();
            // The flag is written only when the button is tapped, so closing the dialog with back
            // or an outside touch leaves it unset.
            MMKV.defaultMMKV().putBoolean("ESSAY_SUBJECTIVE_LONG_PRESS", true);
        });
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (null != window) {
            // Sets the window to 268 by 340 dp, converted to pixels through Utils.dp2px.
            window.setLayout(Utils.dp2px(getContext(), 268), Utils.dp2px(getContext(), 340));
            //去除背景默认的padding
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
