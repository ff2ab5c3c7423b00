// Stand-in for the Polyv player's IPolyvOnGestureSwipeLeftListener: a horizontal swipe to the left (rewind).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, int times, boolean end);
}
