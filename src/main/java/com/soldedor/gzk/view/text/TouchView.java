/*
 * Calls reset() on every registered SelectAbility whenever a touch event passes through this
 * LinearLayout, before normal dispatch hands the event to its children.
 */
package com.soldedor.gzk.view.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TouchView extends LinearLayout {
    private final List<SelectAbility> mSelectAbilities = new ArrayList<>();

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This runs for every event, including moves and ups. A helper registered twice is reset
        // twice, and unregister removes only one of its entries.
        for (int i = 0; i < mSelectAbilities.size(); i++) {
            mSelectAbilities.get(i).reset();
        }
        return super.dispatchTouchEvent(event);
    }

    public void register(SelectAbility viewHelper) {
        mSelectAbilities.add(viewHelper);
    }

    public void unregister(SelectAbility viewHelper) {
        mSelectAbilities.remove(viewHelper);
    }
}
