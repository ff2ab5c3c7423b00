// Stand-in for the Polyv player's IPolyvOnGetCurrentPositionListener: the playback position (ms), about once a second while playing.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGetCurrentPositionListener {
    void onGet(String vid, int position);
}
