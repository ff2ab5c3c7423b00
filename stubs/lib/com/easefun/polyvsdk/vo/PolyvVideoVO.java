// Stand-in for the Polyv SDK's PolyvVideoVO: facts about the loaded video (its vid, its first-frame image, how many quality levels it has).
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private final String vid;
    private final int dfNum;

    public PolyvVideoVO(String vid, int dfNum) {
        this.vid = vid;
        this.dfNum = dfNum;
    }

    public String getVid() {
        return vid;
    }

    /** The url of the video's first frame: none here, since there is no media. */
    public String getFirstImage() {
        return "";
    }

    public int getDfNum() {
        return dfNum;
    }
}
