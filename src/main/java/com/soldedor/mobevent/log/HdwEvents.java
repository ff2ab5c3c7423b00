/*
 * Declares the app's analytics events as an interface for MobEvent.get, whose proxy reports each
 * call. Each method's Event id is sent as the event id. Each Param name becomes a map key holding
 * the argument's toString value. A Duration long is sent separately as the duration and is left
 * out of the map. Each parameter carries exactly one of these annotations, since MobEvent rejects
 * a parameter with none or with more. The interface extends nothing, as MobEvent also requires.
 * Every method returns void because the proxy returns null.
 */
package com.soldedor.mobevent.log;

import com.soldedor.mobevent.event.annotation.Duration;
import com.soldedor.mobevent.event.annotation.Event;
import com.soldedor.mobevent.event.annotation.EventModule;
import com.soldedor.mobevent.event.annotation.Param;

/**
 * MobEvent.get only checks that this annotation is present.
 */
@EventModule("李小明")
public interface HdwEvents {


    /**
     * Methods with no parameters send an empty argument map and a duration of 0.
     */
    @Event(id = "PrivacyClick", desc = "查看隐私政策")
    void onPrivacyClick();

    @Event(id = "PrivacyAgreeClick", desc = "隐私政策-点击同意")
    void onPrivacyAgreeClick();

    @Event(id = "PrivacyDisAgreeClick", desc = "隐私政策-点击不同意")
    void onPrivacyDisAgreeClick();


    /**
     * Example: (3, 1500L) sends SplashScreenPageView with {splashscreen_id=3} and duration 1500;
     * the int is boxed and stringified.
     */
    @Event(id = "SplashScreenPageView", desc = "闪屏页曝光")
    void onSplashScreenPageView(@Param("splashscreen_id") int splashscreenId, @Duration long duration);

    /**
     * With no Duration parameter, 0 is sent as the duration, so this click carries only its
     * timestamp and the splash screen id.
     */
    @Event(id = "SplashScreenPageClick", desc = "点击闪屏页广告")
    void onSplashScreenPageClick(@Param("splashscreen_id") int splashscreenId);

    @Event(id = "SkipSplashScreenPageClick", desc = "点击闪屏页广告跳过")
    void onSkipSplashScreenPageClick(@Param("splashscreen_id") int splashscreenId);

    /**
     * A null String argument is put into the map as a null value under its key rather than being
     * left out.
     */
    @Event(id = "PaperTrainPageClick", desc = "真题实战列表、往期模考列表、视频解析课列表")
    void onPaperTrainPageClick(@Param("paper_type") String paperType,
                               @Param("test_type") String testType,
                               @Param("paper_name") String paperName,
                               @Param("paper_id") String paperId);

    /**
     * Keys are bound to parameters by index when the method is first parsed, so reordering these
     * parameters moves each key with its own argument.
     */
    @Event(id = "PaperTabClick", desc = "真题实战列表、往期模考列表、视频解析课列表的左侧Tab")
    void onPaperTabClick(
            @Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId
            , @Param("tab_name") String tabName);

    /**
     * Each Param value is sent verbatim as the map key, so spelling it the same as in the other
     * paper events yields the same key.
     */
    @Event(id = "PaperDownloadClick", desc = "点击试卷下载")
    void onPaperDownloadClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "MockCardClick", desc = "点击答题卡图标")
    void onMockCardClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "MockCardBtnClick", desc = "点击答题卡序号")
    void onMockCardBtnClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "PaperAnswerClick", desc = "点击试卷答题")
    void onPaperAnswerClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "VideoEntranceClick", desc = "点击解析课入口")
    void onVideoEntranceClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    /**
     * Five String parameters give a five-entry map; video_id gets no special handling.
     */
    @Event(id = "VideoClick", desc = "点击解析课")
    void onVideoClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId
            , @Param("video_id") String videoId);

    /**
     * This page-view takes no Duration, so it reports 0 for duration, unlike SplashScreenPageView
     * or LiveView.
     */
    @Event(id = "MockReportPageView", desc = "真题、模考结果页")
    void onMockReportPageView(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "MockReportAgainClick", desc = "点击再做一次")
    void onMockReportAgainClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "MockReportRankClick", desc = "点击查看排行榜")
    void onMockReportRankClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "MockReportWrongAnswerClick", desc = "点击错题解析")
    void onMockReportWrongAnswerClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "MockReportAllAnswerClick", desc = "点击全部解析")
    void onMockReportAllAnswerClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);

    @Event(id = "MockReportDiscussClick", desc = "点击模考交流区")
    void onMockReportDiscussClick(@Param("paper_type") String paperType
            , @Param("test_type") String testType
            , @Param("paper_name") String paperName
            , @Param("paper_id") String paperId);


    /**
     * No parameters, so the map is empty and the duration is 0.
     */
    @Event(id = "InfoGatherStartSkipClick", desc = "信息收集-直接点击跳过")
    void onInfoGatherStartSkipClick();

    /**
     * question_id is an int, sent as its decimal string; for example, 2 becomes "2".
     */
    @Event(id = "InfoGatherNextClick", desc = "信息收集-点击“选好了，下一步”")
    void onInfoGatherNextClick(@Param("question_id") int questionId);

    @Event(id = "InfoGatherHalfSkipClick", desc = "信息收集-中途点击跳过")
    void onInfoGatherHalfSkipClick(@Param("question_id") int questionId);

    @Event(id = "InfoGatherAllowClick", desc = "信息收集-点击尽管问吧")
    void onInfoGatherAllowClick();

    @Event(id = "WeChatLoginClick", desc = "点击微信登录")
    void onWeChatLoginClick();

    @Event(id = "LocalNumberLoginClick", desc = "点击一键登录")
    void onLocalNumberLoginClick();

    @Event(id = "OtherNumberLoginClick", desc = "点击换个号码登录")
    void onOtherNumberLoginClick();

    @Event(id = "EmpowerAgreeClick", desc = "微信授权-点击同意")
    void onEmpowerAgreeClick();

    @Event(id = "LoginPageView", desc = "登录页曝光")
    void onLoginPageView();

    /**
     * The key is source_page, not the Java parameter name; only the annotation value reaches the
     * map.
     */
    @Event(id = "LoginSuccessPageView", desc = "登录成功页曝光")
    void onLoginSuccessPageView(@Param("source_page") String currentPageName);

    /**
     * The only parameter is the Duration, so the map is empty and just the duration is sent; 60L
     * sends 60.
     */
    @Event(id = "LivePgaeView", desc = "直播页曝光")
    void onLivePgaeView(@Duration long duration);

    /**
     * int and String parameters mix freely because each goes through toString, so a live_id of 42
     * is sent as "42".
     */
    @Event(id = "LiveAlbumClick", desc = "点击合集入口")
    void onLiveAlbumClick(@Param("live_name") String liveName
            , @Param("live_id") int liveId
            , @Param("page_name") String pageName
            , @Param("album_name") String albumName);

    @Event(id = "LiveCancelReserveClick", desc = "取消预约直播")
    void onLiveCancelReserveClick(@Param("live_name") String liveName
            , @Param("live_id") int liveId
            , @Param("page_name") String pageName);

    @Event(id = "LiveEnterView", desc = "点击进入直播间")
    void onLiveEnterView(@Param("live_name") String liveName
            , @Param("live_id") int liveId
            , @Param("page_name") String pageName);

    /**
     * A single Param gives a one-entry map, {tab_name=...}, with duration 0.
     */
    @Event(id = "LiveHistoryTabPageView", desc = "历史直播分类曝光")
    void onLiveHistoryTabPageView(@Param("tab_name") String tabName);

    @Event(id = "LivePlaybackClick", desc = "点击直播回放")
    void onLivePlaybackClick(@Param("live_name") String liveName
            , @Param("live_id") int liveId
            , @Param("page_name") String pageName);

    @Event(id = "LiveReserveClick", desc = "点击预约直播")
    void onLiveReserveClick(@Param("live_name") String liveName
            , @Param("live_id") int liveId
            , @Param("page_name") String pageName);

    /**
     * The Duration may follow Param parameters; its index, 3 here, is recorded and the value stays
     * out of the map.
     */
    @Event(id = "LiveView", desc = "直播间曝光")
    void onLiveView(@Param("live_name") String liveName
            , @Param("live_id") int liveId
            , @Param("page_name") String pageName
            , @Duration long duration);

    @Event(id = "StateReviseButtonClick", desc = "点击状态修改按钮")
    void onStateReviseButtonClick();

    @Event(id = "AbilityDataBuzhiVipClick", desc = "点击步知Vip状态信息")
    void onAbilityDataBuzhiVipClick();

    @Event(id = "AbilityDataView", desc = "能力数据曝光")
    void onAbilityDataView();

    @Event(id = "TikuAbilityDataClick", desc = "点击刷题页左上角")
    void onTikuAbilityDataClick();

    /**
     * Example: ("Math", 7, 1200L) sends {unit_name=Math, unit_id=7} with duration 1200.
     */
    @Event(id = "TikuUnitPageView", desc = "专项题库曝光")
    void onTikuUnitPageView(@Param("unit_name") String unitName
            , @Param("unit_id") int unitId
            , @Duration long duration);


    @Event(id = "TikuMistakesClearClick", desc = "点击错题消消乐")
    void onTikuMistakesClearClick(@Param("unit_name") String unitName
            , @Param("unit_id") int unitId);

    /**
     * Two ints and two Strings give four map entries, all string values, with duration 0.
     */
    @Event(id = "TikuPracticeClick", desc = "点击题型进入练习")
    void onTikuPracticeClick(@Param("unit_name") String unitName
            , @Param("unit_id") int unitId
            , @Param("question_type_name") String questionTypeName
            , @Param("question_type_id") int questionTypeId);

    @Event(id = "TikuSetCancelClick", desc = "设置弹窗-点击取消")
    void onTikuSetCancelClick(@Param("unit_name") String unitName
            , @Param("unit_id") int unitId);

    @Event(id = "TikuSetClick", desc = "点击题库设置刷题模式")
    void onTikuSetClick(@Param("unit_name") String unitName
            , @Param("unit_id") int unitId);

    /**
     * group_amount and group_mode are sent alongside the unit keys, giving four entries and a
     * duration of 0.
     */
    @Event(id = "TikuSetSubmitClick", desc = "设置弹窗-点击保存设置")
    void onTikuSetSubmitClick(@Param("unit_name") String unitName
            , @Param("unit_id") int unitId
            , @Param("group_amount") int groupAmount
            , @Param("group_mode") String groupMode);
}
