// Stand-in for the WheelPicker library's WheelYearPicker: a WheelPicker for the year part of a date (only its type is used, by the date-picker binding).
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

public class WheelYearPicker extends WheelPicker {
    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
