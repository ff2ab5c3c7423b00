// Stand-in for the Polyv player's IPolyvOnPreloadPlayListener: told when playback of a freshly loaded video begins.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
