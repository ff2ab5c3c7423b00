/*
 * Declares the app's analytics events as annotated interface methods with no bodies. @EventModule
 * places them all under the "App" module. Each @Event supplies the event's id string and a
 * description. @Param gives the key under which each argument is recorded. For example,
 * onBulkXHSAdClicked records oaid, ip, os and x-device-token, and onBulkAppOnActivityTickEvent
 * records seconds.
 */
package com.soldedor.sac.event;

import com.soldedor.mobevent.event.annotation.Event;
import com.soldedor.mobevent.event.annotation.EventModule;
import com.soldedor.mobevent.event.annotation.Param;

@EventModule(value = "App")
public interface AppEvents{

    /**
     * 用户选择具体渠道时触发
     */
    @Event(id = "BulkChannelSelectClick",desc = "用户选择具体渠道时触发")
    void onBulkChannelSelectClick(@Param("id") int id);

    /**
     * 用户进入渠道来源页面
     */
    @Event(id = "BulkChannelPageView",desc = "用户进入渠道来源页面")
    void onBulkChannelPageView();

    /**
     * 用户点击“跳过”按钮
     */
    @Event(id = "BulkChannelSkipClickV2",desc = "用户点击“跳过”按钮")
    void onBulkChannelSkipClick();

    /**
     * 小红书广告追踪id
     */
    @Event(id = "BulkXHSAdClicked",desc = "小红书广告追踪id")
    void onBulkXHSAdClicked(@Param(value = "oaid") String oaid,@Param(value = "ip") String ip,@Param(value = "os") String os,@Param(value = "x-device-token") String token);

    /**
     * 授权隐私政策弹窗出现
     */
    @Event(id = "BulkPrivacyPolicyView",desc = "授权隐私政策弹窗出现")
    void onBulkPrivacyPolicyView();

    /**
     * 用户点击同意授权隐私政策
     */
    @Event(id = "BulkPrivacyPolicyAcceptClick",desc = "用户点击同意授权隐私政策")
    void onBulkPrivacyPolicyAcceptClick();

    /**
     * 用户点击拒绝隐私政策
     */
    @Event(id = "BulkPrivacyPolicyDenyClick",desc = "用户点击拒绝隐私政策")
    void onBulkPrivacyPolicyDenyClick();

    /**
     * App在前台的使用时长（秒）
     */
    @Event(id = "BulkAppOnActivityTickEvent",desc = "App在前台的使用时长")
    void onBulkAppOnActivityTickEvent(@Param("seconds") int seconds);
}
