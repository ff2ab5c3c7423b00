// Stand-in for the Polyv live SDK's PLVCircleProgressView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class PLVCircleProgressView extends android.widget.FrameLayout {
    public PLVCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
