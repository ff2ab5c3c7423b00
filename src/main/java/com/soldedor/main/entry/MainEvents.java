/*
 * Declares the main module's tracking events as interface methods. Each @Event gives an event id
 * and a description, and each @Param names the key its argument is reported under.
 */
package com.soldedor.main.entry;

import com.soldedor.mobevent.event.annotation.Event;
import com.soldedor.mobevent.event.annotation.EventModule;
import com.soldedor.mobevent.event.annotation.Param;

@EventModule("主模块")
public interface MainEvents {

    /**
     * The type argument takes the codes 1 to 4 that the description lists, one code per entry
     * point.
     */
    @Event(id = "BulkMainAreaClick", desc = "用户点击金刚区 - 1资料馆、2FM、3刷题训练、4考情数据库(直播间)")
    void onBulkMainAreaClick(@Param("type") int type);

    @Event(id = "BulkMainBannerClick", desc = "首页banner点击")
    void onBulkMainBannerClick(@Param("id") int id);

    /**
     * The is_new flag travels with the module id, so the same event covers clicks on new and
     * existing modules.
     */
    @Event(id = "BulkMainModuleClick", desc = "首页全部模块的点击")
    void onBulkMainModuleClick(@Param("id") int id, @Param("is_new") boolean newModule);

    @Event(id = "BulkMainStarModuleClick", desc = "首页左上角 明星模块的点击")
    void onBulkMainStarModuleClick(@Param("id") int id);

    @Event(id = "BulkMainTipClick", desc = "新用户渠道收集后，首页弹窗，是否点击了该弹窗")
    void onBulkMainTipClick(@Param("exam_status") int status);

    @Event(id = "BulkModuleDetailView", desc = "进入模块详情介绍页时")
    void onBulkModuleDetailView(@Param("id") int id);

    @Event(id = "BulkModuleInfoLearnClick", desc = "模块介绍页，点击底部【开始学习】")
    void onBulkModuleInfoLearnClick(@Param("id") int id, @Param("from") String from);

    @Event(id = "BulkModuleShareClick", desc = "分享按钮被点击")
    void onBulkModuleShareClick(@Param("id") int moduleId);

    /**
     * The only payload is the free-form message string.
     */
    @Event(id = "BulkSchemeEvent", desc = "上次APP用时")
    void onBulkSchemeEvent(@Param("message") String message);

    @Event(id = "BulkStreamShowModuleClick", desc = "点击明星模块进入视频页面，点击【查看模块】")
    void onBulkStreamShowModuleClick(@Param("id") int id);

}
