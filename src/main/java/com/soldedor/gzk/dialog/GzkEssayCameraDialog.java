/*
 * A bottom action sheet offering take picture, photo album and cancel. The two action buttons call
 * the callback first and then dismiss. Cancel only dismisses, and a null callback throws when
 * either action is tapped.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogEssaySubjectiveCameraBinding;

public class GzkEssayCameraDialog extends Dialog {

    public interface Callback {

        void onClickTakePicture();

        void onClickPhotoAlbum();

    }

    public GzkEssayCameraDialog(Context context, Callback callback) {
        super(context);
        DialogEssaySubjectiveCameraBinding binding = DialogEssaySubjectiveCameraBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.getRoot().setBackground(ShapeUtils.createFillShape("#FFFFFF", new float[]{16.0F, 16.0F, 0.0F, 0.0F}));
        binding.takePicture.setOnClickListener(v -> {
            // The callback runs before dismiss, so it is invoked while the sheet is still showing.
            callback.onClickTakePicture();
            dismiss();
        });
        binding.photoAlbum.setOnClickListener(v -> {
            callback.onClickPhotoAlbum();
            dismiss();
        });
        binding.cancel.setOnClickListener(v -> onClickCancel());
    }

    /**
     * Cancel reports nothing to the callback.
     */
    private void onClickCancel() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // The height wraps the three rows, and the sheet is anchored to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.CommonBottomDialogAnim);
        }
    }
}
