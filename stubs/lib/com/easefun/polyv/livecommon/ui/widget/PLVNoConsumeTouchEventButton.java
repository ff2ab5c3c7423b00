// Stand-in for the Polyv live SDK's PLVNoConsumeTouchEventButton: a plain Button; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVNoConsumeTouchEventButton extends android.widget.Button {
    public PLVNoConsumeTouchEventButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
