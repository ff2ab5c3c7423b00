// Stand-in for the Polyv player's IPolyvOnGestureDoubleClickListener: a double tap on the player.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}
