/*
 * Rejects repeated clicks within a time window, using one static timestamp shared by every caller
 * in the process.
 */
package com.soldedor.gzk.utils;

public class ClickHelper {
    private static final int MIN_DELAY_TIME = 1000;

    private static long lastClickTime;

    /**
     * 是否快速点击
     */
    public static boolean isFastClick() {
        return isFastClick(MIN_DELAY_TIME);
    }

    /**
     * 是否快速点击
     *
     * @param ms 毫秒数，点击间隔
     */
    public static boolean isFastClick(int ms) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime; with 1000 ms, clicks at 0, 600 and 1200 ms
        // return false, true, false.
        if ((currentClickTime - lastClickTime) >= ms) {
            flag = false;
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
