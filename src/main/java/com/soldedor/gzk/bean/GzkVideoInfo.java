package com.soldedor.gzk.bean;

/**
 * A recorded lesson's player id (vid) and its length in seconds.
 */
public class GzkVideoInfo {
    public String vid;
    public int duration_sec;
}
