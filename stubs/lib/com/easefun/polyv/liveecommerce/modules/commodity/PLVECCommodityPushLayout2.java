// Stand-in for the Polyv live SDK's PLVECCommodityPushLayout2: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.commodity;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECCommodityPushLayout2 extends android.widget.FrameLayout {
    public PLVECCommodityPushLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
