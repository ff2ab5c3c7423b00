// Stand-in for the Polyv live SDK's PLVRoundRectLayout: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class PLVRoundRectLayout extends android.widget.FrameLayout {
    public PLVRoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
