package com.soldedor.paper.entry

//统一批改页面--一些必要参数
data class CorrectionStatus(
    val title:String,
    val desc:String,
    val status:Int,  //title_icon   1：批改中  2:批改失败  3:批改完成
    val weight:Int      //权重
)
