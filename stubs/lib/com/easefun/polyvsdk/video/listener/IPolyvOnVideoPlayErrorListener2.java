// Stand-in for the Polyv player's IPolyvOnVideoPlayErrorListener2: a playback error; true when handled.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int errorReason);
}
