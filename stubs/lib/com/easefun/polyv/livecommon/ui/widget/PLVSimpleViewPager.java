// Stand-in for the Polyv live SDK's PLVSimpleViewPager: a plain ViewPager; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVSimpleViewPager extends androidx.viewpager.widget.ViewPager {
    public PLVSimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
