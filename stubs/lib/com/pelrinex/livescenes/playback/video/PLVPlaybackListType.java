// Stand-in for the Polyv live scenes' PLVPlaybackListType: which list a recording is opened from.
package com.pelrinex.livescenes.playback.video;

public enum PLVPlaybackListType {
    PLAYBACK
}
