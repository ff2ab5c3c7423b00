// Stand-in for the Polyv live SDK's PolyvPlaybackVideoView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livescenes.playback.video;

import android.content.Context;
import android.util.AttributeSet;

public class PolyvPlaybackVideoView extends android.widget.FrameLayout {
    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
