// Stand-in for the Polyv player's IPolyvOnPreparedListener2: told when a loaded video is ready to play.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
