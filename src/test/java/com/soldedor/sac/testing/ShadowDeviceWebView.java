package com.soldedor.sac.testing;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Host side: a device's WebView always answers evaluateJavascript, later on the main thread; a page with no such
 * function (the web pages can't be had here) answers "null". Robolectric's shadow only records the script; this
 * one records it too and answers as such a page does.
 */
@Implements(WebView.class)
public class ShadowDeviceWebView extends ShadowWebView {
  @Implementation
  @Override
  protected void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
    super.evaluateJavascript(script, resultCallback);
    if (resultCallback != null) new Handler(Looper.getMainLooper()).post(() -> resultCallback.onReceiveValue("null"));
  }
}
