/*
 * Declares analytics events for the module named in @EventModule. Each method stands for one
 * event: @Event gives its id and description, and each argument is reported under the name in its
 * @Param. Ids are strings for resource and video events and ints for module box events.
 */
package com.soldedor.gzk.log;

import com.soldedor.mobevent.event.annotation.Event;
import com.soldedor.mobevent.event.annotation.EventModule;
import com.soldedor.mobevent.event.annotation.Param;

@EventModule("集装课")
public interface GzkEvents {

    /**
     * Reports the finished resource by id and type, the same pair used by the view event.
     */
    @Event(
            desc = "资源 - 完成（视频播放完成）",
            id = "BulkComponentFinish"
    )
    void onBulkComponentFinish(
            @Param("id") String id,
            @Param("type") String type
    );

    @Event(
            desc = "资源参与（视频、主观题、客观题、卡片）",
            id = "BulkComponentView"
    )
    void onBulkComponentView(
            @Param("id") String id,
            @Param("type") String type
    );

    /**
     * pack_id is an int, and abversion is a string sent with each donate event.
     */
    @Event(
            desc = "哪个打赏套餐被点击了（2，20,20，其他金额）",
            id = "BulkDonatePackageClick"
    )
    void onBulkDonatePackageClick(
            @Param("pack_id") int pack_id,
            @Param("abversion") String abversion
    );

    /**
     * payWay is an int code, while payMoney is sent as a string.
     */
    @Event(
            desc = "最终打赏支付确定按钮被点击（支付宝&微信）",
            id = "BulkDonatePaymentClick"
    )
    void onBulkDonatePaymentClick(
            @Param("payWay") int payWay,
            @Param("payMoney") String payMoney,
            @Param("abversion") String abversion
    );

    /**
     * The Java parameter resId is reported under the name "id", together with the question id and
     * type.
     */
    @Event(
            desc = "申论主观题 - 交卷",
            id = "BulkEssayPaperSubmitClick"
    )
    void onBulkEssayPaperSubmitClick(
            @Param("id") String resId,
            @Param("qid") String qid,
            @Param("type") String type
    );

    /**
     * videoId is reported under the name "id", and so is its matching view event below.
     */
    @Event(
            desc = "课程间跳转 - 点击按钮",
            id = "BulkJumpVideoClick"
    )
    void onBulkJumpVideoClick(
            @Param("id") String videoId
    );

    @Event(
            desc = "课程间跳转 - 出现按钮",
            id = "BulkJumpVideoView"
    )
    void onBulkJumpVideoView(
            @Param("id") String videoId
    );

    /**
     * The box list id is an int here, unlike the string ids of the resource events.
     */
    @Event(
            desc = "点击打赏(模块列表中的)按钮被点击",
            id = "BulkModuleBoxListsDonateClick"
    )
    void onBulkModuleBoxListsDonateClick(
            @Param("id") int id,
            @Param("abversion") String abversion
    );

    @Event(
            desc = "进入课程列表(盒子列表)",
            id = "BulkModuleBoxListsView"
    )
    void onBulkModuleBoxListsView(
            @Param("id") int id,
            @Param("abversion") String abversion
    );

}
