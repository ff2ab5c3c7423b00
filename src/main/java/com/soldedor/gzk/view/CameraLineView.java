/*
 * Draws a thin translucent three-by-three grid over the whole view: two horizontal lines at one
 * and two thirds of the height and two vertical lines at one and two thirds of the width.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraLineView extends View {
    private final Paint mPaint;

    public CameraLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#7FF6F6F6"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn until layout has given the view a nonzero size.
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.drawLine(0, height / 3f, width, height / 3f, mPaint);
        canvas.drawLine(0, height / 3f * 2, width, height / 3f * 2, mPaint);
        canvas.drawLine(width / 3f, 0, width / 3f, height, mPaint);
        canvas.drawLine(width / 3f * 2, 0, width / 3f * 2, height, mPaint);
    }
}
