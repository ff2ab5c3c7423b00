// Stand-in for the Polyv player's IPolyvOnGestureLongTouchListener: a long press on the player, at its start and its end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLongTouchListener {
    void callback(boolean landscape, boolean start, boolean end);
}
