/*
 * Marks an underlined text span by start and end positions, with a RichTextView.TextRefSpan that
 * the constructor leaves null.
 */
package com.soldedor.gzk.bean;

import com.soldedor.gzk.view.RichTextView;

public class RichTextUnderLine {

    public int startPosition;
    public int endPosition;

    public RichTextView.TextRefSpan refSpan;

    public RichTextUnderLine(int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
