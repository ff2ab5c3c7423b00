// Stand-in for the Polyv player's IPolyvOnCompletionListener2: told when playback reaches the end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
