// Stand-in for the Polyv player's IPolyvOnAudioFocusChangeListener: the audio focus changed.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnAudioFocusChangeListener {
    void onChange(int focusChange, boolean isPlaying);
}
