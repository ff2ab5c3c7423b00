/*
 * A one-time, fixed-size (268×340dp) guide dialog. show does nothing once the MMKV flag is false.
 * Tapping the confirm button dismisses the dialog, runs the handler and then clears the flag.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.ItemGzkAatGuideBinding;
import com.tencent.mmkv.MMKV;

public class GzkAATQuestionGuide extends Dialog {

    private final String SHOW_GUIDE = "GZK_AAT_QUESTION_GUIDE";

    public GzkAATQuestionGuide(Context context, Runnable handler) {
        super(context);
        ItemGzkAatGuideBinding binding = ItemGzkAatGuideBinding.inflate(getLayoutInflater());
        binding.getRoot().setBackground(ShapeUtils.createFillShape("#FFFFFF", 10));
        // The handler runs before the flag is written, so a handler that throws leaves the guide
        // to show again.
        binding.tvSure.setOnClickListener(v -> {
            dismiss();
            handler.run();
            MMKV.defaultMMKV().putBoolean(SHOW_GUIDE, false);
        });
        setContentView(binding.getRoot());
        // Not cancelable, so the confirm button is the only way out and the handler always runs
        // when the guide closes.
        setCancelable(false);
    }

    @Override
    public void show() {
        // When the guide was already confirmed, nothing is shown and the handler is not called.
        if (!MMKV.defaultMMKV().getBoolean(SHOW_GUIDE, true)) {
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
