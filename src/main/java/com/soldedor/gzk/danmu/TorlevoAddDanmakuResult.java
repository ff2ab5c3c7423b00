package com.soldedor.gzk.danmu;

/**
 * The answer to sending a danmaku: code 200 is success, otherwise message tells why.
 */
public class TorlevoAddDanmakuResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
