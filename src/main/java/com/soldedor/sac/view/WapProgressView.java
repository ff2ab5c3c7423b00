/*
 * Draws a thin horizontal bar, filled from the left edge in proportion to progress out of max.
 * When the parent allows, it defaults to the screen width and 2dp tall. Both setters clamp their
 * input and post a redraw.
 */
package com.soldedor.sac.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.soldedor.sac.utils.Utils;

public class WapProgressView extends View {

    private Paint progressPaint;
    private int width;
    private int height;
    private int max = 100;
    private int progress;

    public WapProgressView(Context context) {
        this(context, null);
    }

    public WapProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#FFFF3333"));
        progressPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = resolveSize(Utils.getScreenWidth(), widthMeasureSpec);
        height = resolveSize(Utils.dp2px(2), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Multiplying before dividing keeps integer division from truncating the fill: width 1080,
        // progress 30 and max 100 give 324 px.
        canvas.drawRect(0, 0, (width * progress / max), height, progressPaint);
    }

    public void setMax(int max) {
        // Keeps max at least 1, so the division in onDraw never divides by zero.
        if (max < 1) {
            max = 1;
        }
        this.max = max;
        postInvalidate();
    }

    public void setProgress(int progress) {
        // Clamped into 0..max, using the max in effect at the time of this call.
        if (progress > max) {
            progress = max;
        }
        if (progress < 0) {
            progress = 0;
        }
        this.progress = progress;
        postInvalidate();
    }
}
