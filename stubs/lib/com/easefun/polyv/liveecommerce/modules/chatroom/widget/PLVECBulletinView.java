// Stand-in for the Polyv live SDK's PLVECBulletinView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECBulletinView extends android.widget.FrameLayout {
    public PLVECBulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
