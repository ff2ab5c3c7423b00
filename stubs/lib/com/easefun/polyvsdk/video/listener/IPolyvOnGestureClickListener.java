// Stand-in for the Polyv player's IPolyvOnGestureClickListener: a tap on the player.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
