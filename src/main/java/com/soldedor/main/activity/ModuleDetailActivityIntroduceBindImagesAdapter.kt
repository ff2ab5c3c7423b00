/*
 * Adapts a list of intro image URLs for a LinearGroup, which gets one item view per URL, each
 * showing its image at original size.
 */
package com.soldedor.main.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.image.loadOriginImage
import com.soldedor.sac.baseres.databinding.ItemModuleDetialIntroImgBinding
import com.soldedor.sac.view.LinearGroup

class ModuleDetailActivityIntroduceBindImagesAdapter(private val introImgs: List<String>) :
    LinearGroup.LinearAdapter {

  override val itemCount: Int
    get() = introImgs.size

  /**
   * index must lie in 0 until itemCount; each call inflates a new view rather than reusing one.
   */
  override fun bindItem(index: Int, parent: ViewGroup): View {
    // Passing false leaves attaching the view to parent up to LinearGroup.
    val binding = ItemModuleDetialIntroImgBinding.inflate(LayoutInflater.from(parent.context),
        parent, false)
    binding.root.loadOriginImage(introImgs[index])
    return binding.root
  }
}
