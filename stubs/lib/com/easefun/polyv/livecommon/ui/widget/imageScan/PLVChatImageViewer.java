// Stand-in for the Polyv live SDK's PLVChatImageViewer: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.imageScan;

import android.content.Context;
import android.util.AttributeSet;

public class PLVChatImageViewer extends android.widget.FrameLayout {
    public PLVChatImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
