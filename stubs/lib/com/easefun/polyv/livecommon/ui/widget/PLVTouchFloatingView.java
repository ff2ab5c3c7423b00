// Stand-in for the Polyv live SDK's PLVTouchFloatingView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVTouchFloatingView extends android.widget.FrameLayout {
    public PLVTouchFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
