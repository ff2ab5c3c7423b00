/*
 * Shows a stack of up to showCount card views, each wrapping a view binding from an Adapter, with
 * the front card drawn on top and each deeper card inset and set lower. The Adapter tags each card
 * with its data position and maps positions back to child indexes, and onMeasure, onLayout and the
 * drop handling all rely on that mapping. When a GzkCardView finishes its drop animation,
 * onCardDrop rebinds that same view to the next unseen item, parks it in the back slot and
 * animates the remaining cards one slot forward, so dropping never adds child views. setAdapter
 * must run before anything can be measured, laid out or dropped; until then those paths return
 * early or fall back to default measuring.
 */
package com.soldedor.gzk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewbinding.ViewBinding;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;

import java.util.ArrayList;
import java.util.List;

public class GzkCardLayout extends ViewGroup implements GzkCardView.Callback {

    /**
     * Inset of the front card from the left edge; onMeasure also takes it off the right side, so
     * the front card is centered horizontally.
     */
    private final int cardLeftMargin;
    private final int cardTopMargin;
    private final int cardBottomMargin;
    /**
     * Per-slot step: each deeper slot adds one horizontal padding to the left margin and loses two
     * from the width, and the vertical padding does the same to the bottom margin and height.
     */
    private final int cardHorizontalPadding;
    private final int cardVerticalPadding;
    /**
     * Z step between neighbouring cards in a freshly built stack; it is small, so the +1 raise in
     * onCardDrop lifts the moved cards above a recycled one.
     */
    private final float elevation;
    private Callback callback;
    private Adapter<?, ? extends ViewBinding> mAdapter;

    public GzkCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GzkCardLayout);
        cardLeftMargin = (int) array.getDimension(R.styleable.GzkCardLayout_card_left_margin, Utils.dp2px(context, 28));
        // The default top margin also leaves room for the status bar.
        cardTopMargin = (int) array.getDimension(R.styleable.GzkCardLayout_card_top_margin, Utils.dp2px(context, 84) + Utils.getStatusBarHeight(context));
        cardBottomMargin = (int) array.getDimension(R.styleable.GzkCardLayout_card_bottom_margin, Utils.dp2px(context, 164));
        cardHorizontalPadding = (int) array.getDimension(R.styleable.GzkCardLayout_card_horizontal_padding, Utils.dp2px(context, 20));
        cardVerticalPadding = (int) array.getDimension(R.styleable.GzkCardLayout_card_vertical_padding, Utils.dp2px(context, 12));
        elevation = 0.01f;
        array.recycle();
    }

    /**
     * Throws the front card off screen as if it were swiped: b true sends it past the right edge
     * and false past the left, and the normal onCardDrop path runs when the animation ends.
     */
    public void dropCard(boolean b) {
        if (mAdapter == null) {
            return;
        }
        int firstVisiblePosition = mAdapter.getFirstVisiblePosition();
        int viewPosition = mAdapter.getViewPosition(firstVisiblePosition);
        GzkCardView gzkCardView = (GzkCardView) getChildAt(viewPosition);
        if (gzkCardView == null) {
            return;
        }
        gzkCardView.startDropAnimator(b);
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the first getShowCount() items; with an empty list endPosition is -1 and no card is
     * created.
     */
    public <T, VH extends ViewBinding> void setAdapter(Adapter<T, VH> adapter) {
        setAdapter(adapter, 0, adapter.getShowCount() - 1);
    }

    /**
     * Rebuilds every card: the child index is the slot index (i - startPosition), and bindView
     * stores the data position i as the view tag. setPosition reuses this method to jump.
     */
    public <T, VH extends ViewBinding> void setAdapter(Adapter<T, VH> adapter, int startPosition, int endPosition) {
        removeAllViews();
        mAdapter = adapter;
        mAdapter.setParent(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = startPosition; i <= endPosition; i++) {
            int index = i - startPosition;
            // Bindings are cached per slot index, so on a rebuild the same root may still sit
            // inside an old card view and must be detached before it can be added again.
            VH viewBinding = adapter.createViewBinding(inflater, index);
            View rootView = viewBinding.getRoot();
            ViewParent parent = rootView.getParent();
            if (parent != null) ((ViewGroup) parent).removeView(rootView);
            GzkCardView cardView = createCardView(index);
            cardView.addView(rootView);
            cardView.setCallback(this);
            addView(cardView, index);
            // The front card gets the highest Z: for startPosition 0 and endPosition 2, the slots
            // get 0.02, 0.01 and 0, so slot 0 draws on top.
            cardView.setZ((endPosition - i) * elevation);
            // Runs after the root is inside cardView, because the binding is found by its root's
            // parent being this card.
            adapter.bindView(i, cardView);
        }
        // Only the front card accepts drags; the other cards keep GzkCardView's default of not
        // touchable.
        if (getChildCount() > 0) {
            GzkCardView firstViewCard = (GzkCardView) getChildAt(0);
            firstViewCard.setTouchable(true);
        }
        // Must run after the cards are tagged, because it looks up the child index by tag.
        mAdapter.setFirstVisiblePosition(startPosition);
    }

    private GzkCardView createCardView(int index) {
        // For slot 2 with the default dp values, the left margin is 28 + 2*20 = 68 and the bottom
        // margin is 164 - 2*12 = 140. The size stays MATCH_PARENT until onMeasure replaces it.
        MarginLayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.leftMargin = cardLeftMargin + cardHorizontalPadding * index;
        layoutParams.bottomMargin = cardBottomMargin - index * cardVerticalPadding;
        GzkCardView gzkCardView = new GzkCardView(getContext());
        gzkCardView.setBackground(ShapeUtils.createShape("#FFFFFFFF", new float[]{10, 10, 10, 10}, Utils.dp2px(getContext(), 1), "#FFD7E5DE"));
        gzkCardView.setLayoutParams(layoutParams);

        // Records these margins as the spot the card snaps back to after a released drag.
        gzkCardView.resetStartPosition();
        return gzkCardView;
    }


    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        // MATCH_PARENT makes onMeasure take its computing branch on a card's first pass.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        int count = mAdapter.getCount();
        int firstVisiblePosition = mAdapter.getFirstVisiblePosition();
        int child, right, bottom;
        // Only the visible window is positioned, clamped to the last item: with
        // firstVisiblePosition 8, showCount 3 and count 10, that is positions 8 and 9.
        int max = Math.min(firstVisiblePosition + mAdapter.getShowCount() - 1, count - 1);
        for (int i = firstVisiblePosition; i <= max; i++) {
            child = mAdapter.getViewPosition(i);
            View childAt = getChildAt(child);
            final MarginLayoutParams childLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int leftPos = childLayoutParams.leftMargin;
            int rightPos = leftPos + childLayoutParams.width;
            // right holds the card's bottom edge and bottom holds its top edge: a parent height of
            // 1000, bottomMargin 164 and height 600 give edges at 836 and 236.
            right = (b - t) - childLayoutParams.bottomMargin;
            bottom = right - childLayoutParams.height;
            childAt.layout(leftPos, bottom, rightPos, right);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int count = mAdapter.getCount();
        int firstVisiblePosition = mAdapter.getFirstVisiblePosition();
        int newIndex, availableWidth, availableHeight;
        int max = Math.min(firstVisiblePosition + mAdapter.getShowCount() - 1, count - 1);
        for (int i = firstVisiblePosition; i <= max; i++) {
            newIndex = mAdapter.getViewPosition(i);
            View childAt = getChildAt(newIndex);
            LayoutParams childLayoutParams = childAt.getLayoutParams();
            // Positive sizes were stored by an earlier pass, or copied by onCardDrop or
            // startOffsetAnimator, and are used as is.
            if (childLayoutParams.width > 0 && childLayoutParams.height > 0) {
                availableWidth = childLayoutParams.width;
                availableHeight = childLayoutParams.height;
            } else {
                // First pass under MATCH_PARENT: take the parent's size, then remove both margins
                // and two paddings per slot depth. With width 1080, cardLeftMargin 84, padding 60
                // and depth 1, this gives 1080 - 168 - 120 = 792; with left margin 144 that also
                // leaves 144 on the right.
                int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                        childLayoutParams.width);
                int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                        childLayoutParams.height);

                availableWidth = MeasureSpec.getSize(childWidthMeasureSpec);
                availableHeight = MeasureSpec.getSize(childHeightMeasureSpec);
                if (availableWidth > 0 && availableHeight > 0) {
                    availableWidth = availableWidth - 2 * cardLeftMargin - 2 * (i - firstVisiblePosition) * cardHorizontalPadding;
                    availableHeight = availableHeight - cardTopMargin - cardBottomMargin - 2 * (i - firstVisiblePosition) * cardVerticalPadding;
                    // Writing the result back fixes the size, so later passes take the first
                    // branch; if the parent size is still zero, the card is measured at zero and
                    // recomputed on the next pass.
                    childLayoutParams.width = availableWidth;
                    childLayoutParams.height = availableHeight;
                }
            }
            childAt.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onCardRotate(GzkCardView v) {
        // The card's tag is its data position, and that is what the callback receives.
        if (callback != null) callback.onCardRotate(mAdapter, (Integer) v.getTag());
    }

    @Override
    public void onCardRotateLeft(GzkCardView v) {
        if (callback != null) callback.onCardRotateLeft(mAdapter, (Integer) v.getTag());
    }

    @Override
    public void onCardRotateRight(GzkCardView v) {
        if (callback != null) callback.onCardRotateRight(mAdapter, (Integer) v.getTag());
    }

    @Override
    public void onCardDrop(GzkCardView view, boolean left) {
        // left is true when the card went past the right edge, as set by
        // GzkCardView.startDropAnimator.
        final int childTag = (int) view.getTag();
        if (callback != null) callback.onCardDrop(mAdapter, childTag, left);
        // The dropped view is reused for the first item not yet shown: with showCount 3, dropping
        // position 4 rebinds the view to position 7.
        int newPosition = childTag + mAdapter.getShowCount();
        if (newPosition < mAdapter.getCount()) {
            mAdapter.bindView(newPosition, view);
            // This puts it below every card still in the stack, because those cards get their Z
            // raised by 1 further down.
            view.setZ(elevation);
            view.setRotation(0);
            // Copies the field values of the card now in the back slot before that card's offset
            // animator starts, so the recycled card takes the back slot as the other card moves
            // forward.
            MarginLayoutParams preChildLayoutParams = (MarginLayoutParams) getChildAt(mAdapter.getViewPosition(newPosition - 1)).getLayoutParams();
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = preChildLayoutParams.width;
            layoutParams.height = preChildLayoutParams.height;
            layoutParams.leftMargin = preChildLayoutParams.leftMargin;
            layoutParams.bottomMargin = preChildLayoutParams.bottomMargin;
            view.setLayoutParams(layoutParams);
            view.resetStartPosition();
            // When no item is left to show, the dropped view stays off screen and is not rebound.
            view.setTouchable(false);
        }
        final int startPosition = childTag + 1;
        if (startPosition >= mAdapter.getCount()) {
            return;
        }
        // These are the cards behind the dropped one: with showCount 3 and childTag 4, positions 5
        // and 6 move forward, and 7 is the recycled card already at the back.
        int endPosition = Math.min(childTag + mAdapter.getShowCount() - 1, mAdapter.getCount() - 1);
        for (int i = startPosition; i <= endPosition; i++) {
            View childAt = getChildAt(mAdapter.getViewPosition(i));
            childAt.setZ(childAt.getZ() + 1);
            startOffsetAnimator((GzkCardView) childAt, i - startPosition);
        }
        // From here on, measuring and layout start at the new front card.
        mAdapter.setFirstVisiblePosition(startPosition);

    }


    /**
     * Rebuilds the stack starting at position, with up to getShowCount() items clamped to the end
     * of the list; it does nothing when that position is already at the front.
     */
    public void setPosition(int position) {
        if (mAdapter == null) {
            return;
        }
        if (position == mAdapter.getFirstVisiblePosition()) {
            return;
        }
        int endIndex = position + mAdapter.getShowCount() - 1;
        if (endIndex >= mAdapter.getCount()) {
            endIndex = mAdapter.getCount() - 1;
        }
        setAdapter(mAdapter, position, endIndex);
    }


    /**
     * Moves a card one slot forward in 100 ms: the width grows by two horizontal paddings and the
     * left margin shrinks by one, and the height grows by two vertical paddings and the bottom
     * margin by one. These end values are those of the slot in front, and each card starts 100 ms
     * after the one ahead of it.
     */
    private void startOffsetAnimator(GzkCardView view, int offsetIndex) {
        view.setTouchable(false);
        final MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
        final int startWidth = layoutParams.width;
        final int startHeight = layoutParams.height;
        final int startLeftMargin = layoutParams.leftMargin;
        final int startBottomMargin = layoutParams.bottomMargin;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            layoutParams.width = (int) (startWidth + 2 * cardHorizontalPadding * fraction);
            layoutParams.height = (int) (startHeight + 2 * cardVerticalPadding * fraction);
            layoutParams.leftMargin = (int) (startLeftMargin - cardHorizontalPadding * fraction);
            layoutParams.bottomMargin = (int) (startBottomMargin + cardVerticalPadding * fraction);
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the card that arrives in the front slot becomes draggable;
                // resetStartPosition makes its new slot the snap-back target.
                if (offsetIndex == 0) view.setTouchable(true);
                view.resetStartPosition();
            }
        });
        valueAnimator.setStartDelay(offsetIndex * 100);
        valueAnimator.start();
    }




    /**
     * Receives card events together with the card's data position.
     */
    public interface Callback {

        void onCardRotate(Adapter<?, ? extends ViewBinding> adapter, int position);

        void onCardRotateLeft(Adapter<?, ? extends ViewBinding> adapter, int position);

        void onCardRotateRight(Adapter<?, ? extends ViewBinding> adapter, int position);

        void onCardDrop(Adapter<?, ? extends ViewBinding> adapter, int position, boolean left);
    }


    /**
     * Holds the data list and one cached view binding per slot index; subclasses create bindings
     * and fill them in convert or lightConvert.
     */
    public static abstract class Adapter<T, VH extends ViewBinding> {
        private final List<T> datas;
        private final int showCount;
        /**
         * Data position of the front card.
         */
        private int firstVisiblePosition;
        private int firstVisibleViewIndex;
        private GzkCardLayout parent;
        private List<VH> viewBindings;

        public Adapter(List<T> datas, int showCount) {
            this.datas = datas;
            this.showCount = showCount;
        }

        private void setParent(GzkCardLayout parent) {
            this.parent = parent;
        }

        private int getShowCount() {
            // Caps the stack size at the list size.
            return Math.min(showCount, getCount());
        }

        public void setFirstVisiblePosition(int position) {
            this.firstVisiblePosition = position;
            this.firstVisibleViewIndex = getViewPosition(position);
        }

        private int getFirstVisiblePosition() {
            return firstVisiblePosition;
        }

        private int getFirstVisibleViewIndex() {
            return firstVisibleViewIndex;
        }

        private VH createViewBinding(LayoutInflater inflater, int pos) {
            if (viewBindings == null) {
                viewBindings = new ArrayList<>();
            }
            // Pads the list with nulls so the binding for pos can be stored at that index.
            while (pos >= viewBindings.size()) {
                viewBindings.add(null);
            }
            VH viewBinding = viewBindings.get(pos);
            if (viewBinding == null) {
                viewBinding = onCreateViewBinding(inflater, pos);
                viewBindings.set(pos, viewBinding);
            }
            return viewBinding;
        }


        /**
         * Scans the parent's children for the tag equal to position and returns 0, the front slot,
         * when none matches, so callers that need the exact card check the tag again.
         */
        private int getViewPosition(int position) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                Integer tag = (Integer) childAt.getTag();
                if (tag == position) {
                    return i;
                }
            }
            return 0;
        }

        public void notifyItemChanged(int position) {
            int viewPosition = getViewPosition(position);
            GzkCardView gzkCardView = (GzkCardView) this.parent.getChildAt(viewPosition);
            // Skips positions that are not on screen, since the lookup falls back to child 0.
            if (gzkCardView == null || !Integer.valueOf(position).equals(gzkCardView.getTag())) {
                return;
            }
            lightBindView(position, gzkCardView);
        }

        public abstract VH onCreateViewBinding(LayoutInflater inflater, int pos);

        public abstract void convert(VH viewBinding, T data, int position);

        public abstract void lightConvert(VH viewBinding, T data, int position);

        public T getItem(int position) {
            return datas.get(position);
        }

        public List<T> getData() {
            return datas;
        }

        public int getCount() {
            return datas.size();
        }

        private void lightBindView(int position, GzkCardView gzkCardView) {
            VH targetViewBinding = getViewBindings(gzkCardView);
            if (targetViewBinding == null) {
                return;
            }
            int realPosition = position % datas.size();
            gzkCardView.setTag(realPosition);
            if (realPosition < 0 || realPosition >= datas.size()) {
                return;
            }
            lightConvert(targetViewBinding, datas.get(realPosition), realPosition);
        }

        private void bindView(int position, GzkCardView gzkCardView) {
            VH targetViewBinding = getViewBindings(gzkCardView);
            if (targetViewBinding == null) {
                return;
            }
            int realPosition = position % datas.size();
            // The card is tagged before convert runs, so later lookups by position find it.
            gzkCardView.setTag(realPosition);
            if (realPosition < 0 || realPosition >= datas.size()) {
                return;
            }
            convert(targetViewBinding, datas.get(realPosition), realPosition);
        }

        /**
         * Returns the cached binding whose root sits directly in this card, or null when there is
         * none.
         */
        private VH getViewBindings(GzkCardView cardView) {
            for (VH viewBinding : viewBindings) {
                if (viewBinding != null && viewBinding.getRoot().getParent() == cardView) {
                    return viewBinding;
                }
            }
            return null;
        }
    }

}
