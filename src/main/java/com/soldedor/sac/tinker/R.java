package com.soldedor.sac.tinker;

public final class R {
    private R() {
    }
}
