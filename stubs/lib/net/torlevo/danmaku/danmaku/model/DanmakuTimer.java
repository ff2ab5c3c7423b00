// Stand-in for the danmaku library's DanmakuTimer: the danmaku clock handed to DrawHandler.Callback.updateTimer.
package net.torlevo.danmaku.danmaku.model;

public class DanmakuTimer {
}
