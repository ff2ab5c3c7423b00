/*
 * Shows one learning module in a bottom sheet with its tag icon, name and learner count, plus a
 * button that opens the module's detail page. onCreate builds the binding that getRootView
 * returns, so getRootView must not run before onCreate. The button asks TorlevoLiveServiceImpl to
 * show the floating window and passes a lambda that routes to /main/detail with the module id.
 */
package com.easefun.torlevo.liveecommerce

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.easefun.polyv.livecommon.databinding.DialogLiveModuleBinding
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

internal class ModuleDialog(
    private val activity: BaseActivity,
    private val module: Module
) : BottomDialog(activity) {

    private lateinit var binding: DialogLiveModuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLiveModuleBinding.inflate(layoutInflater)
        binding.container.background = ShapeUtils.createFillShape("#FFFFFF", 8)
        binding.learnNum.background = ShapeUtils.createStrokeShape("#FF999999", dp(0.5F), 3)
        setContentView(binding.root)
        binding.moduleIconView.bind(
            module.tag_name,
            module.tag_ico,
            module.tag_color,
            module.is_vip,
            module.is_lock
        )
        binding.name.text = module.name
        // For learn_num 120 the label reads 超120人学习.
        binding.learnNum.text = "超${module.learn_num}人学习"
        binding.checkModule.setOnClickListener2 {
            TorlevoLiveServiceImpl.showFloatingWindow {
                ARouter.getInstance().build("/main/detail")
                    .withInt("id", module.id)
                    .navigation()
            }
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getBackground(): Drawable {
        // Only the two top corners are rounded, 20 each.
        return ShapeUtils.createFillShape("#FFF5F5F5", floatArrayOf(20F, 20F, 0F, 0F))
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
