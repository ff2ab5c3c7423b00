// Stand-in for GroupedRecyclerViewAdapter's GroupedLinearItemDecoration: the linear divider with one fixed size and drawable each for headers, footers and children.
package com.donkingliang.groupedadapter.decoration;

import android.graphics.drawable.Drawable;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedLinearItemDecoration extends AbsGroupedLinearItemDecoration {
    private final int headerDividerSize;
    private final Drawable headerDivider;
    private final int footerDividerSize;
    private final Drawable footerDivider;
    private final int childDividerSize;
    private final Drawable childDivider;

    public GroupedLinearItemDecoration(GroupedRecyclerViewAdapter adapter, int headerDividerSize, Drawable headerDivider,
                                       int footerDividerSize, Drawable footerDivider,
                                       int childDividerSize, Drawable childDivider) {
        super(adapter);
        this.headerDividerSize = headerDividerSize;
        this.headerDivider = headerDivider;
        this.footerDividerSize = footerDividerSize;
        this.footerDivider = footerDivider;
        this.childDividerSize = childDividerSize;
        this.childDivider = childDivider;
    }

    @Override
    public int getHeaderDividerSize(int groupPosition) {
        return headerDividerSize;
    }

    @Override
    public Drawable getHeaderDivider(int groupPosition) {
        return headerDivider;
    }

    @Override
    public int getFooterDividerSize(int groupPosition) {
        return footerDividerSize;
    }

    @Override
    public Drawable getFooterDivider(int groupPosition) {
        return footerDivider;
    }

    @Override
    public int getChildDividerSize(int groupPosition, int childPosition) {
        return childDividerSize;
    }

    @Override
    public Drawable getChildDivider(int groupPosition, int childPosition) {
        return childDivider;
    }
}
