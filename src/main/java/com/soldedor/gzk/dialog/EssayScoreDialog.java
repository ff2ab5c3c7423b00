/*
 * Wraps a score progress layout in a dialog. The progress starts as soon as the dialog is
 * constructed, callers register for its result through onGetResult, and the check button just
 * dismisses the dialog.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.EssayScoreProgressLayout;
import com.soldedor.sac.module.databinding.DialogEssayScoreBinding;

public class EssayScoreDialog extends Dialog {
    private final DialogEssayScoreBinding binding;

    public EssayScoreDialog(Context context) {
        super(context);
        binding = DialogEssayScoreBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // Progress begins at construction, before show(), so it may already be running when the
        // dialog appears.
        binding.essayScoreProgressLayout.start();
        binding.tvCheck.setOnClickListener(v -> dismiss());
    }

    public void onGetResult(EssayScoreProgressLayout.Callback callback) {
        binding.essayScoreProgressLayout.onGetResult(callback);
    }

    @Override
    public void show() {
        super.show();
        // The window is sized after super.show(): 310 dp wide, with height wrapping the content,
        // and a transparent window background.
        getWindow().setLayout(Utils.dp2px(getContext(), 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
