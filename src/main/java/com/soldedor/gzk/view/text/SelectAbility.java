/*
 * Adds long-press text selection to a RichTextView, with two draggable handles, a magnifier and a
 * callback that reports the chosen range. A press stores mDownEvent, and a long click then enters
 * SELECTING and selects the pressed character. Further moves, from the text view's touch listener
 * or a handle's onTouchEvent, move the end offset, and release enters SELECTED and reports the
 * range. A later press on the text rather than on a handle goes through CANCEL back to DEFAULT and
 * clears everything. Offsets, cursors and state are shared by all these paths.
 */
package com.soldedor.gzk.view.text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Magnifier;
import android.widget.TextView;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.RichTextView;

/**
 * @Description: 选中能力
 */
public class SelectAbility extends TextAbilityAdapter {

    //无效偏移值
    private static final int INVALID_OFFSET = -1;
    //选中开始偏移量
    private int mStartOffset = INVALID_OFFSET;
    //选中结束偏移量
    private int mEndOffset = INVALID_OFFSET;
    //放大镜的半径
    private static int mMagnifierRadius;
    //光标颜色
    private int mCursorColor = Color.parseColor("#FF179E7E");
    //选中区域的背景颜色
    private int mSelectedColor;
    private OnSelectCallback callback;
    private Cursor mStartCursor;
    private Cursor mEndCursor;
    private MotionEvent mDownEvent;
    //长按时是否全选文字
    private boolean mSelectAllFlag;
    private Magnifier magnifier;
    private State mState = State.DEFAULT;
    private TouchView touchView;
    private RichTextView textView;
    private boolean mAttachListenerAdded;

    public int getStartOffset() {
        return mStartOffset;
    }

    public int getEndOffset() {
        return mEndOffset;
    }

    public Cursor getStartCursor() {
        return mStartCursor;
    }

    /**
     * mMagnifierRadius is static, so each call to with sets it for every instance, to 50dp in the
     * given context.
     */
    public static SelectAbility with(RichTextView textView) {
        SelectAbility ability = new SelectAbility();
        ability.textView = textView;
        mMagnifierRadius = Utils.dp2px(textView.getContext(), 50);
        return ability;
    }

    public SelectAbility bgColor(String color) {
        mSelectedColor = Color.parseColor(color);
        return this;
    }

    public SelectAbility cursorColor(String color) {
        mCursorColor = Color.parseColor(color);
        return this;
    }

    public SelectAbility selectAll() {
        mSelectAllFlag = true;
        return this;
    }

    public SelectAbility selectCallback(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void apply() {
        super.apply();
        setMagnifier(textView);
        // Normal mode: every touch is forwarded with no cursor, and false is returned so the text
        // view still sees the press and can fire the long click below.
        if (!mSelectAllFlag) {
            textView.setOnTouchListener((v, event) -> {
                handleTouch(event, null);
                return false;
            });
            textView.setOnLongClickListener(v -> {
                if (mState == State.DEFAULT) {
                    mState = State.SELECTING;
                    // Selection starts from the stored press position, because the long-click
                    // callback has no event of its own.
                    handleSelectingState(mDownEvent);
                }
                return true;
            });
        } else {
            // Select-all mode: a long click selects the whole text at once and goes straight to
            // SELECTED. Only then is the touch listener installed, so earlier touches never reach
            // handleTouch.
            textView.setOnLongClickListener(v -> {
                mStartOffset = 0;
                // The end is exclusive, so the length covers the last character.
                mEndOffset = textView.getText().length();
                showSelectArea();
                showCursor();
                showPop();
                mState = State.SELECTED;
                textView.setOnTouchListener((v1, event) -> {
                    handleTouch(event, null);
                    return false;
                });
                return true;
            });
        }
        registerTouchView();
        // apply runs again on every reattach, but the attach listener is added only once, so
        // listeners never stack.
        if (mAttachListenerAdded) {
            return;
        }
        mAttachListenerAdded = true;
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                apply();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detaching drops the selection and leaves the shared touch view; reattaching
                // registers again through apply.
                reset();
                if (touchView != null) {
                    touchView.unregister(SelectAbility.this);
                }
            }
        });
    }

    private void registerTouchView() {
        // Nothing is registered unless the context is an Activity with a window.
        ViewGroup decorView = null;
        if (textView.getContext() instanceof Activity) {
            Window window = ((Activity) textView.getContext()).getWindow();
            if (window != null) {
                decorView = (ViewGroup) window.getDecorView();
            }
        }
        if (decorView == null) {
            return;
        }
        int count = decorView.getChildCount();
        touchView = null;
        if (count != 0) {
            // Reuses a TouchView already among the decor view's direct children, so abilities in
            // the same activity share one; otherwise a screen-sized one is added.
            for (int i = 0; i < count; i++) {
                if (decorView.getChildAt(i) instanceof TouchView) {
                    touchView = (TouchView) decorView.getChildAt(i);
                    break;
                }
            }
        }
        if (touchView == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    Utils.getScreenWidth(textView.getContext()),
                    Utils.getScreenHeight(textView.getContext())
            );
            touchView = new TouchView(textView.getContext());
            decorView.addView(touchView, params);
        }
        touchView.register(this);
    }

    public void reset() {
        // The cancel callback fires here even when nothing was selected.
        mState = State.DEFAULT;
        mStartOffset = INVALID_OFFSET;
        mEndOffset = INVALID_OFFSET;
        hidePop();
        hideMagnifier();
        hideCursor();
        hideSelectArea();
    }

    public void showPop() {
        if (mStartOffset != INVALID_OFFSET && mEndOffset != INVALID_OFFSET) {
            if (callback != null) {
                // Reported in ascending order because a backward drag can leave mStartOffset
                // larger than mEndOffset, e.g. start 5 and end 2 are reported as (2, 5).
                callback.onSelectedText(Math.min(mStartOffset, mEndOffset), Math.max(mStartOffset, mEndOffset));
            }
        }
    }

    public void hidePop() {
        if (callback != null) {
            callback.onCancelSelect();
        }
    }

    private void setMagnifier(View view) {
        // API 29 and up get a round magnifier of twice the radius, zoomed 1.5 times, with a
        // stroked outline. API 28 gets the platform default. Lower levels leave magnifier null,
        // which hideMagnifier checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Magnifier.Builder builder = new Magnifier.Builder(view);
            //放大镜形状
            Drawable drawable = ShapeUtils.createStrokeShape("#FFB3B3B5", 4, mMagnifierRadius);
            builder.setOverlay(drawable);
            builder.setInitialZoom(1.5f);
            builder.setCornerRadius(mMagnifierRadius);
            builder.setClippingEnabled(true);
            builder.setSize(2 * mMagnifierRadius, 2 * mMagnifierRadius);
            magnifier = builder.build();
            magnifier.setZoom(1.5f);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            magnifier = new Magnifier(view);
        }
    }

    void handleTouch(MotionEvent event, Cursor cursor) {
        //只要拖动了头部的Cursor，那就说明准备要交换选中的Cursor。注意：一定要放在event.getAction()的switch之前
        if (cursor == mStartCursor) {
            Cursor temp = mStartCursor;
            mStartCursor = mEndCursor;
            mEndCursor = temp;
            int t = mStartOffset;
            mStartOffset = mEndOffset;
            mEndOffset = t;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press while a selection is shown either grabs a handle and continues the
                // selection at once, or hits the text; the latter hides the popup and waits for
                // release to clear the selection.
                if (mState == State.SELECTED) {
                    mState = cursor != null ? State.SELECTING : State.CANCEL;
                    if (mState == State.SELECTING) {
                        handleSelectingState(event);
                    }
                    if (mState == State.CANCEL) {
                        handleCancelState();
                    }
                }
                // obtain keeps a copy of the event, which the long-click listener reads later.
                mDownEvent = MotionEvent.obtain(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == State.SELECTING) {
                    handleSelectingState(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mState == State.SELECTING) {
                    mState = State.SELECTED;
                    handleSelectedState();
                } else if (mState == State.CANCEL) {
                    handleDefaultState(true);
                }
                break;
        }
        // While the state is anything but DEFAULT, the parent may not take over the gesture, e.g.
        // to scroll.
        textView.getParent().requestDisallowInterceptTouchEvent(mState != State.DEFAULT);
    }

    /**
     * cancelShowMenu decides whether onCancelSelect is sent. hideSelectArea also clears both
     * offsets, so the next selection starts fresh.
     */
    public void handleDefaultState(boolean cancelShowMenu) {
        mState = State.DEFAULT;
        hideSelectArea();
        hideCursor();
        hideMagnifier();
        if (cancelShowMenu) {
            hidePop();
        }
    }

    private void handleSelectingState(MotionEvent event) {
        // Converts the touch to layout coordinates; handle events arrive already mapped into
        // text-view space by Cursor.onTouchEvent.
        int x = (int) (event.getX() - textView.getPaddingStart());
        int y = (int) (event.getY() - textView.getPaddingTop());
        int offset = TextLayoutUtil.getPreciseOffset(textView, x, y);
        if (offset >= textView.getText().length()) {
            //防止数组越界
            return;
        }
        //增加游标
        if (mStartOffset == INVALID_OFFSET && mEndOffset == INVALID_OFFSET) {
            // The first hit selects one character, e.g. offset 5 gives [5, 6).
            mStartOffset = offset;
            mEndOffset = mStartOffset + 1;
            showSelectArea();
            showCursor();
        } else if (offset != mEndOffset && offset != mStartOffset) {//增加选中文字
            // Later hits move only the end. A hit equal to either end is ignored, so the range
            // never becomes empty; e.g. start 5 and a drag to 2 selects [2, 5).
            mEndOffset = offset;
            showSelectArea();
            showCursor();
        }
        showMagnifier(event);
        // The popup stays hidden for as long as the selection is changing.
        hidePop();
    }

    private void handleSelectedState() {
        hideMagnifier();
        showPop();
    }

    private void handleCancelState() {
        hidePop();
    }

    private void showSelectArea() {
        textView.select(Math.min(mStartOffset, mEndOffset), Math.max(mStartOffset, mEndOffset), mSelectedColor);
    }

    private void hideSelectArea() {
        textView.cancelSelect();
        mStartOffset = INVALID_OFFSET;
        mEndOffset = INVALID_OFFSET;
    }

    private void showCursor() {
        // The cursor at the lower offset is drawn as a start handle. When the order flips, both
        // cursors change direction together, so one start and one end remain.
        if (mStartCursor == null) {
            mStartCursor = new Cursor(mStartOffset < mEndOffset, this);
        } else {
            //改变开始游标的方向
            boolean isStart = mStartOffset < mEndOffset;
            if (mStartCursor.isStart() != isStart) {
                mStartCursor.changeDirection();
                mEndCursor.changeDirection();
            }
        }

        if (mEndCursor == null) {
            mEndCursor = new Cursor(mStartOffset > mEndOffset, this);
        } else {
            //改变结束游标的方向
            boolean isStart = mStartOffset > mEndOffset;
            if (mEndCursor.isStart() != isStart) {
                mEndCursor.changeDirection();
                mStartCursor.changeDirection();
            }
        }

        // Each handle is placed at its offset's horizontal position, on the bottom of that
        // offset's line, in layout coordinates that Cursor.show turns into window coordinates.
        Layout layout = textView.getLayout();
        int startLineBottom = (int) textView.getLineBottom(layout.getLineForOffset(mStartOffset));
        int endLineBottom = (int) textView.getLineBottom(layout.getLineForOffset(mEndOffset));

        mStartCursor.show((int) layout.getPrimaryHorizontal(mStartOffset), startLineBottom);
        mEndCursor.show((int) layout.getPrimaryHorizontal(mEndOffset), endLineBottom);
    }

    private void hideCursor() {
        if (mStartCursor != null) {
            mStartCursor.dismiss();
        }
        if (mEndCursor != null) {
            mEndCursor.dismiss();
        }
    }

    private void showMagnifier(MotionEvent event) {
        int[] temp = new int[2];
        textView.getLocationOnScreen(temp);
        float x = event.getX();
        float y = event.getY();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The source point is the finger, and the magnified view is drawn one radius plus 20dp
            // higher so the finger does not cover it.
            magnifier.show(x, y, x, y - mMagnifierRadius - Utils.dp2px(textView.getContext(), 20));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            magnifier.show(x, y);
        }
    }

    private void hideMagnifier() {
        if (magnifier == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            magnifier.dismiss();
        }
    }

    public Context getContext() {
        return textView.getContext();
    }

    public int getCursorColor() {
        return mCursorColor;
    }

    public TextView getTextView() {
        return textView;
    }

    //当前选择状态
    private enum State {
        DEFAULT, SELECTING, SELECTED, CANCEL
    }

    //回调接口
    public interface OnSelectCallback {

        void onSelectedText(int startOffset, int endOffset);

        void onCancelSelect();

    }
}
