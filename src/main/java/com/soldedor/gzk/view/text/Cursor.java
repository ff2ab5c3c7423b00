/*
 * Draws one selection handle, a circle with one squared corner, in its own popup window, and turns
 * drags on it into selection updates. SelectAbility creates two of these, places them with show
 * using text-layout coordinates, and flips their shape with changeDirection when the two ends
 * cross. It receives their touches through handleTouch.
 */
package com.soldedor.gzk.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldedor.gzk.utils.Utils;

public class Cursor extends View {

    //左右padding
    private final int mPadding = 25;
    /**
     * 是否是开始按钮
     */
    private boolean isStart;
    private Paint mPaint;
    private int mCircleRadius;
    private int mWidth;
    private PopupWindow mPopupWindow;
    private SelectAbility mHelper;
    private float mTextX;
    private int mTextY;
    private float mStartX;
    private float mStartY;
    /**
     * Window position of the text view, refreshed by each show call and read by getExtraX and
     * getExtraY.
     */
    private final int[] mTempCoors = new int[2];

    public Cursor(Context context) {
        super(context);
    }

    public Cursor(boolean isStart, SelectAbility helper) {
        super(helper.getContext());
        mHelper = helper;
        this.isStart = isStart;
        mCircleRadius = Utils.dp2px(getContext(), 24) / 2;
        mWidth = mCircleRadius * 2;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mHelper.getCursorColor());

        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setClippingEnabled(false);
        // The extra 50 pixels leave mPadding on each side of the circle.
        mPopupWindow.setWidth(mWidth + 50);
        mPopupWindow.setHeight(mCircleRadius * 2 + 12);
    }

    public boolean isStart() {
        return isStart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mCircleRadius + mPadding, mCircleRadius, mCircleRadius, mPaint);
        // The square fills the top-right quadrant, so the point that marks the text is the corner
        // (2r + mPadding, 0); an end handle uses the corner (mPadding, 0) instead.
        if (isStart) {
            canvas.drawRect(mCircleRadius + mPadding, 0, mCircleRadius * 2 + mPadding, mCircleRadius, mPaint);
        } else {
            canvas.drawRect(mPadding, 0, mCircleRadius + mPadding, mCircleRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // map the drag onto the text view's coordinates and let the helper handle it
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TextView pager = mHelper.getTextView();
            int startOffset = mHelper.getStartCursor() == this ? mHelper.getStartOffset() : mHelper.getEndOffset();
            Layout layout = pager.getLayout();
            // On press, record where this handle's offset sits in text-view coordinates and where
            // the finger is on screen; raw screen coordinates are not shifted when the popup moves
            // under the finger.
            mTextX = layout.getPrimaryHorizontal(startOffset) + pager.getPaddingStart();
            mTextY = (int) TextLayoutUtil.getLineBottom(pager, layout.getLineForOffset(startOffset));
            mStartX = event.getRawX();
            mStartY = event.getRawY();
        }
        float rowX = event.getRawX() - mStartX;
        float rowY = event.getRawY() - mStartY;
        // Each event becomes that anchor plus the finger's total movement, e.g. anchor (120, 48)
        // and a drag of (30, -10) gives (150, 38).
        event.setLocation(mTextX + rowX, mTextY + rowY);
        mHelper.handleTouch(event, this);
        return true;
    }

    public void changeDirection() {
        isStart = !isStart;
        invalidate();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void show(int x, int y) {
        mHelper.getTextView().getLocationInWindow(mTempCoors);
        int offsetWidth;
        if (isStart) {
            // A start handle is shifted left by its width so its corner lands on x. With window x
            // 100, left padding 16 and r 36, x 40 places the popup at 40 - 72 + 100 - 25 + 16 = 59
            // and the corner at 59 + 72 + 25 = 156.
            offsetWidth = mWidth;
        } else {
            offsetWidth = 0;
        }

        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(
                    mHelper.getTextView(),
                    Gravity.NO_GRAVITY,
                    x - offsetWidth + getExtraX(),
                    y + getExtraY()
            );
        } else {
            mPopupWindow.update(
                    x - offsetWidth + getExtraX(),
                    y + getExtraY(),
                    -1,
                    -1
            );
        }
    }

    public int getExtraX() {
        return mTempCoors[0] - mPadding + mHelper.getTextView().getPaddingLeft();
    }

    public int getExtraY() {
        return mTempCoors[1] + mHelper.getTextView().getPaddingTop();
    }
}
