// Stand-in for the Polyv live SDK's PLVRoundRectGradientTextView: a plain TextView; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVRoundRectGradientTextView extends android.widget.TextView {
    public PLVRoundRectGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
