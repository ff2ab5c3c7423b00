// Stand-in for the OAID library's DeviceIdentifier: registration only; there is no id provider here.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static void register(Application application) {
    }
}
