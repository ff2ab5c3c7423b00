// Stand-in for the Polyv live SDK's PLVECLinkMicRingButton: a plain Button; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.linkmic.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECLinkMicRingButton extends android.widget.Button {
    public PLVECLinkMicRingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
