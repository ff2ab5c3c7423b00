// Stand-in for the Polyv live SDK's PLVRoundImageView: a plain ImageView; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class PLVRoundImageView extends android.widget.ImageView {
    public PLVRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
