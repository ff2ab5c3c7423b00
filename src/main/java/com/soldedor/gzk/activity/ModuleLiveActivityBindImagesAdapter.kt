/*
 * Supplies LinearGroup with one inflated image item per string in introImgs, loading that string
 * into the item's root view.
 */
package com.soldedor.gzk.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.image.loadImage
import com.soldedor.sac.baseres.databinding.ItemModuleDetialIntroImgBinding
import com.soldedor.sac.view.LinearGroup

class ModuleLiveActivityBindImagesAdapter internal constructor(private val introImgs: List<String>) : LinearGroup.LinearAdapter {
    override val itemCount: Int get() {
        return introImgs.size
    }

    /**
     * position must be below itemCount, or the list lookup throws.
     */
    override fun bindItem(position: Int, parent: ViewGroup): View {
        // attachToRoot is false, so the returned view is not yet a child of parent.
        val imageViewBinding: ItemModuleDetialIntroImgBinding = ItemModuleDetialIntroImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = imageViewBinding.root
        view.loadImage(introImgs[position])
        return imageViewBinding.root
    }
}
