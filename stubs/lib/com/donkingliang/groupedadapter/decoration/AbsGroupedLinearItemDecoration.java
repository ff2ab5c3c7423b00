// Stand-in for GroupedRecyclerViewAdapter's AbsGroupedLinearItemDecoration: for a vertical list, a divider of its own size and drawable under each header, child and footer.
package com.donkingliang.groupedadapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public abstract class AbsGroupedLinearItemDecoration extends RecyclerView.ItemDecoration {
    protected GroupedRecyclerViewAdapter mAdapter;

    public AbsGroupedLinearItemDecoration(GroupedRecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }

    public abstract int getHeaderDividerSize(int groupPosition);

    public abstract Drawable getHeaderDivider(int groupPosition);

    public abstract int getFooterDividerSize(int groupPosition);

    public abstract Drawable getFooterDivider(int groupPosition);

    public abstract int getChildDividerSize(int groupPosition, int childPosition);

    public abstract Drawable getChildDivider(int groupPosition, int childPosition);

    private int sizeAt(int position) {
        int type = mAdapter.judgeType(position);
        int group = mAdapter.getGroupPositionForPosition(position);
        if (group < 0) {
            return 0;
        }
        if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
            return getHeaderDividerSize(group);
        }
        if (type == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
            return getFooterDividerSize(group);
        }
        if (type == GroupedRecyclerViewAdapter.TYPE_CHILD) {
            return getChildDividerSize(group, position - firstChildPosition(group));
        }
        return 0;
    }

    private Drawable drawableAt(int position) {
        int type = mAdapter.judgeType(position);
        int group = mAdapter.getGroupPositionForPosition(position);
        if (group < 0) {
            return null;
        }
        if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
            return getHeaderDivider(group);
        }
        if (type == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
            return getFooterDivider(group);
        }
        if (type == GroupedRecyclerViewAdapter.TYPE_CHILD) {
            return getChildDivider(group, position - firstChildPosition(group));
        }
        return null;
    }

    private int firstChildPosition(int group) {
        return mAdapter.getPositionForGroup(group) + (mAdapter.hasHeader(group) ? 1 : 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, position == RecyclerView.NO_POSITION ? 0 : sizeAt(position));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int size = sizeAt(position);
            Drawable d = drawableAt(position);
            if (size > 0 && d != null) {
                d.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
                d.draw(c);
            }
        }
    }
}
