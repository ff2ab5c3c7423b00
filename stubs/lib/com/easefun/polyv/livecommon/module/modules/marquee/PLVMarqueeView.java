// Stand-in for the Polyv live SDK's PLVMarqueeView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.module.modules.marquee;

import android.content.Context;
import android.util.AttributeSet;

public class PLVMarqueeView extends android.widget.FrameLayout {
    public PLVMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
