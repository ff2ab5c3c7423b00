package com.soldedor.main.entry

//搜索推荐词；tag 非空时跟在关键词后显示
data class SuggestItem(
    val keyword: String,
    val tag: String
)
