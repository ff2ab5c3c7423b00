package com.soldedor.sac.entry

/**
 * 新人任务；status -1 去完成，0 可领取，1 已领取
 */
data class Task(
    val id: Int,
    val name: String,
    val desc: String,
    val money: String,//优惠券金额
    val exp_day: Int,//优惠券有效天数
    var status: Int,
    var btn_name: String
) {
    var isSelected = false
}
