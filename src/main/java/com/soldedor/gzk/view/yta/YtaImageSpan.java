package com.soldedor.gzk.view.yta;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

/**
 * An image inside a YtaTextView's text, loaded from mUrl and sized mWidth x mHeight.
 */
public abstract class YtaImageSpan extends ReplacementSpan {
    protected final YtaTextView mTextView;
    protected final String mUrl;
    protected int mWidth;
    protected int mHeight;
    /** The area last drawn, reused for each draw. */
    protected final Rect mTempRect = new Rect();
    /** Painted where the image is not loaded yet. */
    protected int mBackgroundColor = Color.argb(255, 238, 238, 238);

    public YtaImageSpan(YtaTextView textView, String url) {
        this(textView, url, 0, 0);
    }

    public YtaImageSpan(YtaTextView textView, String url, int w, int h) {
        mTextView = textView;
        mUrl = url;
        mWidth = w;
        mHeight = h;
    }

    public String getUrl() {
        return mUrl;
    }

    public void requestBitmap() {
    }

    /**
     * Setting the same text again lays the text out anew, so the span is measured and drawn with
     * its loaded image.
     */
    public void refreshTextView() {
        mTextView.post(() -> mTextView.setText(mTextView.getText()));
    }
}
