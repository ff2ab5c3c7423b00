package com.soldedor.sac.entry

/**
 * Only share_template_type, comment, live, pdf_state and is_auth can be reassigned after
 * construction. tag_name, tag_color, comment, stage and url may be null, so check them before use.
 * Generated equals compares every field, including those mutable ones.
 */
data class ModuleDetail(
    val id: Int,//模块id
    var share_template_type: Int,//	分享模板类型
    val name: String,//	模块名称
    val ico: String,//	模块图片
    val min: Int,//	学习分钟
    val intro_imgs: List<String>,//图片
    val crowd: String,//	适应人群
    val effect: String,//对应功效
    val recommend: String,//相关推荐
    val tag_name: String?,//	模块标签名称
    val tag_color: String?,//	模块标签颜色
    val learn_num: Int,//	学习次数
    val video_num: Int,//	视频次数
    val card_num: Int,//	卡片次数
    val question_num: Int,//	习题次数
    val courseware_num: Int,//	课件数量
    val cate_bg: String,//	背景图
    val is_vip: Boolean,//是否vip
    val is_fav: Boolean,//是否收藏
    var comment: List<Comment>?,//	评论
    val stage: List<Stage>?,//	阶段
    val teacher: Teacher,//	讲师

    val score: Float,//	评分
    val status: String,//模块当前状态
    val start_time: String,//开始时间

    val subscribe: Boolean,//是否预约
    val is_lock: Boolean,//班级模块是否锁定

    val keys: Int,
    val resource_type: Int,//	资源类型
    val share_h5: String,//分享的H5地址
    val share_title: String,//	分享的H5标题
    val share_desc: String,//分享的H5描述

    var live: Live,//	直播信息


    var pdf_state: String,//PDF状态
    var is_auth: Boolean,

    val make_plan: MakePlanInfo,//制定计划信息
    val like_url: String,//	模块榜单地址
    val is_match: Int,//比赛模块跳转处理1 比赛模块 0 不是比赛模块
    val url: String?//地址
)
