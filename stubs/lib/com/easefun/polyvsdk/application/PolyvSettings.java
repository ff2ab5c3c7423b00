// Stand-in for the Polyv SDK's PolyvSettings: the player's render-view setting.
package com.easefun.polyvsdk.application;

import android.content.Context;

public class PolyvSettings {
    private static int renderViewType;

    public PolyvSettings(Context context) {
    }

    public void setRenderViewType(int type) {
        renderViewType = type;
    }
}
