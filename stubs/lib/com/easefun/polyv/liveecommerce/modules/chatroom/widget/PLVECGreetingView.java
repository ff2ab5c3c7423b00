// Stand-in for the Polyv live SDK's PLVECGreetingView: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECGreetingView extends android.widget.FrameLayout {
    public PLVECGreetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
