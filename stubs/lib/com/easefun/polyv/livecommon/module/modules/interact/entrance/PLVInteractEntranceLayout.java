// Stand-in for the Polyv live SDK's PLVInteractEntranceLayout: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.module.modules.interact.entrance;

import android.content.Context;
import android.util.AttributeSet;

public class PLVInteractEntranceLayout extends android.widget.FrameLayout {
    public PLVInteractEntranceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
