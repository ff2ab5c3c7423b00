/*
 * LinearLayout that, once it finds a RichTextView child, intercepts touches from its children; the
 * only exception is a press that begins on an image in that view.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class GzkOptionLayout extends LinearLayout {

    public GzkOptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RichTextView contentView;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // The first RichTextView child is looked up on the first touch and cached.
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++){
                if (getChildAt(i) instanceof RichTextView) {
                    contentView = (RichTextView) getChildAt(i);
                    break;
                }
            }
        }

        if (contentView != null) {
            // 按下点落在图片上时不拦截，交给内容视图处理
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A null from pointContainsImage means there is no image under the press, so
                    // the press is intercepted.
                    return contentView.pointContainsImage((int) ev.getX(), (int) ev.getY()) == null;
            }
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
