// Stand-in for the Polyv live SDK's PLVMagicIndicator: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;

public class PLVMagicIndicator extends android.widget.FrameLayout {
    public PLVMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
