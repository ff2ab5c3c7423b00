/*
 * Spaces GridLayoutManager items so each row has fixed outer margins and equal gaps between its
 * items. Each cell is parentWidth / spanCount wide, and an item's left and right offsets plus its
 * width fill that cell. An item's left offset is the gap minus its left neighbour's right offset,
 * which is kept in rightMargins. Rows get the outer top and bottom margins at the edges of the
 * grid and half the vertical margin elsewhere.
 */
package com.soldedor.sac.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class GridCenterDecoration extends RecyclerView.ItemDecoration {
    private final int ver_margin;//纵向间隔
    /**
     * Keyed by adapter position; an item's left offset depends on its left neighbour's stored
     * right offset, recomputed from the row start when that neighbour was not measured first.
     */
    private final Map<Integer, Integer> rightMargins;//存储每个item的右边距
    private Rect mOutRect;

    /**
     * @param ver_margin 纵向间隔
     * @param outRect 外边距，为null时不设外边距
     */
    public GridCenterDecoration(int ver_margin, Rect outRect) {
        this.ver_margin = ver_margin;
        this.mOutRect = outRect;
        rightMargins = new HashMap<>();
        if (mOutRect == null) {
            mOutRect = new Rect();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.LayoutManager lm = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();

        if (lm == null || adapter == null) {
            return;
        }

        // Views being removed or not yet bound have no adapter position and get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int childCount = adapter.getItemCount();
        if (lm instanceof GridLayoutManager) {
            setGridLayoutOutRect(outRect, (GridLayoutManager) lm, position, childCount);
        }
    }


    private void setGridLayoutOutRect(Rect outRect, GridLayoutManager layoutManager, int position, int childCount) {

        int spanCount = layoutManager.getSpanCount();
        // Assumes every item takes one span, so the column is position modulo spanCount.
        int columnIndex = position % spanCount;
        int count = layoutManager.getSpanCount();


        //layoutManager的去除左右padding后实际长度
        int parentWidth = layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();

        //去除外边距后的宽度，用于计算item之间的内部间隙
        int spaces = parentWidth - mOutRect.left - mOutRect.right;
        // Item width comes from the laid-out view's layout params, so items need a fixed pixel
        // width and the view must already be attached at this position.
        int itemWidth = layoutManager.findViewByPosition(position).getLayoutParams().width;
        // spanCount 1 has no gap. Example: width 1080, outer 40 + 40 gives spaces 1000; three
        // 300 px items give gap 50.
        final int gap = count > 1 ? (spaces - itemWidth * count) / (count - 1) : 0;

        //item一格子的宽度
        final int parentColumnWidth = parentWidth / count;

        // Continuing the 1080 example, cells are 360 wide. Column 0 gets left 40, right 20; column
        // 1 gets left 30, right 30; column 2 gets left 20, right 40. Visible gaps are therefore 50
        // and the outer margins 40.
        if (columnIndex == 0) {
            outRect.left = mOutRect.left;
        } else {
            Integer prevRight = rightMargins.get(position - 1);
            if (prevRight == null) {
                int left = mOutRect.left;
                for (int i = 0; i < columnIndex; i++) {
                    prevRight = parentColumnWidth - left - itemWidth;
                    left = gap - prevRight;
                }
            }
            outRect.left = gap - prevRight;
        }

        //存储当前item的右边距
        outRect.right = parentColumnWidth - outRect.left - itemWidth;
        rightMargins.put(position, outRect.right);

        // rowStart is the first position of the last row: 7 items in 3 spans give 6, and 6 items
        // give 3. It is 0 when everything fits in one row, which then gets both outer margins.
        final int rowStart = childCount % spanCount == 0 ? childCount - spanCount : (childCount / spanCount) * spanCount;
        if (position < spanCount) {
            outRect.top = mOutRect.top;
            outRect.bottom = ver_margin / 2;
        }
        if (position >= rowStart) {
            outRect.top = ver_margin / 2;
            outRect.bottom = mOutRect.bottom;

        }
        if (rowStart == 0) {
            outRect.top = mOutRect.top;
            outRect.bottom = mOutRect.bottom;

        }
        if (position >= spanCount && position < rowStart) {
            outRect.top = ver_margin / 2;
            outRect.bottom = ver_margin / 2;
        }
    }
}
