/*
 * Non-cancelable dialog that reports a successful submission. Its check button dismisses it and
 * then calls the optional callback. show() sizes it to 310 dp wide and centers it over a
 * transparent window background.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.DialogEssaySubmitSuccessBinding;

public class ESSubmitSuccessDialog extends Dialog {
    public ESSubmitSuccessDialog(Context context, Callback callback) {
        super(context);
        DialogEssaySubmitSuccessBinding binding = DialogEssaySubmitSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setBackground(ShapeUtils.createFillShape("#FFFFFF", 10));
        binding.checkBtn.setBackground(ShapeUtils.createFillShape("#FF179E7E", 6));
        // Back and outside touches don't close it, so the check button is the only way out this
        // class offers.
        setCancelable(false);
        // Dismisses before the callback, so the callback can open another screen or dialog with
        // this one already gone.
        binding.checkBtn.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onCheck();
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(Utils.dp2px(getContext(), 310), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }


    public interface Callback {
        void onCheck();
    }
}
