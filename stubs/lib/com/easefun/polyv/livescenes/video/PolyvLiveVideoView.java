// Stand-in for the Polyv live SDK's PolyvLiveVideoView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livescenes.video;

import android.content.Context;
import android.util.AttributeSet;

public class PolyvLiveVideoView extends android.widget.FrameLayout {
    public PolyvLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
