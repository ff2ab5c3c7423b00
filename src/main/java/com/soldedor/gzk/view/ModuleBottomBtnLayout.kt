/*
 * A white bottom bar for a module page with a comment button and a plan button, both hidden until
 * a plan-state request answers. The host calls init to store the module id and the plan label and
 * link, then calls refresh. refresh asks API.getPlanState whether the user has joined the plan and
 * records the answer in type. The buttons are shown and bound only when that answer changes, so
 * repeated refreshes with the same result leave them untouched. Click handlers read moduleId and
 * createPlanUrl when tapped, not when bound.
 */
package com.soldedor.gzk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.net.API
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.module.databinding.LayoutModuleBottomBtnBinding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class ModuleBottomBtnLayout @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Starts as DEFAULT, which matches neither answer, so the first refresh always binds both
     * buttons.
     */
    private var type = Type.DEFAULT
    private var moduleId = 0
    private var commentUrl = ""
    private var createPlanText: String? = ""
    /**
     * When this is null the plan button still shows but ignores taps.
     */
    private var createPlanUrl: String? = ""
    enum class Type {
        DEFAULT, // 默认，隐藏
        CREATE_PLAN_TYPE, // 生成计划
        CREATED_PLAN_TYPE // 查看计划
    }

    private val binding: LayoutModuleBottomBtnBinding

    init {
        setBackgroundColor(Color.WHITE)
        binding = LayoutModuleBottomBtnBinding.inflate(LayoutInflater.from(context), this)
        hideAll()
    }

    fun init(moduleId: Int, commentUrl: String, createPlanText: String?,
        createPlanUrl: String?
    ) {
        this.moduleId = moduleId
        this.commentUrl = commentUrl
        this.createPlanText = createPlanText
        this.createPlanUrl = createPlanUrl

        // 设置创建计划的文案
        binding.createPlanBtn.text = createPlanText ?: "生成25省考计划"
    }

    /**
     * Each call sends a new request, and the callback returns early if the answer matches type.
     * For example, two refreshes that both report is_join_plan true bind the buttons only once.
     */
    fun refresh(activity: BaseActivity) {
        API.getPlanState(activity) { data ->
            if (data.is_join_plan) {
                if (type == Type.CREATED_PLAN_TYPE) {
                    return@getPlanState
                }
                type = Type.CREATED_PLAN_TYPE
            } else {
                if (type == Type.CREATE_PLAN_TYPE) {
                    return@getPlanState
                }
                type = Type.CREATE_PLAN_TYPE
            }
            bindComment()
            bindPlan()
        }
    }


    private fun bindComment() {
        with(binding.commentBtn) {
            visibility = View.VISIBLE
            background = ShapeUtils.createStrokeShape("#909090", 24)
            setOnClickListener2 {
                ARouter.getInstance().build("/module/comments").withInt("id", moduleId).navigation()
            }
        }
    }

    private fun bindPlan() {
        with(binding.createPlanBtn) {
            // A dark fill marks a plan that already exists and red marks one still to create; both
            // use the same corner value of 24.
            background = ShapeUtils.createFillShape(
                if (type == Type.CREATED_PLAN_TYPE) "#202020" else "#FF3333", 24
            )
            text = createPlanText ?: "生成25省考计划"
            visibility = View.VISIBLE
            // The URL is opened through the object behind the "/scheme/service" route, and only if
            // that object is a SchemeService; otherwise the tap is dropped.
            setOnClickListener2 {
                if (createPlanUrl == null) {
                    return@setOnClickListener2
                }
                val router = ARouter.getInstance().build("/scheme/service").navigation()
                if (router !is SchemeService) {
                    return@setOnClickListener2
                }
                router.jump(this@ModuleBottomBtnLayout.context, createPlanUrl!!)
            }
        }
    }

    /**
     * Runs from the constructor, so neither button appears before the first plan state arrives.
     */
    private fun hideAll() {
        binding.commentBtn.visibility = View.GONE
        binding.createPlanBtn.visibility = View.GONE
    }
}
