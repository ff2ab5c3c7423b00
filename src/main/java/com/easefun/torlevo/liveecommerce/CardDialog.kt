/*
 * Popup card that shows a module's tag icon, name and learner count, slides up and fades in when
 * shown, and plays the reverse before it closes. The init block inflates the binding, fixes the
 * size at 272 by 102 dp and places the content hidden below its own height. The check button
 * passes TorlevoLiveServiceImpl.showFloatingWindow a callback that routes to /main/detail with the
 * module id. The close button runs the animated dismiss.
 */
package com.easefun.torlevo.liveecommerce

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.easefun.torlevo.livecommon.databinding.PopLiveCardBinding
import com.soldedor.sac.BasePop
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class CardDialog(context: Context, private val module: Module) : BasePop(context) {

    private val width = dp(272)
    private val height = dp(102)
    private lateinit var binding: PopLiveCardBinding
    init {

        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
        binding = PopLiveCardBinding.inflate(LayoutInflater.from(context)).also {
            contentView = it.root
            setWidth(width)
            setHeight(height)
            // This replaces the shape set above, so the window stays transparent and the white
            // rounded shape on the root does the drawing, fading with the root's alpha.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = false

            // Starts invisible and shifted down by its own height, 102 dp, so showAtLocation can
            // slide it up to zero.
            it.root.alpha = 0f
            it.root.translationY = height.toFloat()
            it.root.background = ShapeUtils.createFillShape("#FFFFFF", 10)
            it.moduleIconView.bind(
                module.tag_name,
                module.tag_ico,
                module.tag_color,
                module.is_vip,
                module.is_lock
            )
            it.name.text = module.name
            // learn_num sits inside a fixed phrase, so 1200 shows as 超1200人学习.
            it.learnNum.text = "超${module.learn_num}人学习"

            it.checkModule.setOnClickListener2 {
                //跳转
                TorlevoLiveServiceImpl.showFloatingWindow {
                    ARouter.getInstance()
                        .build("/main/detail")
                        .withInt("id", module.id)
                        .navigation()
                }
            }
            it.close.setOnClickListener2 {
                dismiss()
            }
            it.anchor.background = ShapeUtils.createFillShape("#1AFF3333", 3)
            it.learnNum.background = ShapeUtils.createStrokeShape("#FF999999", dp(.5f), 3)
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The slide ends after 200 ms and the fade runs for 500 ms.
        binding.root.animate().translationY(0f).setDuration(200).start()
        binding.root.animate().alpha(1f).setDuration(500).start()
    }

    override fun dismiss() {
        // Slide and fade run together for 200 ms. The real dismiss is called only in the end
        // action, so the window stays attached until the card has left.
        binding.root.animate().translationY(height.toFloat()).alpha(0f).setDuration(200).withEndAction {
            super.dismiss()
        }.start()
    }
}
