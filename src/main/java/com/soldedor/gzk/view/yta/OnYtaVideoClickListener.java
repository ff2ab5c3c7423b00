/*
 * Callback for a click on a YtaVideoSpan; it receives that span.
 */
package com.soldedor.gzk.view.yta;

public interface OnYtaVideoClickListener {
    void onVideoClick(YtaVideoSpan span);
}
