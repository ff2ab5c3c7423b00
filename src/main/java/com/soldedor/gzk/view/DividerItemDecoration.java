/*
 * Reserves height pixels below every RecyclerView item except the last and fills a rectangle of
 * the given colour in that gap. A dash path effect is attached when isDash is set. getItemOffsets
 * and onDraw apply the same last-item test, so the spacing and the drawing stay in step.
 */
package com.soldedor.gzk.view;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {


    private final int height;
    private final Paint paint;

    public DividerItemDecoration(int color, int height, boolean isDash) {
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        /*虚线*/
        if (isDash) {
            paint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        }
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        final RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        //最后一项下方不绘制分割线
        for (int index = 0; index < childCount; index++) {
            final View view = parent.getChildAt(index);
            if (manager.getPosition(view) == state.getItemCount() - 1) {
                continue;
            }
            c.drawRect(view.getLeft() + view.getPaddingLeft(),
                    manager.getDecoratedBottom(view) - height,
                    view.getRight() - view.getPaddingRight(),
                    manager.getDecoratedBottom(view), paint);

        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        // The last item is the one whose adapter position is the state's item count minus one;
        // with no layout manager, no space is reserved.
        if (manager.getPosition(view) != state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }
}
