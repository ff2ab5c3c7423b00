// Stand-in for the Polyv foundation SDK's PLVTimeUnit: a length of time; only its type is used (by the vendor's advert data source).
package com.pelrinex.foundationsdk.utils;

public final class PLVTimeUnit {
    private final long millis;

    public PLVTimeUnit(long millis) {
        this.millis = millis;
    }
}
