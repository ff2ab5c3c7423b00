/*
 * A non-cancelable, centred prompt on a transparent full-screen window, closed only by its confirm
 * button. Every dismiss stores true under "ESSAY_SUBJECTIVE_APP_PROMPT". show itself never reads
 * that flag.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.databinding.DialogGzkEssayAppPromptBinding;
import com.tencent.mmkv.MMKV;

public class GzkEssayAppPromptDialog extends Dialog {

    public GzkEssayAppPromptDialog(Context context) {
        super(context);
        // Back and outside taps do nothing, so the button is the only path to dismiss and to the
        // flag.
        setCancelable(false);
        DialogGzkEssayAppPromptBinding binding = DialogGzkEssayAppPromptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.container.setBackground(ShapeUtils.createFillShape("#FFFFFF", 10));
        binding.btnSure.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This stores true, the opposite polarity of the guide flags in this package, which store
        // false.
        MMKV.defaultMMKV().putBoolean("ESSAY_SUBJECTIVE_APP_PROMPT", true);
    }
}
