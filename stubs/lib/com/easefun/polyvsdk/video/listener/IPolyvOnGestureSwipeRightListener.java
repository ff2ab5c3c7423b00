// Stand-in for the Polyv player's IPolyvOnGestureSwipeRightListener: a horizontal swipe to the right (fast forward).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, int times, boolean end);
}
