package com.soldedor.sac.sql;

public final class R {
    private R() {
    }
}
