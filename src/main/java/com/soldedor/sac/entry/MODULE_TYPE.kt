/*
 * Maps integer resource types to ARouter navigations and passes the module id as an int extra. The
 * two methods send the same type codes to different routes. NEED_STUDY and OPTIONAL_STUDY are
 * defined here, but neither method routes on them.
 */
package com.soldedor.sac.entry

import com.alibaba.android.arouter.launcher.ARouter

object MODULE_TYPE {
    const val NEED_STUDY = 1000 //未完成学习
    const val OPTIONAL_STUDY = 1001 //可选学习

    const val H5 = 0//H5
    const val COURSE = 1//课程
    const val TRAINING = 2//训练
    const val CARD = 3//卡片
    const val PDF = 4//PDF
    const val LIVE = 5//直播

    /**
     * H5, COURSE, CARD, TRAINING and PDF all open /main/detail, and LIVE opens /module/live/main.
     * Any other value navigates nowhere.
     */
    fun jumpModuleDetail(resource_type: Int,moduleId: Int) {
        when (resource_type) {
            MODULE_TYPE.H5 -> ARouter.getInstance().build("/main/detail").withInt("id", moduleId).navigation()
            MODULE_TYPE.COURSE -> ARouter.getInstance().build("/main/detail").withInt("id", moduleId).navigation()
            MODULE_TYPE.CARD -> ARouter.getInstance().build("/main/detail").withInt("id", moduleId).navigation()
            MODULE_TYPE.TRAINING -> ARouter.getInstance().build("/main/detail").withInt("id", moduleId).navigation()
            MODULE_TYPE.PDF -> ARouter.getInstance().build("/main/detail").withInt("id", moduleId).navigation()
            MODULE_TYPE.LIVE -> ARouter.getInstance().build("/module/live/main").withInt("id", moduleId).navigation()
        }
    }

    /**
     * H5 and TRAINING share /module/exercise/list and differ only in the type extra, 0 versus 2.
     * cardTitle reaches only CARD and isMatch only COURSE. LIVE and unknown types do nothing.
     */
    fun jumpModule(resource_type: Int, moduleId: Int, cardTitle:String="", isMatch:Boolean=false) {
        when (resource_type) {
            MODULE_TYPE.H5 ->  ARouter.getInstance().build("/module/exercise/list").withInt("type", 0).withInt("id", moduleId).navigation()
            MODULE_TYPE.COURSE -> ARouter.getInstance().build("/module/main").withInt("module_id", moduleId).withBoolean("is_match",isMatch).navigation()
            MODULE_TYPE.CARD ->  ARouter.getInstance().build("/module/card/main").withInt("module_id", moduleId).withString("title",cardTitle).navigation()
            MODULE_TYPE.TRAINING ->   ARouter.getInstance().build("/module/exercise/list").withInt("type", 2).withInt("id", moduleId).navigation()
            MODULE_TYPE.PDF -> ARouter.getInstance().build("/module/pdf/main").withInt("id", moduleId).navigation()
            else -> null
        }
    }

}
