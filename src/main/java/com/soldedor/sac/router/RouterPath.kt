/*
 * Collects the ARouter path strings shared across modules: page and fragment routes first, then
 * provider routes. By default ARouter takes the first path segment as the route's group. A route
 * resolves only when the annotated target and the caller use the same string. Renaming a value
 * here therefore moves the route for every user of the constant, and it breaks any place that
 * still spells out the old path.
 */
package com.soldedor.sac.router

/**
 * The VIP and gift order pages share the /order group with ORDER_SERVICE.
 */
const val VIP_ORDER_ACTIVITY = "/order/vip/order"

const val GIFT_ORDER_ACTIVITY = "/order/gift/order"

const val SPLASH_ACTIVITY = "/app/splash"

/**
 * 主页面
 */
const val MAIN_ACTIVITY = "/app/main"

/**
 * The persona page sits in the /app group with the splash, main and brand routes.
 */
const val USER_PERSONA = "/app/persona"

/**
 * H5 and H5_FRAGMENT differ only by the /fragment suffix. ARouter matches whole paths, so each one
 * is a separate route.
 */
const val H5 = "/base/h5"

const val H5_FRAGMENT = "/base/h5/fragment"

/**
 * 主模块
 */
const val MAIN_FRAGMENT = "/main/fragment"

/**
 * 课程明细
 */
const val MODULE_DETAIL_ACTIVITY = "/main/detail"

/**
 * 课程合集
 */
const val MODULE_SERIES_ACTIVITY = "/main/series"

/**
 * 课程合集 评论页面
 */
const val MODULE_SERIES_COMMENT_ACTIVITY = "/main/comment"

/**
 * 分享信息
 */
const val MODULE_SHARE_ACTIVITY = "/main/module/share"

/**
 * 评论列表
 */
const val MODULE_COMMENT_LIST_ACTIVITY = "/main/module/comment/list"

/**
 * 评论
 */
const val MODULE_COMMENT_ACTIVITY = "/main/module/comment"

/**
 * 历年真题
 */
const val TK_MAIN = "/tk/main"

/**
 * 实战训练-具体项目
 */
const val TK_SPECIALIZED_LIST = "/tk/specialized/list"

/**
 * 实战训练-试卷列表
 */
const val TK_PAPER_LIST = "/tk/paper/list"

/**
 * 咕知课模块
 */
const val GZK_MODULE_MAIN = "/module/main"

/**
 * 咕知课案例页面
 */
const val MODULE_CARD_MAIN = "/module/card/main"

/**
 * 咕知课pdf阅览
 */
const val MODULE_PDF_MAIN = "/module/pdf/main"

/**
 * 咕知课pdf预览
 */
const val MODULE_PDF_PREVIEW = "/module/pdf/preview"

/**
 * 咕知课物料
 */
const val MODULE_RESOURCE_WARES = "/module/resource/wares"

/**
 * 打赏
 */
const val MODULE_REWARD = "/module/reward"

/**
 * 打赏
 */
const val MODULE_REWARD_A = "/module/reward_a"

/**
 * 评论
 */
const val MODULE_COMMENTS_ACTIVITY = "/module/comments"

/**
 * 评论
 */
const val SUBMIT_COMMENT = "/main/submit/comment"

/**
 * 查看视频
 */
const val MODULE_VIDEOS_ACTIVITY = "/main/videos"

/**
 * 客观真题开始做题
 */
const val PAPER_OBJECTIVE_PAPER = "/paper/objective/paper"

/**
 * 客观真题做题结果页面
 */
const val PAPER_OBJECTIVE_RESULT = "/paper/objective/result"

/**
 * 主观真题做题页面
 */
const val PAPER_SUBJECTIVE_PAPER = "/paper/subjective/paper"

/**
 * 主观真题做题结果页面
 */
const val PAPER_SUBJECTIVE_RESULT = "/paper/subjective/result"

/**
 * 主观模块做题结果页面
 */
const val MODULE_SUBJECTIVE_PAPER = "/paper/subjective/module"

/**
 * 主观真题全站解析
 */
const val PAPER_SUBJECTIVE_ANALYSIS = "/paper/subjective/analysis"

/**
 * This share route is in the /base group with the H5 routes; it is separate from FM_SHARE and
 * MODULE_SHARE_ACTIVITY.
 */
const val SAC_SHARE = "/base/share"

/**
 * 阶梯课包跳转
 */
const val MODULE_LIVE_PLAN = "/module/live/plan"

/**
 * 直播课案例跳转
 */
const val MODULE_LIVE_DETAIL = "/module/live/main"

/**
 * 个人中心页面
 */
const val MINE_FRAGMENT = "/mine/fragment"

/**
 * 练习册购买
 */
const val MODULE_EXERCISE_LIST = "/module/exercise/list"

/**
 * 我的学习（定制课程页面）
 */
const val MY_STUDY_FRAGMENT = "/mystudy/fragment"

/**
 * Fm播放器服务
 */
const val FM_SERVICE = "/fm/service"

/**
 * This provider route shares the /main group with the main fragment and the course detail pages.
 */
const val MAIN_SERVICE = "/main/service"

/**
 * 网课跳转
 */
const val LIVE_SERVICE = "/live/service"

/**
 * 我的学习中课程的跳转
 */
const val MINE_COURSE = "/mine/course"

/**
 * 下载中心
 */
const val MINE_DOWNLOAD = "/mine/download"

/**
 * The FM page routes share the /fm group with FM_SERVICE.
 */
const val FM_MAIN = "/fm/main"

const val FM_PLAYER = "/fm/player"

const val FM_SHARE = "/fm/share"

const val FM_CONTENT = "/fm/content"

/**
 * Both report pages are in the /module group, next to the reward and pdf routes.
 */
const val MODULE_REPORT = "/module/report"

const val VIOLATION_REPORT = "/module/violation"

/**
 * The plan fragment is in the /plan group with the coupon, detail, preview and pay success routes.
 */
const val MAIN_PLAN_FRAGMENT = "/plan/main"

/**
 * 学习计划购买券
 */
const val PLAN_COUPON_LIST = "/plan/coupon/list"

/**
 * 查看学习计划
 */
const val PLAN_DETAIL = "/plan/detail"

/**
 * 试听试做
 */
const val MODULE_SL_MANUAL = "/paper/sl/manual"

/**
 * From here most values are provider routes ending in /service. MINE_SERVICE is also exposed as
 * MineService.SERVICE_PATH.
 */
const val MODULE_SERVICE = "/module/service"

const val MINE_SERVICE = "/mine/service"

const val SCHEME_SERVICE = "/scheme/service"

const val ORDER_SERVICE = "/order/service"

const val PAY_SERVICE = "/pay/service"

const val OSS_SERVICE = "/oss/service"

const val PLAN_SERVICE = "/plan/service"

/**
 * Unlike its neighbours, this provider path does not end in /service.
 */
const val APP_SERVICE = "/app/app"

const val LOGIN_SERVICE = "/login/service"

/**
 * PLAN_PREVIEW and PLAN_PAY_SUCCESS_ACTIVITY are page routes placed among the provider routes;
 * they are still in the /plan group.
 */
const val PLAN_PREVIEW = "/plan/preview"

const val UPGRADE_SERVICE = "/upgrade/service"

const val PLAN_PAY_SUCCESS_ACTIVITY = "/plan/pay/success"
