// Stand-in for the WheelPicker library's WheelDayPicker: a WheelPicker for the day part of a date (only its type is used, by the date-picker binding).
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

public class WheelDayPicker extends WheelPicker {
    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
