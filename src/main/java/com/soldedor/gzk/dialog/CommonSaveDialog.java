/*
 * Centered popup that wraps a synchronous save task. show() runs the task, switches the popup to
 * its success state, and closes it about a second later. finishTask runs after the popup is
 * dismissed.
 */
package com.soldedor.gzk.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogGzkLoadingBinding;

public class CommonSaveDialog extends PopupWindow {

    private final DialogGzkLoadingBinding popBinding;
    private final Runnable task;
    private final Runnable finishTask;

    public CommonSaveDialog(Context context, Runnable saveTask, Runnable finishTask) {
        super(context);
        this.task = saveTask;
        this.finishTask = finishTask;
        popBinding = DialogGzkLoadingBinding.inflate(LayoutInflater.from(context));
        popBinding.getRoot().setBackground(ShapeUtils.createFillShape("#CC222222", 10));
        popBinding.textView.setText("保存中~");
        setContentView(popBinding.getRoot());
        // Touches outside the popup do not dismiss it. The popup is a fixed 104 dp square.
        setOutsideTouchable(false);
        setWidth(Utils.dp2px(context, 104));
        setHeight(Utils.dp2px(context, 104));
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // The task runs on the calling thread before show returns, and the success text is set as
        // soon as it returns.
        task.run();
        popBinding.textView.setText("保存成功");
        // After 500 ms the loading animation stops and the success image replaces it. After
        // another 500 ms the popup is dismissed and then finishTask runs, about 1000 ms after the
        // task returned.
        popBinding.getRoot().postDelayed(() -> {
            popBinding.imageView.cancelAnimation();
            popBinding.imageView.setImageResource(R.mipmap.ic_gzk_loading_success);
            popBinding.getRoot().postDelayed(() -> {
                dismiss();
                finishTask.run();
            }, 500);
        }, 500);
    }
}
