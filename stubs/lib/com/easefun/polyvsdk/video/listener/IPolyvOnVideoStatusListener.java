// Stand-in for the Polyv player's IPolyvOnVideoStatusListener: the status code of a video being loaded.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
