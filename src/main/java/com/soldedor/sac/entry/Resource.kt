package com.soldedor.sac.entry

/**
 * Keys follow snake_case; only subject may be null, and course_ware is always a list.
 */
data class Resource(
        val id:Int,
        val node_id:Int, // 节点标识
        val module_id:Int, // 模块标识
        val type:String, // 任务资源类型 examination 测试
        val sort:Int, // 内容排序
        val detail:String, // 内容说明
        val target_id:Int, // 作业ID
        val title:String, // title
        val suffix_title:String, // 作业标题后缀
        val is_once_mode:Int, // 是否是直达模式作业
        val is_guide:Int,// 是否是引导题
        val url:String,
        val subject:String?,
        val course_ware:List<CourseWare>
)
