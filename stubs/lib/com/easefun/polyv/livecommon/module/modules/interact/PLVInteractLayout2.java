// Stand-in for the Polyv live SDK's PLVInteractLayout2: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.module.modules.interact;

import android.content.Context;
import android.util.AttributeSet;

public class PLVInteractLayout2 extends android.widget.FrameLayout {
    public PLVInteractLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
