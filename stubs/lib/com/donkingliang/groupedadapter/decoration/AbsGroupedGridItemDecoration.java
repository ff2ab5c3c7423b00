// Stand-in for GroupedRecyclerViewAdapter's AbsGroupedGridItemDecoration: for a grouped grid, a divider under each header and footer, and row and column gaps between children.
package com.donkingliang.groupedadapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public abstract class AbsGroupedGridItemDecoration extends RecyclerView.ItemDecoration {
    protected GroupedRecyclerViewAdapter mAdapter;

    public AbsGroupedGridItemDecoration(GroupedRecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }

    public abstract int getHeaderDividerSize(int groupPosition);

    public abstract Drawable getHeaderDivider(int groupPosition);

    public abstract int getFooterDividerSize(int groupPosition);

    public abstract Drawable getFooterDivider(int groupPosition);

    public abstract int getChildColumnDividerSize(int groupPosition, int childPosition);

    public abstract Drawable getChildColumnDivider(int groupPosition, int childPosition);

    public abstract int getChildRowDividerSize(int groupPosition, int childPosition);

    public abstract Drawable getChildRowDivider(int groupPosition, int childPosition);

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private int childIndex(int group, int position) {
        return position - mAdapter.getPositionForGroup(group) - (mAdapter.hasHeader(group) ? 1 : 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int type = mAdapter.judgeType(position);
        int group = mAdapter.getGroupPositionForPosition(position);
        if (group < 0) {
            return;
        }
        if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
            outRect.bottom = getHeaderDividerSize(group);
        } else if (type == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
            outRect.bottom = getFooterDividerSize(group);
        } else if (type == GroupedRecyclerViewAdapter.TYPE_CHILD) {
            int child = childIndex(group, position);
            int spans = spanCount(parent);
            int column = child % spans;
            int gap = getChildColumnDividerSize(group, child);
            // the gap is shared out so that every cell keeps the same width
            outRect.left = column * gap / spans;
            outRect.right = gap - (column + 1) * gap / spans;
            outRect.bottom = getChildRowDividerSize(group, child);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int type = mAdapter.judgeType(position);
            int group = mAdapter.getGroupPositionForPosition(position);
            if (group < 0) {
                continue;
            }
            if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                drawBelow(c, view, getHeaderDivider(group), getHeaderDividerSize(group));
            } else if (type == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
                drawBelow(c, view, getFooterDivider(group), getFooterDividerSize(group));
            } else if (type == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                int child = childIndex(group, position);
                drawBelow(c, view, getChildRowDivider(group, child), getChildRowDividerSize(group, child));
                Drawable column = getChildColumnDivider(group, child);
                int size = getChildColumnDividerSize(group, child);
                if (column != null && size > 0) {
                    column.setBounds(view.getRight(), view.getTop(), view.getRight() + size, view.getBottom());
                    column.draw(c);
                }
            }
        }
    }

    private static void drawBelow(Canvas c, View view, Drawable d, int size) {
        if (d != null && size > 0) {
            d.setBounds(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + size);
            d.draw(c);
        }
    }
}
