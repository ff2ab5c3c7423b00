// Stand-in for the Polyv SDK's PolyvVideoVO: facts about the loaded video (how many quality levels it has).
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private final String vid;
    private final int dfNum;

    public PolyvVideoVO(String vid, int dfNum) {
        this.vid = vid;
        this.dfNum = dfNum;
    }

    public int getDfNum() {
        return dfNum;
    }
}
