/*
 * A single card in the stack that the user can drag while it is touchable: horizontal drag first
 * tilts it around its bottom center and then slides it, and vertical drag moves it, all by
 * changing layout margins and rotation. Releasing a fully tilted card calls startDropAnimator,
 * which slides the card past the parent's edge and then reports onCardDrop; releasing earlier
 * animates rotation and margins back to the values saved by resetStartPosition. Every rotation
 * change is reported to the Callback, with the two full tilts told apart. The card needs a parent
 * that uses MarginLayoutParams, as GzkCardLayout provides.
 */
package com.soldedor.gzk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldedor.gzk.utils.Utils;

public class GzkCardView extends FrameLayout {


    /**
     * Tilt in degrees reached at full drag, and also the threshold for dropping on release.
     */
    private final int mMaxAngle = 10;
    private float mStartX;
    private float mStartY;
    /**
     * Slot margins saved by resetStartPosition, used as the snap-back target.
     */
    private int mStartLeft;
    private int mStartBottom;
    /**
     * Last finger position, so each move applies a delta rather than a total.
     */
    private float mMoveX;
    private float mMoveY;
    private ValueAnimator rotationAnimator;
    private ValueAnimator verticalAnimator;
    private ValueAnimator horizontalAnimator;
    /**
     * Horizontal drag distance of 50 dp over which the tilt goes from 0 to mMaxAngle.
     */
    private int mRotationX;
    private int mTouchSlop;
    private boolean mInterceptFlag;
    private boolean mTouchable;
    private Callback callback;

    public GzkCardView(Context context) {
        this(context, null);
    }

    public GzkCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRotationX = Utils.dp2px(context, 50);
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    /**
     * Takes the gesture from the children only once the finger has moved past the touch slop and
     * mostly sideways, so taps and vertical movement reach the content. A new press cancels any
     * snap-back and puts the card at its start spot at once.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mTouchable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInterceptFlag = false;
                stopResetAnimators();
                mStartX = ev.getRawX();
                mStartY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = Math.abs(ev.getRawX() - mStartX);
                float dY = Math.abs(ev.getRawY() - mStartY);
                if ((dY > mTouchSlop || dX > mTouchSlop) && dX > dY) {
                    mInterceptFlag = true;
                    // Delta tracking starts here, so the distance crossed before interception is
                    // not applied to the margins.
                    mMoveX = ev.getRawX();
                    mMoveY = ev.getRawY();
                }
                break;
        }
        return mInterceptFlag;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchable) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getRawX();
                mStartY = event.getRawY();
                mMoveY = event.getRawY();
                mMoveX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                float moveOffsetX = event.getRawX() - mStartX;
                float absMoveOffsetX = Math.abs(moveOffsetX);
                // Within 50 dp the tilt follows the offset from the press: 25 dp to the right
                // gives 25 / 50 * 10 = 5 degrees.
                if (absMoveOffsetX <= mRotationX) {
                    float rotation = moveOffsetX / mRotationX * mMaxAngle;
                    setRotation(rotation);
                } else {
                    // Past 50 dp the tilt is pinned at plus or minus 10, and further motion moves
                    // the left margin by each delta.
                    float rotation = getRotation();
                    if (Math.abs(rotation) != mMaxAngle) {
                        setRotation(rotation > 0 ? mMaxAngle : -mMaxAngle);
                    }
                    moveOffsetX = event.getRawX() - mMoveX;
                    layoutParams.leftMargin = (int) (layoutParams.leftMargin + moveOffsetX);
                }
                mMoveX = event.getRawX();
                float moveOffsetY = event.getRawY() - mMoveY;
                // A finger moving down lowers bottomMargin, so the card follows the finger.
                layoutParams.bottomMargin = (int) (layoutParams.bottomMargin - moveOffsetY);
                mMoveY = event.getRawY();
                setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_CANCEL:
                startResetAnimators();
                break;
            case MotionEvent.ACTION_UP:
                // Only a card pinned at full tilt is dropped, toward the side it leans.
                if (Math.abs(getRotation()) < mMaxAngle) {
                    startResetAnimators();
                } else {
                    startDropAnimator(getRotation() > 0);
                }
                break;
        }
        return true;
    }

    /**
     * b true animates the left margin to the parent's width, off the right edge, and false to
     * minus that width, over 200 ms while the tilt moves to plus or minus 10; the callback gets b
     * once the animation ends. The card must be attached to a parent.
     */
    public void startDropAnimator(boolean b) {
        ViewGroup parent = (ViewGroup) getParent();
        int parentWidth = parent.getWidth();
        final MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        int startLeft = layoutParams.leftMargin;
        int endLeft = b ? parentWidth : -parentWidth;
        float startRotation = getRotation();
        float endRotation = b ? mMaxAngle : -mMaxAngle;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startLeft, endLeft);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            setRotation(startRotation + (endRotation - startRotation) * fraction);
            layoutParams.leftMargin = (int) animation.getAnimatedValue();
            setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onCardDrop(GzkCardView.this, b);
                }
            }
        });
        valueAnimator.start();
    }

    private void startResetAnimators() {
        resetRotation();
        resetLeftAndRight();
        resetTopAndBottom();
    }

    private void stopResetAnimators() {
        stopRotation();
        stopLeftAndRight();
        stopTopAndBottom();
    }

    private void resetRotation() {
        // Animates the tilt back to zero over a time that depends on the current tilt.
        rotationAnimator = ValueAnimator.ofFloat(getRotation(), 0);
        rotationAnimator.setDuration(getDuration());
        rotationAnimator.addUpdateListener(animation -> setRotation((float) animation.getAnimatedValue()));
        rotationAnimator.start();
    }

    private void stopRotation() {
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        setRotation(0);
    }


    private void resetTopAndBottom() {
        final MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        verticalAnimator = ValueAnimator.ofInt(layoutParams.bottomMargin, mStartBottom);
        verticalAnimator.setDuration(getDuration());
        verticalAnimator.addUpdateListener(animation -> {
            layoutParams.bottomMargin = (int) animation.getAnimatedValue();
            setLayoutParams(layoutParams);
        });
        verticalAnimator.start();
    }

    /**
     * Cancels the animation and jumps straight to the saved margin, not to the animated value.
     */
    private void stopTopAndBottom() {
        if (verticalAnimator != null && verticalAnimator.isRunning()) {
            verticalAnimator.cancel();
        }
        final MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.bottomMargin = mStartBottom;
        setLayoutParams(layoutParams);
    }


    private void resetLeftAndRight() {
        final MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        horizontalAnimator = ValueAnimator.ofInt(layoutParams.leftMargin, mStartLeft);
        horizontalAnimator.setDuration(getDuration());
        horizontalAnimator.addUpdateListener(animation -> {
            layoutParams.leftMargin = (int) animation.getAnimatedValue();
            setLayoutParams(layoutParams);
        });
        horizontalAnimator.start();
    }


    private void stopLeftAndRight() {
        if (horizontalAnimator != null && horizontalAnimator.isRunning()) {
            horizontalAnimator.cancel();
        }
        final MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = mStartLeft;
        setLayoutParams(layoutParams);
    }

    /**
     * Snap-back time scales with the tilt: 5 degrees gives 5 / 10 * 200 = 100 ms, and no tilt
     * gives 0.
     */
    private long getDuration() {
        return (long) (Math.abs(getRotation()) / mMaxAngle * 200);
    }


    @Override
    public void setRotation(float rotation) {
        // With the pivot at the bottom center, that point stays fixed while the top swings.
        setPivotX(getWidth() / 2.0f);
        setPivotY(getHeight());
        super.setRotation(rotation);
        if (callback != null) {
            // The comparison is exact, so only the pinned plus or minus 10 set in onTouchEvent
            // counts as a full tilt.
            if (rotation == mMaxAngle) callback.onCardRotateRight(this);
            else if (rotation == -mMaxAngle) callback.onCardRotateLeft(this);
            else callback.onCardRotate(this);
        }
    }


    /**
     * Call this after the layout params hold the slot margins, because a later snap-back returns
     * to these values.
     */
    public void resetStartPosition() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        mStartLeft = layoutParams.leftMargin;
        mStartBottom = layoutParams.bottomMargin;
    }


    public interface Callback {
        void onCardRotate(GzkCardView v);

        void onCardRotateLeft(GzkCardView v);

        void onCardRotateRight(GzkCardView v);

        void onCardDrop(GzkCardView view, boolean left);
    }
}
