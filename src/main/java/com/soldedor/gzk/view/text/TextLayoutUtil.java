package com.soldedor.gzk.view.text;

import android.text.Layout;
import android.widget.TextView;

/**
 * Positions of laid-out text in a TextView's own coordinates.
 */
public class TextLayoutUtil {

    /**
     * The bottom of a line, counted from the view's top (the top padding included).
     */
    public static float getLineBottom(TextView textView, int line) {
        Layout layout = textView.getLayout();
        return layout.getLineBottom(line) + textView.getTotalPaddingTop();
    }
}
