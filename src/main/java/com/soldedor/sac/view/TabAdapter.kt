/*
 * The contract a tab strip uses to create tab views, style them when selection settles, and
 * restyle two tabs during a page scroll.
 */
package com.soldedor.sac.view

import android.view.View
import android.view.ViewGroup

abstract class TabAdapter<T> {
    abstract fun getTabCount():Int
    abstract fun getItem(position: Int): T
    abstract fun onBindTab(tab: View, position: Int, isSelected: Boolean)
    abstract fun onPageScroll(fromTab: View, toTab: View, from: Int, to: Int, positionOffset: Float)
    abstract fun onCreateTab(position: Int,container: ViewGroup,t:T): View
}
