/*
 * Fills an isosceles triangle that spans the view, with its apex rounded off by a quadratic curve.
 * The direction attribute, read once in init, chooses either a base along the top with the apex
 * pointing down, or the reverse. onDraw rebuilds the path from the current size on every draw.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.soldedor.sac.module.R;

/**
 * 上下等腰带圆角三角形
 */
public class RoundedTriangleView extends View {
    private Paint paint;
    private Path path;
    private boolean isDownDir;

    public RoundedTriangleView(Context context) {
        this(context, null);
    }

    public RoundedTriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedTriangleView);

        int dir = typedArray.getInt(R.styleable.RoundedTriangleView_round_triangle_dir, -1);
        // Only the value 0 points the triangle down; the default -1 and any other value point it
        // up.
        isDownDir = dir == 0;

        int color = typedArray.getColor(R.styleable.RoundedTriangleView_round_triangle_color, Color.parseColor("#3C3C3C"));

        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        //设定圆弧高度为10像素，计算出圆弧的x坐标位移
        float startTipY = isDownDir ? 0 : height;
        float rightX = width;

        float halfWidth = rightX / 2;
        double otherAngle = height / (width / 2.0);
        // This is the horizontal offset of the edge 10 px from the apex. The edge slope is height
        // over half the width, so spaceX = 10·halfWidth/height. A 40×20 view gives slope 1 and
        // spaceX 10.
        float spaceX = (float) (10 / otherAngle);

        float controlYPos = isDownDir ? height : 0;

        float leftTriangleX = halfWidth - spaceX;
        float leftTriangleY = isDownDir ? height - 10 : 10;

        float rightTriangleX = halfWidth + spaceX;
        float rightTriangleY = isDownDir ? height - 10 : 10;
        float rightTriangleTipY = isDownDir ? 0 : height;

        path.reset();
        path.moveTo(0, startTipY);
        path.lineTo(leftTriangleX, leftTriangleY);

        // The curve's control point is the true apex, so the rounded tip bulges toward it. For a
        // downward 40×20 view, the curve runs from (10, 10) through control (20, 20) to (30, 10).
        path.quadTo(halfWidth, controlYPos, rightTriangleX, rightTriangleY);
        path.lineTo(rightX, rightTriangleTipY);

        path.close();
        canvas.drawPath(path, paint);
    }
}
