// Stand-in for the Polyv player's IPolyvOnPlayPauseListener: playback started, paused or completed.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
