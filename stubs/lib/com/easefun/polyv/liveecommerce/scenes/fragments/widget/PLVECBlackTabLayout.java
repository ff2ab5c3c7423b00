// Stand-in for the Polyv live SDK's PLVECBlackTabLayout: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.scenes.fragments.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECBlackTabLayout extends android.widget.FrameLayout {
    public PLVECBlackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
