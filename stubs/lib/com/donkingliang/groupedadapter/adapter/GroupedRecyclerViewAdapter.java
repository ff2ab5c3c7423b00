// Stand-in for GroupedRecyclerViewAdapter: lays groups out in one RecyclerView as header, children, footer; maps between adapter positions and (group, child), and shows an empty view when there are no items.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Positions run group by group as an optional header, then the children, then an optional footer.
 * Every position lookup rescans the groups from the first, so each call takes time linear in the
 * group count.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    public static final int TYPE_EMPTY = 4;

    protected Context mContext;
    private boolean showEmptyView;
    private OnChildClickListener onChildClickListener;

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    // ---- what subclasses describe ----

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The view shown in place of the list when it is empty and the empty view is on. */
    public View getEmptyView(ViewGroup parent) {
        // Gives a blank View, while the library's default inflates its own empty-state layout.
        return new View(parent.getContext());
    }

    // ---- empty view ----

    public void showEmptyView(boolean show) {
        if (show != showEmptyView) {
            showEmptyView = show;
            notifyDataSetChanged();
        }
    }

    public boolean isShowEmptyView() {
        return showEmptyView;
    }

    private boolean isEmptyShown() {
        return showEmptyView && countItems() == 0;
    }

    // ---- positions ----

    private int countGroupItems(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int countItems() {
        int count = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            count += countGroupItems(g);
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return isEmptyShown() ? 1 : countItems();
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for an adapter position (TYPE_EMPTY for the empty view, -1 out of range). */
    public int judgeType(int position) {
        if (isEmptyShown()) {
            return position == 0 ? TYPE_EMPTY : -1;
        }
        int start = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            int size = countGroupItems(g);
            if (position >= start && position < start + size) {
                int offset = position - start;
                if (hasHeader(g) && offset == 0) {
                    return TYPE_HEADER;
                }
                if (hasFooter(g) && offset == size - 1) {
                    return TYPE_FOOTER;
                }
                return TYPE_CHILD;
            }
            start += size;
        }
        return -1;
    }

    /** The group an adapter position falls in, or -1. */
    public int getGroupPositionForPosition(int position) {
        if (isEmptyShown() || position < 0) {
            return -1;
        }
        int start = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            start += countGroupItems(g);
            if (position < start) {
                return g;
            }
        }
        return -1;
    }

    /** The child index of an adapter position within its group, or -1 when it is a header or footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        int child = position - getPositionForGroup(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    /** The adapter position where a group starts (its header, or its first item). */
    public int getPositionForGroup(int groupPosition) {
        int groups = getGroupCount();
        if (groupPosition < 0 || groupPosition >= groups) {
            return -1;
        }
        int start = 0;
        for (int g = 0; g < groupPosition; g++) {
            start += countGroupItems(g);
        }
        return start;
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()
                || childPosition < 0 || childPosition >= getChildrenCount(groupPosition)) {
            return -1;
        }
        return getPositionForGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    // ---- change notices ----

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        int position = getPositionForChild(groupPosition, childPosition);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    // ---- clicks ----

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemViewType(int position) {
        // The view type is always judgeType's fixed constant; the library instead asks overridable
        // getHeaderViewType, getFooterViewType and getChildViewType, which this stub lacks, so a
        // subclass here cannot give different groups different layouts.
        return judgeType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = judgeType(position);
        if (type == TYPE_EMPTY || type < 0) {
            return;
        }
        BaseViewHolder h = (BaseViewHolder) holder;
        int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(h, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(h, groupPosition);
        } else {
            int childPosition = getChildPositionForPosition(groupPosition, position);
            // Only children get a click listener here; the library also reports header and footer
            // clicks through listeners of their own.
            h.itemView.setOnClickListener(v -> {
                if (onChildClickListener == null) {
                    return;
                }
                int pos = h.getAdapterPosition();
                int g = getGroupPositionForPosition(pos);
                int c = getChildPositionForPosition(g, pos);
                if (g >= 0 && c >= 0) {
                    onChildClickListener.onChildClick(this, h, g, c);
                }
            });
            onBindChildViewHolder(h, groupPosition, childPosition);
        }
    }
}
