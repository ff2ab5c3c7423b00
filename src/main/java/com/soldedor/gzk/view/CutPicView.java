/*
 * Shows a bitmap scaled to fit inside the padding, with a movable crop rectangle on top, and cuts
 * that region out on request. setBitmap scales the image, centres it in mBitmapRect and starts
 * mRect one touch width inside each edge. A press picks a handle region, and each move then
 * resizes or slides mRect within mBitmapRect. Every change to mRect goes through refresh, which
 * rebuilds the hit regions, the corner brackets and the dimming mask before redrawing.
 * getCutBitmap reads mRect relative to mBitmapRect to slice the scaled bitmap.
 */
package com.soldedor.gzk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.soldedor.gzk.utils.Utils;

public class CutPicView extends View {
    /**
     * Handles a press can grab. getTouchRegion returns one, mTouchRegion keeps it for the whole
     * gesture, and REGION_NONE makes moves do nothing.
     */
    private static final int REGION_NONE = 0;
    private static final int REGION_TOP_LEFT = 1;
    private static final int REGION_TOP_RIGHT = 2;
    private static final int REGION_BOTTOM_LEFT = 3;
    private static final int REGION_BOTTOM_RIGHT = 4;
    private static final int REGION_TOP = 5;
    private static final int REGION_BOTTOM = 6;
    private static final int REGION_LEFT = 7;
    private static final int REGION_RIGHT = 8;
    private static final int REGION_CENTER = 9;

    private final int mLineColor;
    private final int mCornerColor;
    private final int mMaskColor;
    private final int mCornerWidth;
    private final Paint mPaint;
    /**
     * Scaled copy held by this view; setting a null bitmap recycles it.
     */
    private Bitmap mBitmap;
    /**
     * Where the scaled bitmap sits, in view coordinates; moves clamp the crop rectangle to it.
     */
    private final RectF mBitmapRect;
    /**
     * Crop rectangle in view coordinates, changed by touches and mapped back to bitmap pixels by
     * getCutBitmap.
     */
    private final RectF mRect;
    /**
     * Side of each hit square and width of each edge strip. It is also the initial inset, and
     * three of it is the gap an edge drag keeps to the opposite edge.
     */
    private final int mTouchWidth;
    /**
     * Hit regions rebuilt by calcRect from mRect: corner squares, edge strips between them, and
     * the inner centre. All of them lie inside mRect, so a press outside the crop hits nothing.
     */
    private final RectF topLeftRect;
    private final RectF topRightRect;
    private final RectF bottomLeftRect;
    private final RectF bottomRightRect;
    private final RectF topRect;
    private final RectF bottomRect;
    private final RectF leftRect;
    private final RectF rightRect;
    private final RectF centerRect;
    /**
     * Corner bracket strokes, rebuilt by calcPath.
     */
    private final Path mPath;
    /**
     * Four rectangles covering the bitmap outside mRect, filled with the mask colour.
     */
    private final Path maskPath;
    /**
     * mLastX and mLastY hold the previous event for per-event deltas; mDownX and mDownY keep the
     * press point for the touch slop test.
     */
    private float mLastX;
    private float mDownX;
    private float mLastY;
    private float mDownY;
    private final int strokeWidth = 12;
    private final int mTouchSlop;
    private int mTouchRegion;

    public CutPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(Utils.dp2px(context, 1));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setDither(true);
        // 线条颜色
        mLineColor = Color.parseColor("#FFFFFF");
        // 拐角颜色
        mCornerColor = Color.parseColor("#FFFFFF");
        // 遮罩颜色
        mMaskColor = Color.parseColor("#7F000000");
        // 拐角长度
        mCornerWidth = Utils.dp2px(context, 26);
        // 顶点拖拽范围
        mTouchWidth = Utils.dp2px(context, 26);


        mBitmapRect = new RectF();
        mRect = new RectF();
        topLeftRect = new RectF();
        topRightRect = new RectF();
        bottomLeftRect = new RectF();
        bottomRightRect = new RectF();
        topRect = new RectF();
        bottomRect = new RectF();
        leftRect = new RectF();
        rightRect = new RectF();
        centerRect = new RectF();
        mPath = new Path();
        maskPath = new Path();
        // Travel from the press point an axis needs before it starts moving the crop rectangle.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBitmap(Bitmap bitmap) {
        // Null clears the image: the current copy is recycled, onDraw paints transparent, and
        // touches fall back to the default handler.
        if (bitmap == null) {
            if (this.mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            this.mBitmap = null;
            postInvalidate();
            return;
        }

        Matrix matrix = new Matrix();
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int maxHeight = getHeight() - getPaddingBottom() - getPaddingTop();

        // Uniform scale that fits the whole image into the padded area. For example, a 2160x2880
        // bitmap in a 1080x1920 view with no padding gets min(0.5, 0.667) = 0.5 and becomes
        // 1080x1440. The scale comes from the current view size, so the view must already be laid
        // out.
        float bitmapMax = Math.min(maxWidth * 1f / bitmap.getWidth(), maxHeight * 1f / bitmap.getHeight());
        matrix.postScale(bitmapMax, bitmapMax);

        mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The bitmap passed in is recycled or kept as mBitmap, so the caller must not use it afterwards.
        if (mBitmap != bitmap) {
            bitmap.recycle();
        }
        // Centres the scaled bitmap in the padded area; in the example, left = 0 and top = (1920 -
        // 1440) / 2 = 240.
        int bitmapLeft = (getWidth() - getPaddingLeft() - getPaddingRight() - mBitmap.getWidth()) / 2 + getPaddingLeft();
        int bitmapTop = (getHeight() - getPaddingBottom() - getPaddingTop() - mBitmap.getHeight()) / 2 + getPaddingTop();

        mBitmapRect.set(bitmapLeft, bitmapTop, bitmapLeft + mBitmap.getWidth(), bitmapTop + mBitmap.getHeight());
        // The crop starts one touch width inside every bitmap edge.
        mRect.set(bitmapLeft + mTouchWidth, bitmapTop + mTouchWidth, bitmapLeft + mBitmap.getWidth() - mTouchWidth, bitmapTop + mBitmap.getHeight() - mTouchWidth);

        refresh();
    }

    public Bitmap getCutBitmap() {
        // Returns null when there is no image or the crop is empty.
        if (mBitmap == null || mRect == null || mRect.width() <= 0 || mRect.height() <= 0) {
            return null;
        }
        // Translates the crop from view coordinates into pixels of the scaled bitmap, truncating
        // float edges to int. The result therefore has the on-screen resolution.
        int left = (int) (mRect.left - mBitmapRect.left);
        int top = (int) (mRect.top - mBitmapRect.top);
        return Bitmap.createBitmap(mBitmap, left, top, (int) mRect.width(), (int) mRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no image, the view clears to transparent and skips the crop overlay.
        if (mBitmap == null) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        // Black fills the area around the centred image, then the bitmap and overlay are drawn on
        // top.
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(mBitmap, mBitmapRect.left, mBitmapRect.top, null);
        drawCutRect(canvas);
    }

    private void drawCutRect(Canvas canvas) {
        // Style is set here because the previous call left mPaint in FILL for the mask.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mLineColor);
        canvas.drawRect(mRect, mPaint);

        // Grid lines at one and two thirds of the crop's height and width.
        canvas.drawLine(mRect.left, mRect.top + mRect.height() / 3, mRect.left + mRect.width(), mRect.top + mRect.height() / 3, mPaint);
        canvas.drawLine(mRect.left, mRect.top + mRect.height() * 2 / 3, mRect.left + mRect.width(), mRect.top + mRect.height() * 2 / 3, mPaint);
        canvas.drawLine(mRect.left + mRect.width() / 3, mRect.top, mRect.left + mRect.width() / 3, mRect.top + mRect.height(), mPaint);
        canvas.drawLine(mRect.left + mRect.width() * 2 / 3, mRect.top, mRect.left + mRect.width() * 2 / 3, mRect.top + mRect.height(), mPaint);

        // The thin width is saved and restored around the wide corner stroke, so the border and
        // grid keep it on the next frame.
        float tempWidth = mPaint.getStrokeWidth();
        mPaint.setStrokeWidth(12);
        mPaint.setColor(mCornerColor);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStrokeWidth(tempWidth);

        // The mask is filled last, dimming everything outside the crop.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        canvas.drawPath(maskPath, mPaint);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is chosen once, on press, from the hit regions as they stand at that
                // moment.
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mTouchRegion = getTouchRegion((int) mDownX, (int) mDownY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, so each move adds only the new
                // travel.
                float moveX = event.getX() - mLastX;
                float moveY = event.getY() - mLastY;
                mLastX = event.getX();
                mLastY = event.getY();
                // Each axis is applied only after the total travel from the press on that axis
                // reaches the touch slop. With a slop of 8, a drag 10 px right and 3 px down moves
                // only horizontally.
                if (Math.abs(mLastX - mDownX) >= mTouchSlop || Math.abs(mLastY - mDownY) >= mTouchSlop) {
                    move(Math.abs(mLastX - mDownX) >= mTouchSlop ? moveX : 0, Math.abs(mLastY - mDownY) >= mTouchSlop ? moveY : 0);
                }
                break;
        }
        return true;
    }

    private int getTouchRegion(int x, int y) {
        // Regions are tested in this order and the first match wins. RectF.contains includes left
        // and top but excludes right and bottom, so a shared border belongs to one region.
        if (centerRect.contains(x, y)) {
            return REGION_CENTER;
        }
        if (topLeftRect.contains(x, y)) {
            return REGION_TOP_LEFT;
        }
        if (topRightRect.contains(x, y)) {
            return REGION_TOP_RIGHT;
        }
        if (topRect.contains(x, y)) {
            return REGION_TOP;
        }
        if (bottomLeftRect.contains(x, y)) {
            return REGION_BOTTOM_LEFT;
        }
        if (bottomRightRect.contains(x, y)) {
            return REGION_BOTTOM_RIGHT;
        }
        if (bottomRect.contains(x, y)) {
            return REGION_BOTTOM;
        }
        if (leftRect.contains(x, y)) {
            return REGION_LEFT;
        }
        if (rightRect.contains(x, y)) {
            return REGION_RIGHT;
        }
        return REGION_NONE;
    }

    private void move(float xOffset, float yOffset) {
        // Corner handles move their two adjacent edges, edge strips move one edge, and the centre
        // translates the whole rectangle. A press outside every region returns before refresh.
        switch (mTouchRegion) {
            case REGION_NONE:
                return;
            case REGION_TOP_LEFT:
                moveRectTop(yOffset);
                moveRectLeft(xOffset);
                break;
            case REGION_TOP_RIGHT:
                moveRectTop(yOffset);
                moveRectRight(xOffset);
                break;
            case REGION_BOTTOM_LEFT:
                moveRectBottom(yOffset);
                moveRectLeft(xOffset);
                break;
            case REGION_BOTTOM_RIGHT:
                moveRectBottom(yOffset);
                moveRectRight(xOffset);
                break;
            case REGION_TOP:
                moveRectTop(yOffset);
                break;
            case REGION_BOTTOM:
                moveRectBottom(yOffset);
                break;
            case REGION_LEFT:
                moveRectLeft(xOffset);
                break;
            case REGION_RIGHT:
                moveRectRight(xOffset);
                break;
            case REGION_CENTER:
                moveRect(xOffset, yOffset);
                break;
        }
        refresh();
    }

    /**
     * Clamps each offset so the rectangle stays inside the bitmap at its current size. For
     * example, with left 100, bitmap left 40 and xOffset -80, the offset becomes -60 and the
     * rectangle lands exactly on 40.
     */
    private void moveRect(float xOffset, float yOffset) {
        if (mRect.left + xOffset < mBitmapRect.left) {
            xOffset = mBitmapRect.left - mRect.left;
        }
        if (mRect.right + xOffset > mBitmapRect.right) {
            xOffset = mBitmapRect.right - mRect.right;
        }
        if (mRect.top + yOffset < mBitmapRect.top) {
            yOffset = mBitmapRect.top - mRect.top;
        }
        if (mRect.bottom + yOffset > mBitmapRect.bottom) {
            yOffset = mBitmapRect.bottom - mRect.bottom;
        }
        mRect.offset(xOffset, yOffset);
    }

    /**
     * The top is clamped to the bitmap's top and otherwise kept at least three touch widths above
     * bottom. With a 78 px touch width, bottom 600 and top 350, an offset of +200 sets top to 600
     * - 234 = 366.
     */
    private void moveRectTop(float yOffset) {
        if (mRect.top + yOffset < mBitmapRect.top) {
            mRect.top = mBitmapRect.top;
        } else if (mRect.top + yOffset + mTouchWidth * 3 > mRect.bottom) {
            mRect.top = mRect.bottom - mTouchWidth * 3;
        } else {
            mRect.top += yOffset;
        }
    }

    /**
     * Same rule along x: left is clamped to the bitmap's left and kept three touch widths left of
     * right.
     */
    private void moveRectLeft(float xOffset) {
        if (mRect.left + xOffset < mBitmapRect.left) {
            mRect.left = mBitmapRect.left;
        } else if (mRect.left + xOffset + mTouchWidth * 3 > mRect.right) {
            mRect.left = mRect.right - mTouchWidth * 3;
        } else {
            mRect.left += xOffset;
        }
    }

    /**
     * Mirror of moveRectTop: bottom is clamped to the bitmap's bottom and kept three touch widths
     * below top.
     */
    private void moveRectBottom(float yOffset) {
        if (mRect.bottom + yOffset > mBitmapRect.bottom) {
            mRect.bottom = mBitmapRect.bottom;
        } else if (mRect.bottom + yOffset - mTouchWidth * 3 < mRect.top) {
            mRect.bottom = mRect.top + mTouchWidth * 3;
        } else {
            mRect.bottom += yOffset;
        }
    }

    /**
     * Right is clamped to the bitmap's right and kept three touch widths right of left.
     */
    private void moveRectRight(float xOffset) {
        if (mRect.right + xOffset > mBitmapRect.right) {
            mRect.right = mBitmapRect.right;
        } else if (mRect.right + xOffset - mTouchWidth * 3 < mRect.left) {
            mRect.right = mRect.left + mTouchWidth * 3;
        } else {
            mRect.right += xOffset;
        }
    }

    /**
     * The top-left square is one touch width each way, and the other corners are copies shifted by
     * the crop size minus one touch width. Edge strips fill the gaps between corners and the
     * centre is what remains. The method is always called with mRect, which the offsets read
     * directly.
     */
    private void calcRect(RectF rectF) {
        centerRect.set(rectF.left + mTouchWidth, rectF.top + mTouchWidth, rectF.right - mTouchWidth, rectF.bottom - mTouchWidth);

        topLeftRect.set(rectF.left, rectF.top, rectF.left + mTouchWidth, rectF.top + mTouchWidth);

        offsetRect(topRightRect, topLeftRect, mRect.width() - mTouchWidth, 0);

        offsetRect(bottomLeftRect, topLeftRect, 0, mRect.height() - mTouchWidth);

        offsetRect(bottomRightRect, topLeftRect, mRect.width() - mTouchWidth, mRect.height() - mTouchWidth);

        topRect.set(rectF.left + mTouchWidth, rectF.top, rectF.right - mTouchWidth, rectF.top + mTouchWidth);

        offsetRect(bottomRect, topRect, 0, mRect.height() - mTouchWidth);

        leftRect.set(rectF.left, rectF.top + mTouchWidth, rectF.left + mTouchWidth, rectF.bottom - mTouchWidth);

        offsetRect(rightRect, leftRect, mRect.width() - mTouchWidth, 0);
    }

    /**
     * Each corner gets an L of two strokes mCornerWidth long, inset 6 px from the crop edges. A
     * separate moveTo per corner keeps the four brackets unconnected.
     */
    private void calcPath() {
        mPath.reset();
        // 左上角
        mPath.moveTo(mRect.left + 6f, mRect.top + mCornerWidth + 6f);
        mPath.lineTo(mRect.left + 6f, mRect.top + 6f);
        mPath.lineTo(mRect.left + mCornerWidth + 6f, mRect.top + 6f);
        // 右上角
        mPath.moveTo(mRect.right - mCornerWidth - 6f, mRect.top + 6f);
        mPath.lineTo(mRect.right - 6f, mRect.top + 6f);
        mPath.lineTo(mRect.right - 6f, mRect.top + mCornerWidth + 6f);
        // 右下角
        mPath.moveTo(mRect.right - 6f, mRect.bottom - mCornerWidth - 6f);
        mPath.lineTo(mRect.right - 6f, mRect.bottom - 6f);
        mPath.lineTo(mRect.right - mCornerWidth - 6f, mRect.bottom - 6f);
        // 左下角
        mPath.moveTo(mRect.left + mCornerWidth + 6f, mRect.bottom - 6f);
        mPath.lineTo(mRect.left + 6f, mRect.bottom - 6f);
        mPath.lineTo(mRect.left + 6f, mRect.bottom - mCornerWidth - 6f);

        // Left and right strips span the bitmap's full height, while top and bottom strips span
        // only between them. The four pieces therefore tile the area outside mRect without
        // overlapping.
        maskPath.reset();
        // 左侧矩形
        maskPath.addRect(mBitmapRect.left, mBitmapRect.top,
                mRect.left, mBitmapRect.bottom, Path.Direction.CW);
        // 上方矩形
        maskPath.addRect(mRect.left, mBitmapRect.top, mRect.right, mRect.top, Path.Direction.CW);
        // 右侧矩形
        maskPath.addRect(mRect.right, mBitmapRect.top,
                mBitmapRect.right, mBitmapRect.bottom, Path.Direction.CW);
        // 下方矩形
        maskPath.addRect(mRect.left, mRect.bottom, mRect.right, mBitmapRect.bottom, Path.Direction.CW);

    }

    /**
     * Writes into dest a copy of rectF translated by the offsets, leaving rectF unchanged.
     */
    private void offsetRect(RectF dest, RectF rectF, float offsetX, float offsetY) {
        dest.set(rectF.left + offsetX, rectF.top + offsetY, rectF.right + offsetX, rectF.bottom + offsetY);
    }

    /**
     * Hit regions and paths must match mRect before the redraw; postInvalidate also works off the
     * UI thread.
     */
    private void refresh() {
        calcRect(mRect);
        calcPath();
        postInvalidate();
    }
}
