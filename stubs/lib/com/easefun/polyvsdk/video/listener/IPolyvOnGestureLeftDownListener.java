// Stand-in for the Polyv player's IPolyvOnGestureLeftDownListener: a vertical swipe on one side of the player.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean start, boolean end);
}
