/*
 * Receives bytes transferred, total length and a completion flag.
 */
package com.soldedor.gzk.utils.down;

public interface ProgressListener {

    void onProgress(long run, long contentLength, boolean down);

}
