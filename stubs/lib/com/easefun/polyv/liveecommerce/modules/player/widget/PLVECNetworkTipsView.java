// Stand-in for the Polyv live SDK's PLVECNetworkTipsView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECNetworkTipsView extends android.widget.FrameLayout {
    public PLVECNetworkTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
