// Stand-in for the Polyv live SDK's PLVNoInterceptTouchViewPager: a plain ViewPager; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVNoInterceptTouchViewPager extends androidx.viewpager.widget.ViewPager {
    public PLVNoInterceptTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
