// Stand-in for the Polyv live SDK's PLVECLinkMicControlBar: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.linkmic;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECLinkMicControlBar extends android.widget.FrameLayout {
    public PLVECLinkMicControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
