/*
 * Declares the login screen's analytics events as an annotated interface. Each method is one
 * event, @Event gives its id and description, and @Param names the reported value.
 */
package com.rensalia.login.entry;

import com.soldedor.mobevent.event.annotation.Event;
import com.soldedor.mobevent.event.annotation.EventModule;
import com.soldedor.mobevent.event.annotation.Param;

/**
 * Login screen events, reported through MobEvent.get(LoginEvents.class).
 */
@EventModule("Login")
public interface LoginEvents {

    @Event(id = "BulkLoginSkipClick", desc = "登录页-点击跳过")
    void onBulkLoginSkipClick();

    @Event(id = "BulkModuleInputPhoneClick", desc = "输入手机号-点击获取验证码")
    void onBulkModuleInputPhoneClick(@Param("phone") String phone);

    @Event(id = "BulkModuleInputCodeClick", desc = "输入验证码-点击登录")
    void onBulkModuleInputCodeClick(@Param("phone") String phone);

    /**
     * OneKeyLoginFragment passes "wx" or "qq" as type.
     */
    @Event(id = "BulkAuthLoginClick", desc = "点击第三方登录")
    void onBulkAuthLoginClick(@Param("type") String type);
}
