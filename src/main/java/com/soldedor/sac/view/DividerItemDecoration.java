/*
 * Draws a solid or dashed horizontal line of a given color and thickness below every RecyclerView
 * item except the last. It reserves exactly that thickness as a bottom offset, so the line sits in
 * its own strip.
 */
package com.soldedor.sac.view;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int horizontalPadding;
    private final Paint paint;

    /**
     * horizontalPadding defaults to 0, so the line spans the child's content width.
     */
    public DividerItemDecoration(int color, int height, boolean dash) {
        this(color, height, dash, 0);
    }

    public DividerItemDecoration(int color, int height, boolean dash, int horizontalPadding) {
        this.height = height;
        this.horizontalPadding = horizontalPadding;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(height);

        if (dash) {
            // Dashes are 10 px drawn, then a 5 px gap.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        final RecyclerView.LayoutManager lm = parent.getLayoutManager();

        if (lm == null) {
            return;
        }

        // Skips the adapter's last item, which has no strip reserved under it.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (lm.getPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The stroke is centered on bottom - height / 2 and is height wide, so it fills the
            // reserved strip; for height 2 and decorated bottom 300 it covers 298 to 300. Both
            // ends are inset by the child's padding plus horizontalPadding.
            c.drawLine(child.getLeft() +  child.getPaddingLeft() + horizontalPadding, lm.getDecoratedBottom(child) - ((float) height / 2), child.getRight() - child.getPaddingRight() - horizontalPadding, lm.getDecoratedBottom(child) - ((float) height / 2), paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.LayoutManager lm = parent.getLayoutManager();

        if (lm == null) {
            return;
        }

        // The last adapter item gets no offset, matching onDraw, which draws nothing there.
        if (lm.getPosition(view) != state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }
}
