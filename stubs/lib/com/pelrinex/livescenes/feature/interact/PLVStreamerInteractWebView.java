// Stand-in for the Polyv live SDK's PLVStreamerInteractWebView: a plain WebView (loads nothing); only its type is used, by the vendor live-room layouts and their bindings.
package com.pelrinex.livescenes.feature.interact;

import android.content.Context;
import android.util.AttributeSet;

public class PLVStreamerInteractWebView extends android.webkit.WebView {
    public PLVStreamerInteractWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
