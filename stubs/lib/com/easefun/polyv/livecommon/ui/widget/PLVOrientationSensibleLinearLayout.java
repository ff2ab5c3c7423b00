// Stand-in for the Polyv live SDK's PLVOrientationSensibleLinearLayout: a plain LinearLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVOrientationSensibleLinearLayout extends android.widget.LinearLayout {
    public PLVOrientationSensibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
