/*
 * Callback for a click on a YtaImageSpan; it receives that span.
 */
package com.soldedor.gzk.view.yta;

public interface OnYtaImageClickListener {
    void onImageClick(YtaImageSpan imageSpan);
}
