package com.soldedor.sac.channel;

@SuppressWarnings("ALL")
public final class R {
    private R() {
    }
}
