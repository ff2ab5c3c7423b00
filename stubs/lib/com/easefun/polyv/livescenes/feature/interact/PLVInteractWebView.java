// Stand-in for the Polyv live SDK's PLVInteractWebView: a plain WebView (loads nothing); only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livescenes.feature.interact;

import android.content.Context;
import android.util.AttributeSet;

public class PLVInteractWebView extends android.webkit.WebView {
    public PLVInteractWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
