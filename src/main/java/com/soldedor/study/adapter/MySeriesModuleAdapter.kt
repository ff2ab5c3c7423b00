/*
 * Binds series module entries into list rows and sends taps to a detail route. Row backgrounds are
 * built once per holder in onCreateViewHolder. onBindViewHolder then fills the tag icon, name,
 * difficulty stars, labels and progress from the item on every bind. The click listener set in
 * init reads the tapped item at click time, so it follows whatever list the adapter holds then.
 */
package com.soldedor.study.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.sac.dp
import com.soldedor.sac.mystudy.databinding.ItemMySeriesModuleChildBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.study.entry.SeriesModuleItem

class MySeriesModuleAdapter(datas: List<SeriesModuleItem>) :
    BaseQuickAdapter<SeriesModuleItem, BaseViewHolder<ItemMySeriesModuleChildBinding>>(datas) {

    init {
        // Sends the tapped item's id to the detail route, or 0 when getItem yields null for that
        // position.
        setOnItemClickListener { _,_,i ->
            ARouter.getInstance().build("/main/detail")
                .withInt("id", getItem(i)?.id ?: 0)
                .navigation()
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemMySeriesModuleChildBinding>,
        position: Int,
        item: SeriesModuleItem?
    ) {
        // A null item returns early, so a recycled row keeps showing whatever it was last bound
        // with.
        item ?: return
        holder.binding.apply {
            val tagColor = item.tag_color
            moduleIconView.bind(item.tag_name, item.tag_ico, tagColor, false, false)
            name.text = item.name
            diffStars.setScore(item.difficulty.toFloat(), 5)
            learnNum.text = "${item.learn_num}人学习"
            time.text = "预计用时${item.minute}min"
            // toInt() drops any fraction for the bar, while the label below prints the value
            // unchanged.
            progressView.setProgress(item.progress.toInt())
            progressText.text = "${item.progress}%"
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemMySeriesModuleChildBinding> {
        val holder = BaseViewHolder<ItemMySeriesModuleChildBinding>(
            ItemMySeriesModuleChildBinding.inflate(LayoutInflater.from(context), parent, false)
        )
        // These backgrounds depend on no item, so they are set once here and kept across every
        // rebind of the holder.
        holder.binding.run {
            container.background = ShapeUtils.createShape(
                "#FFFCFCFC",
                floatArrayOf(6f, 6f, 6f, 6f),
                dp(0.5f),
                "#FFE5E5E5"
            )
            learnNum.background =
                ShapeUtils.createStrokeShape("#FFFF3333", 2)
            time.background =
                ShapeUtils.createStrokeShape("#FF818285", 2)
        }
        return holder
    }

}
