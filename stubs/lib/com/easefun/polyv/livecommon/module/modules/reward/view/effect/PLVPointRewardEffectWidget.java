// Stand-in for the Polyv live SDK's PLVPointRewardEffectWidget: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.module.modules.reward.view.effect;

import android.content.Context;
import android.util.AttributeSet;

public class PLVPointRewardEffectWidget extends android.widget.FrameLayout {
    public PLVPointRewardEffectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
