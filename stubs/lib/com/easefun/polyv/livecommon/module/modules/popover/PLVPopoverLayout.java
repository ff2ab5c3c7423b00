// Stand-in for the Polyv live SDK's PLVPopoverLayout: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.module.modules.popover;

import android.content.Context;
import android.util.AttributeSet;

public class PLVPopoverLayout extends android.widget.FrameLayout {
    public PLVPopoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
