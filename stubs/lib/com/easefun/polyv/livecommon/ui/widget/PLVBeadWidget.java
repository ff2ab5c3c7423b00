// Stand-in for the Polyv live SDK's PLVBeadWidget: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVBeadWidget extends android.widget.FrameLayout {
    public PLVBeadWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
