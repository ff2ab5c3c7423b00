/*
 * Declares the analytics event for entering the study-plan making page, under the module 学习计划.
 */
package com.soldedor.plan.entry;

import com.soldedor.mobevent.event.annotation.Event;
import com.soldedor.mobevent.event.annotation.EventModule;

@EventModule("学习计划")
public interface PlanEvents {

    @Event(id = "BulkStudyPlanMakeView", desc = "进入制定学习计划页")
    void onBulkStudyPlanMakeView();
}
