/*
 * A one-time guide dialog, 268×340dp on a transparent window, keyed by "SHOW_ESSAY_DRAW_LINE".
 * show skips it once that flag is false. Only the button clears the flag, so a back press or an
 * outside tap leaves the guide to reappear next time.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.DialogGzkEssayDrawLineGuideBinding;
import com.tencent.mmkv.MMKV;

public class GzkEssayDrawLineGuideDialog extends Dialog {

    public GzkEssayDrawLineGuideDialog(Context context) {
        super(context);
        DialogGzkEssayDrawLineGuideBinding binding = DialogGzkEssayDrawLineGuideBinding.inflate(getLayoutInflater());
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
        return MMKV.defaultMMKV().getBoolean("SHOW_ESSAY_DRAW_LINE", true);
    }

    private void disableShow(){
        MMKV.defaultMMKV().putBoolean("SHOW_ESSAY_DRAW_LINE", false);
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
            window.setLayout(Utils.dp2px(getContext(), 268), Utils.dp2px(getContext(), 340));
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

}
