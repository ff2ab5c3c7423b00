// Stand-in for GroupedRecyclerViewAdapter's GroupedGridLayoutManager: a grid where headers, footers and the empty view take a whole row and each child one cell.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {
    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD ? 1 : getSpanCount();
            }
        });
    }
}
