/*
 * Holds a single public string constant, EVENT, whose value equals the class's simple name.
 */
package com.easefun.polyv.livecommon;

public class MidasCustomMessage {
    public static final String EVENT = "MidasCustomMessage";
}
