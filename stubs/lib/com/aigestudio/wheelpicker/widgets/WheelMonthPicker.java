// Stand-in for the WheelPicker library's WheelMonthPicker: a WheelPicker for the month part of a date (only its type is used, by the date-picker binding).
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

public class WheelMonthPicker extends WheelPicker {
    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
