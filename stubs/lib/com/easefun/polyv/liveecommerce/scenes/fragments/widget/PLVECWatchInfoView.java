// Stand-in for the Polyv live SDK's PLVECWatchInfoView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.scenes.fragments.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECWatchInfoView extends android.widget.FrameLayout {
    public PLVECWatchInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
