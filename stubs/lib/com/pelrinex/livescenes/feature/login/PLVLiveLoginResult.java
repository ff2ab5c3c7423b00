// Stand-in for the Polyv live scenes' PLVLiveLoginResult: the channel's type and language after a login.
package com.pelrinex.livescenes.feature.login;

public class PLVLiveLoginResult {
    private final String channelTypeNew;
    private final String langType;

    public PLVLiveLoginResult(String channelTypeNew, String langType) {
        this.channelTypeNew = channelTypeNew;
        this.langType = langType;
    }

    public String getChannelTypeNew() {
        return channelTypeNew;
    }

    public String getLangType() {
        return langType;
    }
}
