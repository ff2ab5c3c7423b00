package com.soldedor.gzk.view.text;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

import com.soldedor.gzk.utils.Utils;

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

    /**
     * The offset of the character under the layout point (x, y), padding already taken off: the
     * character whose box holds x, not the nearest boundary.
     */
    public static int getPreciseOffset(TextView textView, int x, int y) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        if (offset > layout.getLineStart(line) && layout.getPrimaryHorizontal(offset) > x) {
            offset--;
        }
        return offset;
    }

    /**
     * Places a popup of width x height px over the text range start..end: above its first line when
     * the screen has room, else below its last line. Fills res with the popup's screen x and y (for
     * showAtLocation) and, in res[2], how far the range's middle lies from the popup's middle (where
     * the popup's arrow goes). Returns true when the popup sits above the range.
     */
    public static boolean calcPopPosition(Context context, TextView textView, int width, int height, int start, int end, float[] res) {
        Layout layout = textView.getLayout();
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        if (layout == null) {
            res[0] = location[0];
            res[1] = location[1];
            res[2] = 0;
            return false;
        }
        int startLine = layout.getLineForOffset(start);
        int endLine = layout.getLineForOffset(end);
        int left = location[0] + textView.getTotalPaddingLeft() - textView.getScrollX();
        int top = location[1] + textView.getTotalPaddingTop() - textView.getScrollY();

        float rangeTop = top + layout.getLineTop(startLine);
        float rangeBottom = top + layout.getLineBottom(endLine);
        boolean isTop = rangeTop - height >= Utils.getStatusBarHeight(context);

        float middle;
        if (startLine == endLine) {
            middle = (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(end)) / 2;
        } else if (isTop) {
            middle = (layout.getPrimaryHorizontal(start) + layout.getLineRight(startLine)) / 2;
        } else {
            middle = (layout.getLineLeft(endLine) + layout.getPrimaryHorizontal(end)) / 2;
        }
        middle += left;

        float x = middle - width / 2f;
        x = Math.max(0, Math.min(x, Utils.getScreenWidth(context) - width));
        res[0] = x;
        res[1] = isTop ? rangeTop - height : rangeBottom;
        res[2] = middle - (x + width / 2f);
        return isTop;
    }
}
