// Stand-in for the Polyv live SDK's PLVNoOverScrollViewPager: a plain ViewPager; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVNoOverScrollViewPager extends androidx.viewpager.widget.ViewPager {
    public PLVNoOverScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
