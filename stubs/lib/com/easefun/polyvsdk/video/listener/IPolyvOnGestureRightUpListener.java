// Stand-in for the Polyv player's IPolyvOnGestureRightUpListener: a vertical swipe on one side of the player.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
