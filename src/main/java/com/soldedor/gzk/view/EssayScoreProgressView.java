/*
 * A progress bar for 0 to 100, with a bubble above it that shows the rounded-down percent. The
 * bubble has a small triangle pointing down and moves with the end of the filled part. onMeasure
 * fixes the height to the bubble, triangle, gap and bar stacked together. setProgress stores the
 * value without clamping and redraws.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldedor.gzk.utils.Utils;

public class EssayScoreProgressView extends View {

    private final Paint paint;
    private final int progressHeight;
    private final int dialogHeight;
    private final int dialogWidth;
    private final int triangleHeight;
    private final int margin;
    private float progress;
    private final Path path;

    public EssayScoreProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        progressHeight = Utils.dp2px(context, 8);
        dialogHeight = Utils.dp2px(context, 13);
        dialogWidth = Utils.dp2px(context, 27);
        triangleHeight = Utils.dp2px(context, 3);
        margin = Utils.dp2px(context, 2);
        path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.dp2px(context, 9));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 灰色背景
        paint.setColor(Color.parseColor("#F3F3F3"));
        // The track is inset by half a bubble width on each side, so a bubble centered on either
        // end still fits in the view.
        canvas.drawRoundRect((float) dialogWidth / 2, getHeight() - progressHeight, getWidth() - (float) dialogWidth / 2, getHeight(), (float) progressHeight / 2, (float) progressHeight / 2, paint);

        // 蓝色进度条
        paint.setColor(Color.parseColor("#3ACBFF"));
        canvas.drawRoundRect((float) dialogWidth / 2, getHeight() - progressHeight,
                (float) dialogWidth / 2 + (float) (getWidth() - dialogWidth) * (progress / 100), getHeight(), (float) progressHeight / 2, (float) progressHeight / 2, paint);

        // 对话框
        paint.setColor(Color.parseColor("#193D84"));
        // x is the end of the filled part. With a width of 381 and a bubble width of 81, progress
        // 50 gives 40.5 + 300 × 0.5 = 190.5.
        float x = (float) dialogWidth / 2 + ((float) (getWidth() - dialogWidth) * (progress / 100));
        canvas.drawRoundRect(x - (float) dialogWidth / 2, 0, x + (float) dialogWidth / 2, dialogHeight, 6, 6, paint);

        // 倒三角底边长度（高*2/sin(π/3)）
        double length = triangleHeight * 2 / Math.sin(Math.PI / 3);

        // 倒三角
        path.reset();
        path.moveTo((float) (x - (length / 2)), dialogHeight);
        path.lineTo((float) (x + (length / 2)), dialogHeight);
        path.lineTo(x, triangleHeight + (float) dialogHeight);
        path.close();
        canvas.drawPath(path, paint);

        // 进度文字
        paint.setColor(Color.parseColor("#FFFFFF"));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Subtracting the mid-point of the font metrics centers the text vertically within the
        // bubble's height.
        float baseLineY =  (float) dialogHeight / 2 - (metrics.bottom + metrics.top) / 2;
        // The cast truncates the value, so 99.7 shows as 99%.
        canvas.drawText((int) progress + "%", x, baseLineY, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec, but the height is always exactly the stacked parts,
        // whatever the layout asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dialogHeight + triangleHeight + margin + progressHeight, MeasureSpec.EXACTLY));
    }
}
