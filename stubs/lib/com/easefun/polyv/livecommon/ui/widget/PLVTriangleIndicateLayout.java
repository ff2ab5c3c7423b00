// Stand-in for the Polyv live SDK's PLVTriangleIndicateLayout: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVTriangleIndicateLayout extends android.widget.FrameLayout {
    public PLVTriangleIndicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
