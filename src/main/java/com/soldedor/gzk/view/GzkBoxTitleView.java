package com.soldedor.gzk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title of a box in the module map; setMaskColor lays a colour over it (e.g. a translucent
 * white over a box that is not yet reachable).
 */
public class GzkBoxTitleView extends AppCompatTextView {

    private int maskColor;

    public GzkBoxTitleView(Context context) {
        super(context);
    }

    public GzkBoxTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskColor != 0) {
            canvas.drawColor(maskColor);
        }
    }
}
