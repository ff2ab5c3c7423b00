// Stand-in for the Polyv player's IPolyvOnInfoListener2: player info events (what, extra).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
