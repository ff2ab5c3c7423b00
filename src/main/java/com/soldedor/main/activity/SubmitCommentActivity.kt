/*
 * Lets a signed-in user rate an item with stars, pick one difficulty tag and one harvest tag, and
 * write text, then posts the comment. In onCreate, route extras are injected into mId, type and
 * starNum. The tag data for that id and type is then fetched, and bindView fills the header, the
 * star descriptions and two single-choice grids. On success, submit either hands the comment back
 * to the caller or opens the comment list, depending on starNum. Back presses ask for confirmation
 * while any input exists, and a keyboard listener registered in onCreate and unregistered in
 * onDestroy hides the submit button while the keyboard shows.
 */
package com.soldedor.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.image.loadImage
import com.soldedor.main.entry.CommentTags
import com.soldedor.main.entry.Difficulty
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.SingleChoiceAdapter
import com.soldedor.sac.baseres.databinding.DialogDelCommentBinding
import com.soldedor.sac.color
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.log
import com.soldedor.sac.main.databinding.ActivitySubmitCommentBinding
import com.soldedor.sac.main.databinding.ItemCommentDiffTagBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.toast
import com.soldedor.sac.utils.KeyboardStateListener
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import kotlinx.coroutines.launch

class SubmitCommentActivity : BaseActivity() {

    /**
     * Id of the item being rated, filled from the "id" extra; it is sent with both the tag request
     * and the submit request.
     */
    @JvmField
    var mId: Int = 0

    /**
     * Item kind sent alongside mId; it stays "series" when no "type" extra is given.
     */
    @JvmField
    var type: String = "series"

    /**
     * Preset star count from the "starNum" extra. The default -1 means none was passed, which also
     * makes a successful submit return a result rather than open the comment list.
     */
    @JvmField
    var starNum: Int = -1

    private lateinit var binding: ActivitySubmitCommentBinding
    private var diffAdapter: DiffAdapter? = null
    private var havesAdapter: DiffAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitCommentBinding.inflate(layoutInflater)
        setStatusBarWithKeyboard(binding.toolbar)
        setContentView(binding.root)
        // Must run before getCommentTags and the starNum check, so mId, type and starNum already
        // hold the extras' values.
        ARouter.getInstance().inject(this)
        binding.toolbar.setBackListener { onBackPressed() }

        // Only a preset of 0 or more is applied; the default -1 leaves the star widget at its own
        // value.
        if (starNum >= 0) {
            binding.starContainer.starNum = starNum
        }

        getCommentTags()
        keyboardStateListener = KeyboardStateListener(this)
        keyboardStateListener.register(object : KeyboardStateListener.Callback {
            override fun onKeyBoardShow(keyboardHeight: Int) {
                binding.submitBtn.visibility = View.GONE
            }

            override fun onKeyBoardHidden() {
                binding.submitBtn.visibility = View.VISIBLE
            }
        })
    }

    private fun getCommentTags() {
        val pageLayout = rootView
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<CommentTags>()
        val listener = RequestListenerBuilder<CommentTags>().apply {
            async {
                ApiService.get().getCommentTags(mId, type)

            }
            success {
                bindView(it)
            }
        }
        // Observe the result first, then run the request in the view model scope
        stateLiveData.observeState(scope.getOwner(), listener, pageLayout)
        pageLayout?.setStatus(StatusPageLayout.Status.START)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            // executeHttp wraps what mAsync returns, and assigning it to value lets the observer
            // registered above call the success handler, which runs bindView.
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this@launch) }
        }
    }

    private fun bindView(datas: CommentTags) {
        //基础信息
        binding.icon.loadImage(datas.ico)
        binding.name.text = datas.title
        binding.tag.text = datas.tag
        // Star count n shows the name of datas.star[n-1], so 3 stars shows the third entry's name.
        // A count with no matching entry, such as 0 or one past the list's end, shows empty text.
        binding.starContainer.addOnStarChoseListener {
            binding.starDesc.text = datas.star.getOrNull(it - 1)?.name ?: ""
        }
        //难度
        binding.rvDiff.layoutManager = GridLayoutManager(this, 3)
        diffAdapter = DiffAdapter()
        diffAdapter!!.addAll(diffAdapter!!.wrapDatas(datas.difficulty))
        binding.rvDiff.adapter = diffAdapter
        //回报
        binding.rvHaves.layoutManager = GridLayoutManager(this, 3)
        havesAdapter = DiffAdapter()
        havesAdapter!!.addAll(diffAdapter!!.wrapDatas(datas.harvest))
        binding.rvHaves.adapter = havesAdapter

        binding.submitBtn.background = ShapeUtils.createFillShape("#FF202020", 24)
        // The click goes through setOnClickLoginListener rather than a plain listener, so reaching
        // submit depends on that wrapper.
        binding.submitBtn.setOnClickLoginListener {
            submit()
        }
    }

    private fun submit() {
        val rating = binding.starContainer.starNum
        // Only the rating is mandatory: a count of 0 stops here with a toast, while difficulty,
        // harvest and text may stay empty.
        if (rating == 0) {
            toast("请评分")
            return
        }
        // If nothing is selected, the difficulty id is sent as -1. The same holds for hid below.
        val difficulty =
            diffAdapter?.getItem(diffAdapter?.selectPosition ?: -1)?.data
        val uid = difficulty?.id ?: -1
        val haves =
            havesAdapter?.getItem(havesAdapter?.selectPosition ?: -1)?.data
        val hid = haves?.id ?: -1
        val content = binding.editText.text.toString()
        val pageLayout = rootView
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<Comment>()
        val listener = RequestListenerBuilder<Comment>().apply {
            async {
                ApiService.get().submitComment(mId, type, rating, uid, hid, content)
            }
            success {
                // An empty comment text is replaced with the star description currently shown, so
                // the comment handed on is not blank when the user typed nothing.
                if (it.content.isEmpty()) {
                    it.content = binding.starDesc.text.toString()
                }
                // Opened without starNum (-1), the comment goes back to the caller with RESULT_OK.
                // Opened with a preset rating, the comment list for the same id and type is shown
                // instead. Both branches finish this screen.
                if(starNum < 0){
                    val intent = Intent()
                    intent.putExtra("comment", it)
                    setResult(RESULT_OK, intent)
                    finish()
                }else{
                    ARouter.getInstance().build("/main/comment")
                        .withInt("id", mId).withString("type", type).navigation()
                    finish()
                }
            }
            fail { _, _ ->
                log("提交失败")
            }
        }
        // Observe the result first, then run the request in the view model scope
        stateLiveData.observeState(scope.getOwner(), listener, pageLayout)
        pageLayout?.setStatus(StatusPageLayout.Status.START)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this@launch) }
        }
    }

    /**
     * Single-choice grid of Difficulty entries, used for both the difficulty and the harvest
     * lists. submit and hasInput treat a selectPosition of -1 as no choice.
     */
    class DiffAdapter : SingleChoiceAdapter<Difficulty, ItemCommentDiffTagBinding>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemCommentDiffTagBinding> {
            return BaseViewHolder(
                ItemCommentDiffTagBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemCommentDiffTagBinding>,
            position: Int,
            item: Entry<Difficulty>?
        ) {
            // A null entry leaves the holder as it was.
            item ?: return
            holder.binding.root.apply {
                text = item.data.name
                // A selected tag gets red text and a red stroke; the others get grey text and a
                // lighter grey stroke.
                setTextColor(if (item.isSelected) "#FFFF3333".color() else "#FF666666".color())
                background = ShapeUtils.createStrokeShape(
                    if (item.isSelected) "#FFFF3333".color() else "#FFCCCCCC".color(), 13
                )
            }
        }
    }


    /**
     * Returns true on the first of these checks that holds: a rating above 0, a chosen difficulty,
     * a chosen harvest tag, or non-empty text. A preset starNum above 0 counts too, so such a
     * screen always asks before leaving.
     */
    private fun hasInput(): Boolean {
        if (binding.starContainer.starNum > 0) {
            return true
        }
        if ((diffAdapter?.selectPosition ?: -1) != -1) {
            return true
        }
        if ((havesAdapter?.selectPosition ?: -1) != -1) {
            return true
        }
        if (binding.editText.text.toString().isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * The toolbar's back button also routes here, so both paths get the same confirmation.
     */
    override fun onBackPressed() {
        if (hasInput()) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showExitDialog() {
        BaseDialog.with(this) {
            window?.apply {
                setBackgroundDrawable(background)
            }
            val binding = DialogDelCommentBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.title.text = "确认退出？"
            binding.desc.text = "评价内容未保存"
            binding.btnCancel.text = "再想想"
            binding.btnSure.text = "确认退出"
            binding.btnCancel.setOnClickListener2 { dismiss() }
            // The dialog is dismissed first, then the activity is finished without saving
            // anything.
            binding.btnSure.setOnClickListener2 {
                dismiss()
                finish()
            }
            show()
        }
    }

    /**
     * Created and registered in onCreate and released in onDestroy, so it is only used between
     * those two calls.
     */
    private lateinit var keyboardStateListener: KeyboardStateListener

    override fun onDestroy() {
        super.onDestroy()
        keyboardStateListener.unregister()
    }
}
