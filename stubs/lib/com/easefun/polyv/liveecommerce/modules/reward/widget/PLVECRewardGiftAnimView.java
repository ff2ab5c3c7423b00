// Stand-in for the Polyv live SDK's PLVECRewardGiftAnimView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.reward.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECRewardGiftAnimView extends android.widget.FrameLayout {
    public PLVECRewardGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
