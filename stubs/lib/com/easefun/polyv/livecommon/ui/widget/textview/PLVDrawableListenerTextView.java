// Stand-in for the Polyv live SDK's PLVDrawableListenerTextView: a plain TextView; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class PLVDrawableListenerTextView extends android.widget.TextView {
    public PLVDrawableListenerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
