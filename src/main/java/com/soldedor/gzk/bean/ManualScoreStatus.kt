package com.soldedor.gzk.bean

/**
 * 人工模式批改状态
 */
data class ManualScoreStatus(
    val icon: String,
    val status: Int,
    val status_txt: String,
    val teacher_avatar: String,
    val teacher_name: String,
    val wait_no: Int, //当前排队的位置
    val wait_minute: Int,//需要等待的分钟数
    val correct_minute: Int,
    val comment_minute: Int,
)
