// Stand-in for the Polyv live SDK's PLVBlurView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.blurview;

import android.content.Context;
import android.util.AttributeSet;

public class PLVBlurView extends android.widget.FrameLayout {
    public PLVBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
