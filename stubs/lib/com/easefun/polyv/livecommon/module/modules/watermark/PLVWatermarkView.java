// Stand-in for the Polyv live SDK's PLVWatermarkView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.module.modules.watermark;

import android.content.Context;
import android.util.AttributeSet;

public class PLVWatermarkView extends android.widget.FrameLayout {
    public PLVWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
