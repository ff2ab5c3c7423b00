// Stand-in for the Polyv live SDK's PLVRoundRectConstraintLayout: a plain ConstraintLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class PLVRoundRectConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public PLVRoundRectConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
