/*
 * Shows a paper of questions fetched by its id, with one MatchPaperFragment per question paged
 * through a ViewPager2. The load request hides the views, then binds the result and shows them
 * again. bindView builds the fragment list first and then attaches the pager adapter, so a pager
 * position indexes that list directly. Messages from the fragments drive the progress bar and the
 * bottom bar. Once every fragment reports all answers selected, the component is reported
 * finished. A bottom dialog grid lets the user jump to any question.
 */
package com.soldedor.gzk.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.soldedor.gzk.fragment.MatchPaperFragment
import com.soldedor.gzk.net.ApiService
import com.soldedor.gzk.view.MatchPaper
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.bold
import com.soldedor.sac.color
import com.soldedor.sac.hide
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivityMatchPaperBinding
import com.soldedor.sac.module.databinding.DialogMatchPaperCardBinding
import com.soldedor.sac.module.databinding.DialogMatchPaperGuideBinding
import com.soldedor.sac.module.databinding.ItemMatchPaperCardDialogBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.show
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.tencent.mmkv.MMKV

class MatchPaperActivity : BaseActivity() {

    private lateinit var binding: ActivityMatchPaperBinding

    /**
     * Both ids come from the launch intent extras and default to 0 when absent. paperId selects
     * the paper to fetch, and both ids are sent when the component is reported finished.
     */
    internal var paperId = 0
    internal var resourceId = 0

    /**
     * Holds one fragment per question in question order. It is filled once in bindView and read by
     * the buttons, the page callback and onMessage.
     */
    private val fragments = ArrayList<MatchPaperFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paperId = intent.getIntExtra("id", 0)
        resourceId = intent.getIntExtra("resourceId", 0)
        binding = ActivityMatchPaperBinding.inflate(layoutInflater)
        setStatusBar(binding.rvToolbar, "#FF192331")
        setContentView(binding.root)

        binding.ivBack.setOnClickListener2 {
            finish()
        }

        requestMatchPaper()
    }

    /**
     * The views are hidden in before and shown again in complete, so nothing is visible while
     * loading. On success the guide dialog is shown and then the paper is bound.
     */
    private fun requestMatchPaper() {
        request<MatchPaper> {
            before {
                binding.hide()
            }
            async {
                ApiService.get().matchPaper(paperId)
            }
            success { result ->
                showGuideDialog()
                bindView(result)
            }
            complete {
                binding.show()
            }
        }
    }

    /**
     * The guide appears only while the MMKV flag is true, which it is by default. Only the button
     * press clears the flag, so a dialog closed any other way will appear again on the next load.
     */
    private fun showGuideDialog() {
        if (MMKV.defaultMMKV().getBoolean("SHOW_MATCH_PAPER_GUIDE", true)) {
            BaseDialog.with(this) {
                window?.setBackgroundDrawable(background)
                // Calls the binding's static inflate through reflection, passing the dialog's own
                // inflater.
                val binding = DialogMatchPaperGuideBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as DialogMatchPaperGuideBinding
                setContentView(binding.root)
                binding.btn.background = ShapeUtils.createFillShape("#FF202020", 21)
                binding.btn.setOnClickListener2 {
                    dismiss()
                    MMKV.defaultMMKV().putBoolean("SHOW_MATCH_PAPER_GUIDE", false)
                }
                show()
            }
        }
    }

    private fun bindView(matchPaper: MatchPaper) {
        // Every fragment is created, or taken back from the fragment manager after recreation,
        // before the adapter is attached, so any index the pager reports already has an entry in
        // fragments.
        matchPaper.questions.forEachIndexed { index, it ->
            fragments.add(
                supportFragmentManager.findFragmentByTag("f$index") as? MatchPaperFragment
                    ?: MatchPaperFragment.newInstance(it)
            )
        }
        // The dialog gets a snapshot of each fragment's isAllSelected, taken when the button is
        // clicked. Picking a cell moves the pager to that index.
        binding.cardBtn.setOnClickListener2 {
            CardDialog(this, fragments.map {
                it.isAllSelected
            }) { position ->
                binding.viewPager2.setCurrentItem(position)
            }.show()
        }
        binding.redoBtn.background = ShapeUtils.createFillShape("#FFFFFFFF", 24)
        binding.nextBtn.background = ShapeUtils.createFillShape("#FFFF8C2F", 24)
        // Resets the current question's fragment and hides the bottom bar until a completion
        // message arrives again.
        binding.redoBtn.setOnClickListener2 {
            val current = binding.viewPager2.currentItem
            fragments[current].redo()
            showBottomBtn(false)
        }
        binding.nextBtn.setOnClickListener2 {
            val current = binding.viewPager2.currentItem
            val count = binding.viewPager2.adapter?.itemCount ?: 0
            // On the last page the button closes the activity. For example, with 5 questions,
            // current 4 equals 5 - 1, so the activity finishes; otherwise the pager advances by
            // one.
            if (count - 1 == current) {
                finish()
            } else {
                binding.viewPager2.setCurrentItem(current + 1)
            }
        }

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each page change refreshes the counter. The bottom bar is shown only when that
            // page's question is already fully answered.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setNum()
                showBottomBtn(fragments[position].isAllSelected)
            }
        })

        // createFragment hands back the prebuilt fragment, so the pages shown are the same objects
        // that redo and isAllSelected act on.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = matchPaper.questions.size

            override fun createFragment(position: Int) = fragments[position]
        }

        // setNum returns early while no adapter is set, so it is called here once the adapter is
        // attached.
        setNum()
    }

    private fun setNum() {
        val adapter = binding.viewPager2.adapter ?: return
        val position = binding.viewPager2.currentItem + 1
        val count = adapter.itemCount
        // For example, current item 2 of 10 shows a bold "3" at size 18, then "/" at size 18, then
        // "10".
        binding.tvNum.text = SpannableStringBuilder().bold(position.toString(), 18).textSize("/", 18)
            .append(count.toString())
    }

    private fun setProgress(position: Int, max: Int) {
        // Converts count over total into a percentage, truncated. For example, 3 of 8 gives 37.5,
        // which becomes 37.
        binding.progressBar.setProgress((position * 1f / max * 100).toInt())
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Any question completion shows the bottom bar for the current page. The finish request is
        // sent on every completion message that arrives while all questions are answered.
        if (message.code == "match_paper_question_completed") {
            showBottomBtn(true)

            // Report the component as finished once every question is answered
            if (fragments.all { it.isAllSelected }) {
                requestComponentFinish()
            }
        } else if (message.code == "match_paper_count_changed") {
            setProgress(message.getInt("count"), message.getInt("total"))
        }
    }

    /**
     * The response is not used, since there is no success handler. The paper id is sent as a
     * string.
     */
    private fun requestComponentFinish() {
        request<Any> {
            async {
                ApiService.get().componentFinish(resourceId, paperId.toString())
            }
        }
    }

    private fun showBottomBtn(isShow: Boolean) {
        if (isShow) {
            binding.bottomContainer.visibility = View.VISIBLE

            val current = binding.viewPager2.currentItem
            val count = binding.viewPager2.adapter?.itemCount ?: 0
            // Picks the label with the same last-page test that the next button uses to decide
            // between finishing and advancing.
            binding.nextBtn.text = if (count - 1 == current) "返回首页" else "下一题"
        } else {
            binding.bottomContainer.visibility = View.GONE
        }
    }

    /**
     * Bottom dialog listing one numbered cell per question, five per row, marking which questions
     * are fully answered.
     */
    private class CardDialog(
        activity: Activity,
        private val results: List<Boolean>,
        private val callback: (Int) -> Unit
    ) : BottomDialog(activity) {

        private lateinit var binding: DialogMatchPaperCardBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogMatchPaperCardBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
            binding.recyclerView.adapter = CardAdapter(results, this, callback)
        }

        override fun getRootView(): View = binding.root

        override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    }

    private class CardAdapter(
        results: List<Boolean>,
        private val dialog: CardDialog,
        private val callback: (Int) -> Unit
    ) : BaseQuickAdapter<Boolean, QuickViewHolder>(results) {

        init {
            // The dialog is dismissed first, and then the callback receives the tapped index,
            // which equals the question's pager position.
            setOnItemClickListener { _, _, position ->
                dialog.dismiss()
                callback(position)
            }
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: Boolean?
        ) {
            // A null item leaves the cell unbound.
            val data = item ?: return

            val textView = holder.getView<TextView>(R.id.textView)
            textView.text = (position + 1).toString()
            // Answered questions get a dark fill with white text; the others get a light fill with
            // dark text.
            textView.setTextColor(if (data) color("#FFFFFFFF") else color("#FF333333"))
            textView.background = ShapeUtils.createFillShape(
                if (data) "#FF333333" else "#FFF0F0F2",
                6
            )
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            val binding = ItemMatchPaperCardDialogBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return QuickViewHolder(binding.root)
        }
    }

    companion object {
        /**
         * The extra keys here must match those read in onCreate, or the ids fall back to 0.
         */
        fun launch(context: Context, resourceId: Int, id: Int) {
            val intent = Intent(context, MatchPaperActivity::class.java)
            intent.putExtra("resourceId", resourceId)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
