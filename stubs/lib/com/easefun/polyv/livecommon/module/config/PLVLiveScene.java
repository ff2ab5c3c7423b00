// Stand-in for the Polyv live SDK's PLVLiveScene: whether the e-commerce live scene takes a channel type.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveScene {
    public static boolean isLiveEcommerceSceneSupportType(String channelType) {
        return channelType != null && !channelType.isEmpty();
    }
}
