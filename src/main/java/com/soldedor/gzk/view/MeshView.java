/*
 * Draws a bitmap through a 20×20 warp mesh and can bend it sideways. setBitmap records the bitmap
 * size, fills both vertex arrays with an even grid, and asks for a layout so onMeasure sizes the
 * view to the bitmap. calc then rebuilds the drawn vertices from the untouched grid and redraws.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网格形式绘制的位图
 */
public class MeshView extends View {
    private Bitmap mBitmap;

    private final int WIDTH = 20;
    private final int HEIGHT = 20;
    private final int COUNT = (WIDTH + 1) * (HEIGHT + 1);   //网格交点数量
    /**
     * Holds x,y pairs for the 21×21 = 441 grid points, 882 floats stored row by row. verts is what
     * gets drawn, and orig keeps the undistorted grid.
     */
    private final float[] verts = new float[COUNT * 2];
    private final float[] orig = new float[COUNT * 2];

    private float bitmapWidth;
    private float bitmapHeight;

    public MeshView(Context context) {
        this(context, null);
    }

    public MeshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;

        this.bitmapWidth = mBitmap.getWidth();
        this.bitmapHeight = mBitmap.getHeight();

        int index = 0;
        for (int y = 0; y <= 20; y++) {
            float fy = bitmapHeight * y / HEIGHT;
            for (int x = 0; x <= WIDTH; x++) {
                float fx = bitmapWidth * x / WIDTH;
                orig[index * 2] = verts[index * 2] = fx;
                orig[index * 2 + 1] = verts[index * 2 + 1] = fy;
                index += 1;
            }
        }

        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmapMesh(mBitmap, WIDTH, HEIGHT, verts, 0, null, 0, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mBitmap != null) {
            // With a bitmap set, the view takes exactly the bitmap's pixel size and ignores the
            // parent's constraints.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) bitmapWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) bitmapHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /***
     * 计算每个点的偏移坐标
     * @param height
     */
    public void calc(float height) {
        float circleRadius = bitmapHeight;

        Point point1 = new Point(0, 0);
        Point point2 = new Point(0, (int) circleRadius);
        Point point3 = new Point(0, (int) circleRadius);
        Point point4 = new Point((int) height, (int) circleRadius);

        for (int j = 0; j <= HEIGHT; j++) {
            // dy runs from 1 on the top row to 0 on the bottom row.
            float dy = (1 - j * 1.0f / HEIGHT);

            //计算当前点的位置
            //B(t) = (1-t)^3*P1 + 3*t*(1-t)^2*P2 + 3*t^2*(1-t)*P3 + t^3*P4
            float dx = ((1 - dy) * (1 - dy) * (1 - dy) * point1.x +
                    3 * (1 - dy) * (1 - dy) * dy * point2.x +
                    3 * (1 - dy) * dy * dy * point3.x +
                    dy * dy * dy * point4.x) / WIDTH;

            // Only point4 has a nonzero x, so dx equals dy³·height/20. Each column shifts right by
            // (20 − i)·dx, so the left edge moves by dy³·height and the right edge stays put. With
            // height 100, the top row moves column 0 by 100 px and column 10 by 50 px. Row 10 (dy
            // 0.5) moves column 0 by 12.5 px.
            for (int i = 0; i <= WIDTH; i++) {
                verts[(j * (WIDTH + 1) + i) * 2] = orig[(j * (WIDTH + 1) + i) * 2] + (WIDTH - i) * dx;
                verts[(j * (WIDTH + 1) + i) * 2 + 1] = orig[(j * (WIDTH + 1) + i) * 2 + 1];
            }
        }

        invalidate();
    }
}
