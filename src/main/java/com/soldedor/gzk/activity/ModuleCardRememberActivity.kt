/*
 * Runs a card-memorizing screen that places either a description fragment or a card fragment in
 * one container. The two launch helpers fill the intent extras, and onCreate reads them back: a
 * non-empty desc shows ModuleCardDescFragment first, otherwise ModuleCardFragment. A
 * "start_remember_card" message later swaps in the card fragment. The close button opens a
 * ModuleCardListDialog over that fragment's cards and jumps to the tapped position, and a
 * "last_card" message hides the button.
 */
package com.soldedor.gzk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.soldedor.gzk.dialog.ModuleCardListDialog
import com.soldedor.gzk.fragment.ModuleCardDescFragment
import com.soldedor.gzk.fragment.ModuleCardFragment
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivityModuleCardRememberBinding
import com.soldedor.sac.utils.Message

class ModuleCardRememberActivity : BaseActivity() {

    companion object {
        //背诵
        fun launchModuleCard(
            context: Context,
            module_id: Int,
            resource_id: Int,
            ids: String,
            desc: String?,
            title: String
        ) {
            context.startActivity(Intent(context,ModuleCardRememberActivity::class.java).also {
                it.putExtra("ids", ids)
                it.putExtra("module_id", module_id)
                it.putExtra("resource_id", resource_id)
                it.putExtra("title", title)
                it.putExtra("desc", desc)
            })
        }

        /**
         * No ids, resource_id or desc are sent, so onCreate reads 0 and nulls and opens the card
         * fragment directly with ids null.
         */
        fun launchNoRememberCard(
            context: Context,
            module_id: Int,
            title: String
        ) {
            context.startActivity(Intent(context,ModuleCardRememberActivity::class.java).also {
                it.putExtra("module_id", module_id)
                it.putExtra("title", title)
            })
        }
    }

    private var module_id = 0
    private var resource_id = 0
    private var ids: String? = null
    private var moduleCardFragment: ModuleCardFragment? = null
    private var desc: String? = null
    private lateinit var binding: ActivityModuleCardRememberBinding
    private lateinit var title: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        module_id = intent.getIntExtra("module_id", 0)
        resource_id = intent.getIntExtra("resource_id", 0)
        ids = intent.getStringExtra("ids")
        desc = intent.getStringExtra("desc")
        // Without a title extra, onCreate returns before inflating the layout, so binding is never
        // assigned and no fragment is added.
        title = intent.getStringExtra("title") ?: return
        binding = ActivityModuleCardRememberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToolBar()
        if (desc.isNullOrEmpty()) {
            bindCards()
        } else {
            bindDesc()
        }
    }

    private fun bindToolBar() {
        setStatusBar(binding.toolBar, "#F1F2F7")
        binding.toolBar.binding.tvTitle.setText(if (title.isEmpty()) "记忆卡" else title)
        // An empty title shows the fallback label and hides the close button without ever
        // attaching the listener.
        if (title.isEmpty()) {
            binding.toolBar.binding.btnClose.visibility = View.GONE
            return
        }
        binding.toolBar.setCloseListener { v ->
            val isAll = ids.isNullOrEmpty()
            // Does nothing while only the description fragment is shown or the fragment has no
            // cards.
            moduleCardFragment?.cards?.let {
                // With ids empty, 12 cards give the title "我没记住的卡片（12）". Otherwise the activity
                // title is followed by the same count.
                ModuleCardListDialog(
                    this@ModuleCardRememberActivity,
                    if (isAll) "我没记住的卡片（${it.size}）" else "$title（${it.size}）",
                    it,
                    (if (moduleCardFragment == null) 0 else moduleCardFragment!!.curPosition)
                ) { i ->
                    moduleCardFragment?.setPosition(i)
                }.show()
            }
        }
    }

    /**
     * This is reached only when desc is non-empty, so desc!! holds.
     */
    private fun bindDesc() {
        supportFragmentManager.beginTransaction().also {
            it.add(
                R.id.fragmentContainerView,
                ModuleCardDescFragment.newInstance(desc!!)
            )
            it.commit()
        }
    }

    private fun bindCards() {
        supportFragmentManager.beginTransaction().also {
            moduleCardFragment = ModuleCardFragment.newInstance(module_id, resource_id, ids)
            // replace, not add, removes a description fragment already in the container. The field
            // is set first so the close listener can reach the new fragment.
            it.replace(
                R.id.fragmentContainerView,
                moduleCardFragment!!
            )
            it.commit()
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        if (TextUtils.equals(message.code, "start_remember_card")) {
            bindCards()
        } else if (TextUtils.equals(message.code, "last_card")) {
            binding.toolBar.binding.btnClose.visibility = View.GONE
        }
    }
}
