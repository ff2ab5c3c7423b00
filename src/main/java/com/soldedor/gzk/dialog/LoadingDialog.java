/*
 * A non-cancelable loading box with a translucent dark background that shows a spinner with text,
 * text alone or the spinner alone. Each show variant sets which of the two views are visible, then
 * calls the overridden show(), which sizes and centers the window.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.databinding.CommonDialogLoadingBinding;

public class LoadingDialog extends Dialog {
    private final CommonDialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context);

        binding = CommonDialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The root carries its own translucent dark fill, and show() makes the window background
        // transparent, so only this shape shows behind the content.
        binding.getRoot().setBackground(ShapeUtils.createFillShape("#AA000000", 8));

        // Neither the back key nor a tap outside closes it, so the caller must dismiss it.
        setCancelable(false);
    }

    public void show(String title) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.textView.setVisibility(View.VISIBLE);
        binding.textView.setText(title);
        show();
    }

    public void showMsg(String title) {
        binding.progressBar.setVisibility(View.GONE);
        binding.textView.setVisibility(View.VISIBLE);
        binding.textView.setText(title);
        show();
    }

    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.textView.setVisibility(View.GONE);
        show();
    }

    @Override
    public void show() {
        // Window settings are applied after super.show(), when the window is set up, so the dialog
        // wraps its content and sits centered.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
