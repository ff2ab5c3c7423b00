// Stand-in for the Polyv live SDK's PLVECChatMessageQuoteLayout: a plain FrameLayout; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.liveecommerce.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVECChatMessageQuoteLayout extends android.widget.FrameLayout {
    public PLVECChatMessageQuoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
