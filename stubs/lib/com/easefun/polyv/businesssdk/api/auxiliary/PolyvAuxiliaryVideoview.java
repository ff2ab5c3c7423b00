// Stand-in for the Polyv live SDK's PolyvAuxiliaryVideoview: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.businesssdk.api.auxiliary;

import android.content.Context;
import android.util.AttributeSet;

public class PolyvAuxiliaryVideoview extends android.widget.FrameLayout {
    public PolyvAuxiliaryVideoview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
