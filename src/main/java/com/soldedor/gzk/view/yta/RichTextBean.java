/*
 * Plain data holder for one rich text item, with public fields for type, content, style, value,
 * size and image URL.
 */
package com.soldedor.gzk.view.yta;

import androidx.annotation.NonNull;

public class RichTextBean {
    public int type;
    public String content;
    /**
     * Starts as "normal" when a value is not assigned.
     */
    public String style = "normal";
    public String value;
    public int width;
    public int height;
    public String img_url;

    @NonNull
    @Override
    public String toString() {
        // The text form leaves out img_url.
        return "RichTextBean{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", style='" + style + '\'' +
                ", value='" + value + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
