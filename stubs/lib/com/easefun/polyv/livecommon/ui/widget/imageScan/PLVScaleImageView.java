// Stand-in for the Polyv live SDK's PLVScaleImageView: a plain ImageView; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.imageScan;

import android.content.Context;
import android.util.AttributeSet;

public class PLVScaleImageView extends android.widget.ImageView {
    public PLVScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
