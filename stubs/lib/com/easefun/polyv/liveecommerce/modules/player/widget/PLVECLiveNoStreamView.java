// Stand-in for the Polyv live SDK's PLVECLiveNoStreamView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECLiveNoStreamView extends android.widget.FrameLayout {
    public PLVECLiveNoStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
