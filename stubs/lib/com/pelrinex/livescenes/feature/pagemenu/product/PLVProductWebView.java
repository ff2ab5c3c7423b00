// Stand-in for the Polyv live SDK's PLVProductWebView: a plain WebView (loads nothing); only its type is used, by the vendor live-room layouts and their bindings.
package com.pelrinex.livescenes.feature.pagemenu.product;

import android.content.Context;
import android.util.AttributeSet;

public class PLVProductWebView extends android.webkit.WebView {
    public PLVProductWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
