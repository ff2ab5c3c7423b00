/*
 * Spaces the fixed-width cells of a GridLayoutManager grid so that adjacent columns have equal
 * gaps and the grid keeps the given outer margins, and separates rows by a vertical gap. Each
 * cell's left inset is derived from the right inset of the item before it, and that right inset is
 * cached per adapter position in rightMargins, so horizontal insets chain across a row.
 */
package com.soldedor.gzk.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class GridCenterDecoration extends RecyclerView.ItemDecoration {
    private final int ver_margin;//内边距
    private Rect mOutRect;//外边距
    /**
     * Right inset for each adapter position, read by the next column to place its left inset;
     * entries stay for the decoration's lifetime.
     */
    private final Map<Integer, Integer> rightMargins;

    public GridCenterDecoration(int ver_margin, Rect outRect) {
        this.ver_margin = ver_margin;
        this.mOutRect = outRect;
        rightMargins = new HashMap<>();
        // A null outRect means zero outer margins on every side.
        if (mOutRect == null) {
            mOutRect = new Rect();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so each early return below leaves the view with no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (layoutManager == null || adapter == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = adapter.getItemCount();
        //GridLayoutManager生成的布局，才需要这样处理
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager curManager = (GridLayoutManager) layoutManager;
            setGridLayoutOutRect(outRect, curManager, position, count);
        }
    }

    private void setGridLayoutOutRect(Rect outRect, GridLayoutManager curManager, int position, int count) {
        // Assumes every item occupies one span, so the column is the position modulo the span
        // count.
        int column = position % curManager.getSpanCount();
        int spanCount = curManager.getSpanCount();
        //分割剩余的空间，重新计算每个item的左右间隔
        int gridAreaWidth = (curManager.getWidth() - curManager.getPaddingLeft() - curManager.getPaddingRight() - (mOutRect.left) - (mOutRect.right));
        int itemInnerWidth = curManager.findViewByPosition(position).getLayoutParams().width;
        // The width left over after the items is shared over spanCount-1 gaps; e.g. width 1000, no
        // padding, outer margins 20, 3 spans and items 300 wide give (960-900)/2 = 30.
        int dividerWidth = spanCount > 1 ? (gridAreaWidth - (itemInnerWidth * spanCount)) / (spanCount - 1) : 0;
        // Width of one column slot, 333 in that example; left inset plus item width plus right
        // inset must add up to it.
        int consumeWidth = (curManager.getWidth() - curManager.getPaddingLeft() - curManager.getPaddingRight()) / curManager.getSpanCount();

        if (column == 0) {//第一列不需要减去左分隔线
            outRect.left = mOutRect.left;
        } else {
            Integer prevRight = rightMargins.get(position - 1);
            if (prevRight == null) {
                int left = mOutRect.left;
                // With no cached value, the chain is replayed from column 0 to get the right inset
                // of the previous column.
                for (int i = 0; i < column; i++) {
                    prevRight = consumeWidth - left - itemInnerWidth;
                    left = dividerWidth - prevRight;
                }
            }
            // Continuing the example, column 0 gets left 20 and right 13, column 1 gets left
            // 30-13=17 and right 16, and column 2 gets left 14, so every gap between items is 30.
            outRect.left = dividerWidth - prevRight;
        }

        outRect.right = consumeWidth - outRect.left - itemInnerWidth;

        rightMargins.put(position, outRect.right);

        //根据每个item的位置来决定top的间隔
        int lastLine = count % spanCount == 0 ? count - spanCount : count / spanCount * spanCount;
        // lastLine is the first position of the final row: 7 items in 3 spans give 6, and 6 items
        // give 3; neighbouring rows each add ver_margin/2 to the gap between them.
        if (position < spanCount) {//第一行
            outRect.top = mOutRect.top;
            outRect.bottom = ver_margin / 2;
        }
        if (position >= lastLine) {//最后一行
            outRect.top = ver_margin / 2;
            outRect.bottom = mOutRect.bottom;
        }
        // When the item count is at most spanCount, lastLine is 0; this check runs after the
        // last-row branch to restore the outer top margin.
        if (lastLine == 0) {//只有一行数据，既是第一行，也是最后一行
            outRect.top = mOutRect.top;
            outRect.bottom = mOutRect.bottom;
        }
        if ((position >= spanCount) && (position < lastLine)) {//中间的间隔
            outRect.bottom = ver_margin / 2;
            outRect.top = outRect.bottom;
        }
    }
}
