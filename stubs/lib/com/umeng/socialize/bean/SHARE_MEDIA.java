// Stand-in for Umeng share's SHARE_MEDIA: the share and login platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA, MORE
}
