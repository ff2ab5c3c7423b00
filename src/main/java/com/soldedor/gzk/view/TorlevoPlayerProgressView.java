/*
 * Text overlay, hidden from construction, that setViewProgressValue fills with a direction arrow
 * and a position and duration in minutes and seconds. It stays shown until end is true or hide is
 * called.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The seek overlay of the video player: target position over the length while the swipe lasts.
 */
public class TorlevoPlayerProgressView extends AppCompatTextView {

    private int maxValue;

    public TorlevoPlayerProgressView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public TorlevoPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setViewMaxValue(int max) {
        maxValue = max;
    }

    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        maxValue = duration;
        // Negative positions show as 00:00. forward picks ">> " over "<< ".
        setText((forward ? ">> " : "<< ") + format(Math.max(position, 0)) + " / " + format(duration));
        setVisibility(end ? View.GONE : View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private static String format(int ms) {
        // Milliseconds are truncated to whole seconds, and minutes are not wrapped into hours:
        // 3725000 ms gives 3725 s, shown as "62:05".
        int sec = ms / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }
}
