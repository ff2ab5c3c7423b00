/*
 * Callback that receives a progress count, a total and a done flag.
 */
package com.soldedor.sac.net;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
