// Stand-in for the Polyv live SDK's PLVECLiveAudioModeView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECLiveAudioModeView extends android.widget.FrameLayout {
    public PLVECLiveAudioModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
