/*
 * Gift purchase screen that shows the sender's name, collects a wish message and forwards the gift
 * to the VIP order route. ARouter injection fills vipId from the intent before anything else runs.
 * A text watcher on the wish field switches payBtn1's enabled state and style through setPayBtn.
 * Either pay button opens "/order/vip/order" with the vipId, the wish text and isGift set to true.
 */
package com.soldedor.order.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.color
import com.soldedor.sac.order.databinding.ActivityGiftOrderBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class GiftOrderActivity : BaseActivity() {
    private lateinit var binding: ActivityGiftOrderBinding

    @Autowired
    lateinit var vipId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onClickPay reads vipId, because the lateinit field is only
        // filled from the intent extra here.
        ARouter.getInstance().inject(this)
        binding = ActivityGiftOrderBinding.inflate(layoutInflater)
        setStatusBarWithKeyboard(binding.toolBar)
        setContentView(binding.root)
        binding.name.text = "来自   ${Utils.getUserName()}"
        binding.wish.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any character, including a space, enables paying; clearing the field back to
                // length 0 disables it again.
                setPayBtn((s?.length ?: 0) > 0)
            }
        })
        // Because setPayBtn returns early on a matching state, this call only restyles payBtn1 if
        // it starts out enabled.
        setPayBtn(false)
        binding.payBtn1.setOnClickListener { onClickPay(it) }
        binding.payBtn2.setOnClickListener { onClickPay(it) }
    }

    /**
     * The clicked view is ignored, so both pay buttons send the same order.
     */
    private fun onClickPay(view: View) {
        ARouter.getInstance().build("/order/vip/order")
            .withString("vipId", vipId)
            .withString("wish", binding.wish.text.toString())
            .withBoolean("isGift", true)
            .navigation()
    }

    private fun setPayBtn(isEnable: Boolean) {
        // This skips rebuilding the shape on every keystroke. For example, typing a second
        // character calls setPayBtn(true) while the button is already enabled, so nothing changes.
        if (binding.payBtn1.isEnabled == isEnable) return
        binding.payBtn1.background =
            ShapeUtils.createFillShape(if (isEnable) "#FF000000" else "#FFECECEC", 22)
        binding.payBtn1.setTextColor(if (isEnable) Color.WHITE else color("#FF605E5E"))
        binding.payBtn1.isEnabled = isEnable
    }
}
