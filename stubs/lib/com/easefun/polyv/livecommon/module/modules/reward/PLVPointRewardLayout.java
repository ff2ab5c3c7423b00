// Stand-in for the Polyv live SDK's PLVPointRewardLayout: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.module.modules.reward;

import android.content.Context;
import android.util.AttributeSet;

public class PLVPointRewardLayout extends android.widget.FrameLayout {
    public PLVPointRewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
