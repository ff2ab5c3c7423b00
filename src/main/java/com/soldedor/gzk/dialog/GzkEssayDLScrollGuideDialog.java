/*
 * A one-time guide dialog, 268×376dp on a transparent window. show skips it once
 * "SHOW_ESSAY_DRAW_LINE_SCROLL" is false. The flag is cleared only by the button, so closing the
 * dialog with back or an outside tap lets it appear again.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.DialogGzkEssayDlScrollGuideBinding;
import com.tencent.mmkv.MMKV;

public class GzkEssayDLScrollGuideDialog extends Dialog {

    public GzkEssayDLScrollGuideDialog(Context context) {
        super(context);
        DialogGzkEssayDlScrollGuideBinding binding = DialogGzkEssayDlScrollGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Dismiss happens first and then the flag is cleared, so only this button retires the
        // guide.
        binding.btn.setOnClickListener(v -> {
            dismiss();
            disableShow();
        });
    }

    /**
     * The default of true means the guide shows until the button is pressed once.
     */
    private boolean shouldShow(){
        return MMKV.defaultMMKV().getBoolean("SHOW_ESSAY_DRAW_LINE_SCROLL", true);
    }

    private void disableShow(){
        MMKV.defaultMMKV().putBoolean("SHOW_ESSAY_DRAW_LINE_SCROLL", false);
    }

    @Override
    public void show() {
        // Returns without showing anything once the guide has been retired.
        if (!shouldShow()) {
            return;
        }
        super.show();
        Window window = getWindow();
        if (window != null) {
            // The size is applied after super.show, once the window exists.
            window.setLayout(Utils.dp2px(getContext(), 268), Utils.dp2px(getContext(), 376));
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

}
