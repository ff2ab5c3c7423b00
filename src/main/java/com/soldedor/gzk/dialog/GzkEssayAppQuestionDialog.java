/*
 * A cancelable bottom sheet, 520dp tall with a slide animation, that displays the given HTML in
 * its content view. Either the dismiss view or a normal cancel closes it.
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
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogGzkEssayAppQuestionBinding;

public class GzkEssayAppQuestionDialog extends Dialog {

    public GzkEssayAppQuestionDialog(Context context, String html) {
        super(context);
        setCancelable(true);
        DialogGzkEssayAppQuestionBinding binding = DialogGzkEssayAppQuestionBinding.inflate(getLayoutInflater());
        binding.getRoot()
            .setBackground(ShapeUtils.createFillShape("#FFFFFF", new float[]{20.0F, 20.0F, 0.0F, 0.0F}));
        binding.topView.setBackground(ShapeUtils.createFillShape("#FFE5E5E5", 3));
        // The html string is passed through unchanged to the content view.
        binding.contentText.setContent(html);
        binding.dismissView.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Full width, with a fixed 520dp height whatever the content length.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(getContext(), 520));
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window animation is set only after super.show, once the window exists.
            window.setWindowAnimations(R.style.CommonBottomDialogAnim);
        }
    }
}
