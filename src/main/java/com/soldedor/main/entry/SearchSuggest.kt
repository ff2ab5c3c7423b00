/*
 * Groups two lists of search suggestion items, hot and may_like.
 */
package com.soldedor.main.entry

data class SearchSuggest(
    val hot: List<SuggestItem>,
    val may_like: List<SuggestItem>
)
