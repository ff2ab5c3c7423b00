// Stand-in for the Polyv player's IPolyvOnVideoPlayerErrorListener: a failed load of a video by path.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayerErrorListener {
    void onError(String responseData, String why, String code);
}
