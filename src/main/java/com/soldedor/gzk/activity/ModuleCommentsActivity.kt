/*
 * Lets the user rate a module with one of four moods plus optional text, submit it, and browse or
 * delete its paged comments. onCreate inflates the layout, then initView styles the input, wires
 * the four mood icons and the submit button, and sets up the list, which fetches the first page at
 * once. Two pieces of state tie the flow together: selectPosition decides which icon is
 * highlighted, whether submit is enabled and which mood string is sent, and page tracks paging.
 * After a delete or a successful submit, every row is removed from the adapter and page goes back
 * to 1, so the list reloads from the start.
 */
package com.soldedor.gzk.activity

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.adapter.ModuleCommentAdapter
import com.soldedor.sac.baseres.databinding.DialogDelCommentBinding
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.entry.SeriesComments
import com.soldedor.sac.module.R
import com.soldedor.sac.baseres.R as BaseResR
import com.soldedor.sac.module.databinding.ActivityModuleCommentsBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast

class ModuleCommentsActivity : BaseActivity() {

    lateinit var binding: ActivityModuleCommentsBinding

    @JvmField
    @Autowired(name = "id")
    var mId = 0

    /**
     * Holds one pair per mood in the order bad, normal, good, surprise: even index is the
     * unselected (_def) image and the next odd index is the selected one.
     */
    private val icons = arrayOf(
        R.mipmap.ic_module_comment_bad_def, R.mipmap.ic_module_comment_bad,
        BaseResR.mipmap.ic_module_comment_normal_def, BaseResR.mipmap.ic_module_comment_normal,
        R.mipmap.ic_module_comment_good_def, R.mipmap.ic_module_comment_good,
        BaseResR.mipmap.ic_module_comment_surprise_def, BaseResR.mipmap.ic_module_comment_surprise
    )

    /**
     * A value of -1 means no mood is chosen; 0 to 3 index the moods in the same order as icons.
     */
    private var selectPosition = -1

    private var adapter: ModuleCommentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        initView()
    }

    private fun initView() {
        binding.inputContainer.background = ShapeUtils.createFillShape("#F4F6F8", 10)
        binding.inputText.background = ShapeUtils.createFillShape("#FFFFFF", 8)
        initIcons()
        initSubmitButton()
        initComments()
    }

    private fun initComments() {
        binding.moreContainer.background = ShapeUtils.createGradientColor(arrayOf("#FFFFFFFF", "#EBFFFFFF", "#00FFFFFF"), floatArrayOf(0f, 0f, 8f, 8f), GradientDrawable.Orientation.BOTTOM_TOP)
        binding.btnMore.background = ShapeUtils.createStrokeShape(color("#FFFF3333"), 16)
        binding.btnMore.setOnClickListener2 { requestComment() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(color("#FFE5E5E5"), dp(0.5f), false))
        binding.recyclerView.addItemDecoration(MarginItemDecoration(56, Rect(0, 20, 0, 20)))
        // The adapter's callback passes the id of the comment to delete, which opens the
        // confirmation dialog.
        adapter = ModuleCommentAdapter {
            showDelCommentDialog(it)
        }
        binding.recyclerView.adapter = adapter
        requestComment()
    }

    /**
     * Next page to request, starting at 1; it is reset to 1 whenever the list is cleared and
     * reloaded.
     */
    var page = 1
    private fun requestComment() {
        request<SeriesComments> {
            async {
                // Sends the current page. It advances only on success, so "more" fetches the
                // next page and a failed request is retried with the same page.
                ApiService.get().getModuleComment(mId, null, page)
            }
            success {
                page++
                binding.moduleComments.text = "模块评价（${it.number}）"
                // A total of zero swaps the list and the "more" bar for the empty-state view.
                if (it.number == 0) {
                    binding.emptyContent.descText.text = "暂无评价\n你的评价是仓仓前进的方向"
                    binding.emptyContent.descText.setTextColor(color("#666666"))
                    binding.emptyContent.emptyIcon.setImageResource(BaseResR.mipmap.ic_message_empty)
                    binding.emptyContent.root.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.moreContainer.visibility = View.GONE
                } else {
                    binding.emptyContent.root.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.moreContainer.visibility = View.VISIBLE
                    // Rows are appended, so pages accumulate; this is why delete and submit clear
                    // the adapter before reloading.
                    adapter?.addAll(it.list)
                    // The "more" bar stays visible only while the server reports further pages.
                    binding.moreContainer.visibility = if (it.is_more) View.VISIBLE else View.GONE
                }
            }
            empty {

            }
        }
    }

    private fun showDelCommentDialog(id: Int) {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            // Inflate the dialog's view binding through its static inflate(LayoutInflater) method
            val binding = DialogDelCommentBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogDelCommentBinding
            setContentView(binding.root)
            binding.btnCancel.setOnClickListener2 { dismiss() }
            // The dialog closes first, then the delete request for this comment id is sent.
            binding.btnSure.setOnClickListener2 { dismiss(); requestDelComment(id) }
            show()
        }
    }

    private fun requestDelComment(id: Int) {
        request<List<Any>> {
            async {
                ApiService.get().removeModuleComment(id)
            }
            empty {
                delComment(id)
                // All rows are then dropped and paging restarts at 1, so the list is rebuilt from
                // the server's first page.
                adapter?.removeAtRange(0 until (adapter?.itemCount ?: 0))
                page = 1
                requestComment()
            }
            // Only a non-null failure message is shown; otherwise the failure is silent.
            fail { _, msg ->
                if (msg != null) {
                    toast(msg)
                }
            }
        }
    }

    /**
     * Scans the rows in order and removes only the first one whose id matches, then stops; a row
     * with no item counts as id 0.
     */
    private fun delComment(delId: Int) {
        val count = adapter?.itemCount ?: 0
        for (i in 0 until count) {
            val id = adapter?.getItem(i)?.id ?: 0
            if (delId != id) {
                continue
            }
            adapter?.removeAt(i)
            break
        }
    }

    private fun initIcons() {
        setIcon(0)
        setIcon(1)
        setIcon(2)
        setIcon(3)
        binding.badButton.setOnClickListener2 { onClickIcon(0) }
        binding.normalButton.setOnClickListener2 { onClickIcon(1) }
        binding.goodButton.setOnClickListener2 { onClickIcon(2) }
        binding.surpriseButton.setOnClickListener2 { onClickIcon(3) }
    }

    /**
     * Clicking the mood already selected does nothing. Passing -1 clears the selection and
     * disables submit. For example, with 1 selected and 3 clicked, selectPosition becomes 3,
     * setIcon(1) shows index 2 (normal, unselected) and setIcon(3) shows index 7 (surprise,
     * selected).
     */
    private fun onClickIcon(position: Int) {
        val old = selectPosition
        if (position == old) {
            return
        }
        selectPosition = position
        val enable = position != -1
        // The button is restyled only when its enabled state actually changes.
        if (binding.submitButton.isEnabled != enable) {
            setSubmitButton(enable)
        }
        // The old mood is repainted after selectPosition changes so it is shown as unselected;
        // setIcon ignores -1.
        setIcon(old)
        setIcon(position)
    }

    private fun setIcon(position: Int) {
        if (position == -1) return
        // The selected state adds 1 to the pair's base index, so good (position 2) shows index 4
        // when unselected and 5 when selected.
        val icon = icons[position * 2 + if (selectPosition == position) 1 else 0]
        val color = color(if (selectPosition == position)  "#333333" else "#666666")
        when(position) {
            0 -> {
                binding.badIcon.setImageResource(icon)
                binding.badText.setTextColor(color)
            }
            1 -> {
                binding.normalIcon.setImageResource(icon)
                binding.normalText.setTextColor(color)
            }
            2 -> {
                binding.goodIcon.setImageResource(icon)
                binding.goodText.setTextColor(color)
            }
            3 -> {
                binding.surpriseIcon.setImageResource(icon)
                binding.surpriseText.setTextColor(color)
            }
        }
    }

    private fun initSubmitButton() {
        setSubmitButton()
        binding.submitButton.setOnClickListener2 {
            requestSubmitComment()
        }
    }

    /**
     * The default of false makes the button start disabled and grey until a mood is picked.
     */
    private fun setSubmitButton(enable: Boolean = false) {
        binding.submitButton.isEnabled = enable
        binding.submitButton.background = ShapeUtils.createFillShape(if (enable) "#202020" else "#9FA0A2", 24)
        binding.submitButton.setTextColor(color(if (enable) "#FFFFFF" else "#F8FAFB"))
    }

    private fun requestSubmitComment() {
        // Maps the selected position to the mood string the server expects; -1 maps to null.
        val mood = when(selectPosition) {
            0 -> "tooBad"
            1 -> "general"
            2 -> "good"
            3 -> "wonderful"
            else -> null
        }
        // Without a mood, nothing is sent and a toast asks the user to rate first.
        if (mood == null) {
            popToast("你还未对模块进行评价")
            return
        }
        request<Any> {
            async {
                // The typed text goes with the mood and may be empty.
                ApiService.get().submitComment(mId, mood, binding.inputText.text.toString())
            }
            empty {
                onCommentSuccess()
            }
            fail { _, _ ->
                popToast("评论失败")
            }
            complete {
                Utils.hideKeyBroad(binding.inputText)
            }
        }
    }

    private fun onCommentSuccess() {
        BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // Inflate the popup's view binding through its static inflate(LayoutInflater) method
            val binding = PopSuccessBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as PopSuccessBinding
            setContentView(binding.root)
            binding.text.text = "评论成功"
            showDelay(1000)
        }
        // Resets the form: clears the text, and onClickIcon(-1) deselects the mood and disables
        // submit.
        binding.inputText.setText("")
        onClickIcon(-1)
        // The list is cleared and reloaded from page 1 so the new comment appears from the first
        // page.
        adapter?.removeAtRange(0 until (adapter?.itemCount ?: 0))
        page = 1
        requestComment()
    }
}
