/*
 * Puts the search term into the bar, gives the button a white rounded fill, and on tap passes that
 * same term to the callback.
 */
package com.soldedor.main

import com.soldedor.sac.main.databinding.ItemContainer1Binding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class SearchBarContainer {

    fun bind(binding: ItemContainer1Binding, searchWorld: String, block: (String) -> Unit) {
        binding.searchText.text = searchWorld
        binding.searchBtn.background = ShapeUtils.createFillShape("#FFFFFF", 17)
        binding.searchBtn.setOnClickListener2 {
            block(searchWorld)
        }
    }

}
