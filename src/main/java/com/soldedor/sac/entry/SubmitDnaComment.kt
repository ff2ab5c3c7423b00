package com.soldedor.sac.entry

//提交评论的结果
data class SubmitDnaComment(
    val comment: DnaComment
)
