// Stand-in for the Polyv player's IPolyvOnGestureLeftUpListener: a vertical swipe on one side of the player.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}
