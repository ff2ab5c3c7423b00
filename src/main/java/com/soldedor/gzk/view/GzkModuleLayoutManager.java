/*
 * Lays out a vertical list in a zigzag: each item is placed below the previous one and overlaps it
 * by mOffsetY, with even positions on the left padding and odd ones on the right. On a scroll it
 * fills only the side being revealed, clamps at the first and last item, shifts the children,
 * recycles those wholly outside the padded area and adds the distance to mScrollY. A jump to a
 * position waits for the next layout pass, and each completed layout rebuilds a Path with one
 * point per item.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.gzk.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GzkModuleLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * A jump rebuilds this from item heights in calcScrollYForPosition, and fillLayout replays it
     * after a relayout so the list reappears at the same place.
     */
    private int mScrollY;//滚动的像素数

    private int mPendingScrollPosition = RecyclerView.NO_POSITION;
    /**
     * Adapter positions of the first and last attached child, refreshed after fills that are not
     * measuring passes. They stay NO_POSITION until the first such fill, and scrollToPosition does
     * nothing until then.
     */
    private int mStartPosition = RecyclerView.NO_POSITION;
    private int mEndPosition = RecyclerView.NO_POSITION;
    /**
     * The next adapter position that nextView fetches; it moves by mFillDirection after each
     * fetch.
     */
    private int mCurrentPosition;

    private final int FILL_START_TO_END = 1;//竖直方向自上而下进行布局填充
    private final int FILL_END_TO_START = -1;//竖直方向自下而上进行布局填充

    private int mFillDirection = FILL_START_TO_END;//子项填充方向
    /**
     * Top edge of the next child when filling downward, bottom edge when filling upward.
     */
    private int mFillAnchor = 0; //锚点坐标，布局子项从这个位置开始布局

    /**
     * Collecting the views first and removing them afterwards keeps the index loops in
     * recycleStart and recycleEnd from skipping children.
     */
    private final List<View> mOutChildren = new ArrayList<>();//保存待回收的view，在recycleOutChildren时真正移除

    /**
     * Overlap between consecutive items; each item moves the layout by its height minus this
     * value.
     */
    private final int mOffsetY;
    private final int mPaddingTop;
    private Path path;

    public GzkModuleLayoutManager(int mOffsetY, int mPaddingTop) {
        this.mOffsetY = mOffsetY;
        this.mPaddingTop = mPaddingTop;
    }

    public Path getPath() {
        return path;
    }

    public int getScrollY() {
        return mScrollY;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * The pending jump is cleared only here, after onLayoutChildren has read it twice. Path points
     * depend only on the index and the size of the first attached child, not on the scroll, so
     * they match items only when all items share that size.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        mPendingScrollPosition = RecyclerView.NO_POSITION;
        path = new Path();
        final int itemCount = state.getItemCount();
        if (itemCount == 0) return;
        View view0 = getChildAt(0);
        if (view0 == null) return;
        int chunkWidth = view0.getWidth();
        int chunkHeight = view0.getHeight();
        int viewConteWidth = getWidth();
        int radius = chunkHeight >> 1;
        int offsetY = mPaddingTop + radius;
        int delta = Utils.dp2px(view0.getContext(), 10);
        offsetY -= delta;
        int perItemOffsetY = chunkHeight - mOffsetY;

        float itemX = 0;
        // The horizontal step per item is k * perItemOffsetY. Example: a 200x100 child with
        // mOffsetY 20 gives perItemOffsetY 80 and k 4, so x is the width at i 0, width - 320 at
        // odd i and the width again at even i. y starts at mPaddingTop + 50 minus the 10 dp delta
        // and grows by 80 per item.
        float k = chunkWidth / (chunkHeight / 2.0F);

        for(int i = 0; i < itemCount; i++) {
            float itemY = perItemOffsetY * i + offsetY;

            if (i == 0) {//整条路径开始
                itemX = viewConteWidth;
            } else if (i == 1) {
                itemX = viewConteWidth - k * perItemOffsetY;
            } else {
                itemX += i % 2 == 0 ? k * perItemOffsetY : -k * perItemOffsetY;
            }

            if (i == 0) {
                path.moveTo(itemX,itemY);
            } else {
                path.lineTo(itemX, itemY);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        // Ignored when there are no children, the position is out of range, start and end are not
        // yet known, or the target is already attached. Otherwise it only records the target and
        // requests a layout.
        if (getChildCount() == 0 || position < 0 || position > getItemCount() - 1) {
            return;
        }
        if (mStartPosition == RecyclerView.NO_POSITION || mEndPosition == RecyclerView.NO_POSITION) {
            return;
        }
        //要滚动到的position已经在屏幕中显示了，则不滚动
        if (position >= mStartPosition && position <= mEndPosition) {
            return;
        }
        mPendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Created once, and the current listener is handed to it on every call.
        if (linearSmoothScroller == null) {
            // The scroller's offsetY is fixed at creation to this manager's mOffsetY.
            linearSmoothScroller = new MyLinearSmoothScroller(recyclerView.getContext(), mOffsetY, mOnSmoothScrollListener);
        }
        linearSmoothScroller.mOnSmoothScrollListener = mOnSmoothScrollListener;
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) return null;
        //要滚动到第一个开始，返回-1，否则返回1
        int firstChildPos = getPosition(Objects.requireNonNull(getChildAt(0)));
        // Gives only a direction, relative to the first attached child, which guides the scroller
        // while the target is not attached.
        int direction = targetPosition < firstChildPos ? -1 : 1;
        return new PointF(0, direction);
    }

    /**
     * Filling runs before the shift so the revealed side already has views. The result may be
     * smaller than dy at the list ends, and only that amount is applied, recycled against and
     * added to mScrollY.
     */
    private int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //未添加item时，不进行滚动处理
        if (getChildCount() == 0 || dy == 0) return 0;
        //填充子view
        int consumed = fillScroll(dy, recycler, state);
        //滚动view
        offsetChildrenVertical(-consumed);
        //回收view
        recycleChildren(dy, recycler);
        mScrollY = mScrollY + consumed;
        return consumed;
    }

    //考虑实际滚动和剩余滚动距离
    private int fillScroll(int remainScroller, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (remainScroller > 0) {//向下滚动
            mFillDirection = FILL_START_TO_END;
            return fillEnd(remainScroller, recycler, state);
        } else {//向上滚动
            mFillDirection = FILL_END_TO_START;
            return fillStart(remainScroller, recycler, state);
        }
    }

    /**
     * Scrolling up (dy < 0). Nothing is added if the first child would still end above the top
     * padding after the move. At position 0 the distance is clamped so its top stops at the
     * padding: top -30, padding 0 and dy -50 give -30. Otherwise the item above gets its bottom
     * mOffsetY below this child's top, so the two overlap.
     */
    private int fillStart(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //当滚动到第一条item时，不执行fillStart逻辑
        View view = getStartView();
        if (getDecoratedBottom(view) - dy < getPaddingTop()) {
            return dy;
        }

        int top = getDecoratedTop(view);
        int position = getPosition(view);
        if (position == 0 && top - dy >= getPaddingTop()) {
            return top - getPaddingTop();
        }
        resetCurrentPosition(position);
        mFillAnchor = top + mOffsetY;
        return fill(dy, recycler, state);
    }

    /**
     * Scrolling down, the mirror of fillStart. Nothing is filled while the last child still
     * reaches past the bottom padding edge after the move. For the last adapter item the distance
     * is clamped so its bottom lands on that edge: bottom 1040, edge 1000 and dy 100 return 40.
     * Otherwise the next item starts mOffsetY above this child's bottom.
     */
    private int fillEnd(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //当滚动到末尾时，不执行fillEnd逻辑
        View view = getEndView();
        int bottom = getDecoratedBottom(view);
        int afterScrollBottom = bottom - dy;
        if (afterScrollBottom > getHeight() - getPaddingBottom()) {
            return dy;
        }

        int position = getPosition(view);
        if (position == state.getItemCount() - 1 && afterScrollBottom <= getHeight() - getPaddingBottom()) {
            return bottom - (getHeight() - getPaddingBottom());
        }
        resetCurrentPosition(position);
        //结束边缘为结束边缘向下滚动一个offset
        mFillAnchor = bottom - mOffsetY;
        return fill(dy, recycler, state);
    }


    private void recycleChildren(int dy, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || dy == 0) return;
        if (dy > 0) {
            recycleStart();
        } else {
            recycleEnd();
        }
        recycleOutChildren(recycler);
    }

    /**
     * Stops at the first child whose bottom is below the top padding, so only a leading run of
     * fully hidden children is collected.
     */
    private void recycleStart() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getDecoratedBottom(Objects.requireNonNull(child)) > getPaddingTop()) {
                break;
            }
            mOutChildren.add(child);
        }
    }

    /**
     * Mirror of recycleStart, walking back from the last child and collecting those whose top is
     * at or below the bottom padding edge.
     */
    private void recycleEnd() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedTop(Objects.requireNonNull(child)) < getHeight() - getPaddingBottom()) {
                break;
            }
            mOutChildren.add(child);
        }
    }

    private void recycleOutChildren(RecyclerView.Recycler recycler) {
        for (View child : mOutChildren) {
            removeAndRecycleView(child, recycler);
        }
        mOutChildren.clear();
    }

    private void resetCurrentPosition(int position) {
        mCurrentPosition = position + mFillDirection;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }

        // Pre-layout passes return with nothing laid out.
        if (state.isPreLayout()) return;

        // With a pending jump, layout starts at the target with mScrollY 0, and mScrollY is then
        // rebuilt from the items before the target. Without one, layout restarts at position 0 and
        // replays mScrollY. The second check still sees the target because only onLayoutCompleted
        // clears it.
        if (isScrollToCase()) {
            mCurrentPosition = mPendingScrollPosition;
            calcLayoutDirectionByScrollToPosition();
            // The layout starts at the target, so no earlier scroll is applied to it.
            mScrollY = 0;
        } else {
            mCurrentPosition = 0;
        }
        detachAndScrapAttachedViews(recycler);
        fillLayout(recycler, state);
        if (isScrollToCase()) {
            mScrollY = calcScrollYForPosition(mPendingScrollPosition, recycler);
        }
    }

    /**
     * Binds and measures every earlier item through the recycler, so the cost grows with position.
     * Each item adds its height minus mOffsetY: three 100 px items with mOffsetY 20 give 240.
     */
    private int calcScrollYForPosition(int position, RecyclerView.Recycler recycler) {
        int scrollY = 0;
        for (int i = 0; i < position; i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            scrollY += getItemHeight(view) - mOffsetY;
            recycler.recycleView(view);
        }
        return scrollY;
    }

    /**
     * Always fills top-down from the top padding over the area height plus |mScrollY|, then shifts
     * the children up by mScrollY and recycles those left above the top. Example: mScrollY 300 on
     * a 1000 px area lays out 1300 px of items and moves them 300 up.
     */
    private void fillLayout(RecyclerView.Recycler recycler, RecyclerView.State state) {
        mFillDirection = FILL_START_TO_END;
        mFillAnchor = calcAnchorCoordinate();
        //当前所有已经被移除的滚动距离
        int absScrollY = Math.abs(mScrollY);
        //布局的空间要比实际空间要大
        fill(absScrollY + getTotalSpace(), recycler, state);
        //重新布局后添加一段滚动距离，展示在原位置
        offsetChildrenVertical(-mScrollY);
        //回收超出布局空间的view
        recycleChildren(absScrollY, recycler);
        if (!state.isMeasuring()) {
            calcStartEndPosition();
        }
    }

    /**
     * Adds views until their steps cover |dy| or the items run out. Filling upward inserts at
     * index 0 so child order stays adapter order, which getStartView and getEndView rely on.
     * Returns dy, clamped to the edge of the last view laid out when the items run out.
     */
    private int fill(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int absDy = Math.abs(dy);
        int consumed = 0;
        while (consumed < absDy && hasMore(state)) {
            View view = nextView(recycler);
            if (mFillDirection == FILL_START_TO_END) {
                addView(view);
            } else {
                addView(view, 0);
            }
            measureChildWithMargins(view, 0, 0);
            consumed += layoutChunk(view);
        }
        if (!state.isMeasuring()) {
            calcStartEndPosition();
        }
        // When the items run out, the result is clamped so the outermost child stops at the
        // padding edge. After a downward chunk, mFillAnchor + mOffsetY is that child's bottom;
        // after an upward one, mFillAnchor - mOffsetY is its top.
        if (!hasMore(state)) {
            if (mFillDirection == FILL_START_TO_END) {
                dy = Math.min(dy, mFillAnchor + mOffsetY - (getHeight() - getPaddingBottom()));
            } else {
                dy = Math.max(dy, mFillAnchor - mOffsetY - getPaddingTop());
            }
        }
        logChildrenPosition();
        return dy;
    }

    private void logChildrenPosition() {
        for (int i = 0; i < getChildCount(); i++){
            int childPosition = getPosition(Objects.requireNonNull(getChildAt(i)));
        }
    }

    private void calcStartEndPosition() {
        if (getChildCount() == 0) return;
        mStartPosition = getPosition(getStartView());
        mEndPosition = getPosition(getEndView());
    }

    private View getStartView() {
        return getChildAt(0);
    }

    private View getEndView() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * Both this method and getLastPosition need at least one attached child.
     */
    public int getFirstPosition() {
        return getPosition(getStartView());
    }

    public int getLastPosition() {
        return getPosition(getEndView());
    }

    //布局子view
    private int layoutChunk(View child) {
        //偶数位置的子项靠左对齐，奇数位置的子项靠右对齐
        int aligned;

        // Returns the height minus mOffsetY and moves the anchor by that amount, so the next item
        // overlaps this one by mOffsetY. Going down from anchor 0, a 100 px item fills 0 to 100
        // and leaves the anchor at 80. The side is chosen by the parity of the adapter position,
        // not the child index.
        int height = getItemHeight(child);
        int top, bottom, left, right;

        if (mFillDirection == FILL_END_TO_START) {
            bottom = mFillAnchor;
            top = bottom - height;
        } else {
            top = mFillAnchor;
            bottom = top + getItemHeight(child);
        }

        int itemWidth = getItemWidth(child);
        if (getPosition(child) % 2 == 0) {
            aligned = getPaddingLeft();
            left = aligned;
            right = left + itemWidth;
        } else {
            aligned = getWidth() - getPaddingEnd();
            right = aligned;
            left = right - itemWidth;
        }

        layoutDecoratedWithMargins(child, left, top, right, bottom);

        int spaceY = getItemHeight(child) - (mOffsetY);

        if (mFillDirection == FILL_END_TO_START) {
            mFillAnchor -= spaceY;
        } else {
            mFillAnchor += spaceY;
        }
        return spaceY;
    }

    /**
     * Decorated measured size plus the child's margins, which is the full space the child takes in
     * layout.
     */
    private int getItemWidth(View itemView) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        return (getDecoratedMeasuredWidth(itemView) + layoutParams.leftMargin + layoutParams.rightMargin);
    }

    private int getItemHeight(View itemView) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        return (getDecoratedMeasuredHeight(itemView) + layoutParams.topMargin + layoutParams.bottomMargin);
    }

    private View nextView(RecyclerView.Recycler recycler) {
        View child = recycler.getViewForPosition(mCurrentPosition);
        mCurrentPosition = mCurrentPosition + mFillDirection;
        return child;
    }

    private boolean hasMore(RecyclerView.State state) {
        return mCurrentPosition >= 0 && mCurrentPosition < state.getItemCount();
    }

    /**
     * fillLayout sets the downward direction just before calling this, so it returns the top
     * padding there.
     */
    private int calcAnchorCoordinate() {
        if (mFillDirection == FILL_END_TO_START) {
            return getHeight() - getPaddingBottom();
        } else {
            return getPaddingTop();
        }
    }

    private int getTotalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private boolean isScrollToCase() {
        return mPendingScrollPosition != RecyclerView.NO_POSITION;
    }

    /**
     * A target at or past the end position gives upward, and one at or before the start gives
     * downward; if both hold, the second check wins.
     */
    private void calcLayoutDirectionByScrollToPosition() {
        if (mPendingScrollPosition >= mEndPosition) {
            mFillDirection = FILL_END_TO_START;
        }
        if (mPendingScrollPosition <= mStartPosition) {
            mFillDirection = FILL_START_TO_END;
        }
    }

    private MyLinearSmoothScroller linearSmoothScroller;

    public void setOnSmoothScrollListener(OnSmoothScrollListener onSmoothScrollListener) {
        this.mOnSmoothScrollListener = onSmoothScrollListener;
    }

    /**
     * The scroller keeps its own reference to the listener, so it is cleared there as well.
     */
    public void clearOnSmoothScrollListener() {
        this.mOnSmoothScrollListener = null;
        if (linearSmoothScroller != null) {
            linearSmoothScroller.removeOnSmoothScrollListener();
        }
    }

    private OnSmoothScrollListener mOnSmoothScrollListener;

    public interface OnSmoothScrollListener {

        void onStop();
    }

    private static class MyLinearSmoothScroller extends LinearSmoothScroller {

        private final int offsetY;
        private OnSmoothScrollListener mOnSmoothScrollListener;

        public MyLinearSmoothScroller(Context context, int itemOffSet, OnSmoothScrollListener onSmoothScrollListener) {
            super(context);
            offsetY = itemOffSet;
            mOnSmoothScrollListener = onSmoothScrollListener;
        }

        public void removeOnSmoothScrollListener() {
            this.mOnSmoothScrollListener = null;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // With any snap except SNAP_TO_END the target moves offsetY further; with
            // SNAP_TO_START its top ends offsetY below the box start.
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + (snapPreference == SNAP_TO_END ? 0 : offsetY);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 100 / densityDpi ms per pixel, which is 100 ms per inch of travel.
            return 100f / displayMetrics.densityDpi;
        }

        @Override
        protected void onStop() {
            super.onStop();
            if (mOnSmoothScrollListener != null) {
                mOnSmoothScrollListener.onStop();
            }
        }
    }
}
