// Stand-in for the Polyv player's IPolyvOnGestureRightDownListener: a vertical swipe on one side of the player.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}
