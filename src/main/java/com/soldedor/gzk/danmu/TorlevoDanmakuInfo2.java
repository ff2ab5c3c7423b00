/*
 * Immutable value holder for one danmaku, filled by the constructor and read through getters.
 * TorlevoDanmakuManager2 turns its mode, colour and time into a renderer danmaku when loading, and
 * sends its fields when posting one. toString lists every field.
 */
package com.soldedor.gzk.danmu;

/**
 * One danmaku of a video: its text, time in the video ("hh:mm:ss"), font size, mode, colour and
 * sender.
 */
public class TorlevoDanmakuInfo2 {
    private final String vid;
    private final String msg;
    /**
     * Parsed by TorlevoDanmakuManager2.toMillis; a value that does not parse places the danmaku at
     * 0 ms.
     */
    private final String time;
    private final String fontSize;
    /**
     * Mapped to a renderer type through BilibiliDanmakuTransfer.toBilibiliFontMode. A mode for
     * which the factory creates nothing is skipped when the list is parsed.
     */
    private final String fontMode;
    /**
     * Used directly as the rendered text colour.
     */
    private final int fontColor;
    private final int userId;

    public TorlevoDanmakuInfo2(String vid, String msg, String time, String fontSize, String fontMode, int fontColor, int userId) {
        this.vid = vid;
        this.msg = msg;
        this.time = time;
        this.fontSize = fontSize;
        this.fontMode = fontMode;
        this.fontColor = fontColor;
        this.userId = userId;
    }

    public String getVid() {
        return vid;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getFontMode() {
        return fontMode;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "TorlevoDanmakuInfo2{vid='" + vid + "', msg='" + msg + "', time='" + time + "', fontSize='" + fontSize
                + "', fontMode='" + fontMode + "', fontColor=" + fontColor + ", userId=" + userId + "}";
    }
}
