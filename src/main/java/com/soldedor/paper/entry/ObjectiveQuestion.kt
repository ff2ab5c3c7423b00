package com.soldedor.paper.entry

//客观题
data class ObjectiveQuestion(
    val id: Int, //题目ID
    val stem: String,  //题干
    val materials: String, //题目材料
    val analysis: String,  //答案解析
    val hints: List<String>, //提示
    val right_options: List<String>, //参考答案选项
    val option: List<Option>,  //选项
    val promptIndex: Int,  //提示下标
    val myAnswer: List<String>, //我的答案选项
    var use_seconds: Int //用时
)
