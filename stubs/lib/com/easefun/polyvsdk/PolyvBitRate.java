// Stand-in for the Polyv SDK's PolyvBitRate: the quality levels a video offers, by number.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    liuChang(1), gaoQing(2), chaoQing(3);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
