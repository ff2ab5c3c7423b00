/*
 * EventBus message carrying the request code whose permissions were granted.
 */
package com.soldedor.gzk.utils;

public class GrantPermissionEvent {

    public GrantPermissionEvent(int tag) {
        this.tag = tag;

    }

    private int tag;

    public int getTag() {
        return tag;
    }

}
