/*
 * Shows one full-screen video page for either a StarModuleVideo or a QuestionVideo, whichever the
 * factory put into the arguments, and adds the like, comment and share controls that suit that
 * kind. onViewCreated reads the arguments, binds the counters and the module banner, sets up the
 * player, and starts loading comments. Playback starts from two places, onResume and the player's
 * prepared callback, and both go through startPlay so that it runs only once both conditions hold.
 * Question comments are loaded into one DnaCommentAdapter owned by the fragment. The bottom-sheet
 * CommentDialog reuses that adapter, and deletes and submissions flow back through the fragment's
 * request helpers, which also keep the on-screen comment count in step.
 */
package com.soldedor.main.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.soldedor.image.loadImage
import com.soldedor.main.entry.MainEvents
import com.soldedor.main.entry.QuestionVideo
import com.soldedor.main.entry.StarModuleVideo
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.entry.DnaComment
import com.soldedor.sac.log
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.main.databinding.DialogSingleVideoCommentBinding
import com.soldedor.sac.main.databinding.FragmentStarModuleVideoBinding
import com.soldedor.sac.main.databinding.ItemDnaCommentAdapterBinding
import com.soldedor.sac.main.databinding.ItemDnaCommentEmptyBinding
import com.soldedor.sac.main.databinding.ItemDnaCommentFooterBinding
import com.soldedor.sac.main.databinding.ItemStarModuleCommentBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.utils.KeyboardStateListener
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.ShareUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration

class StarModuleVideoFragment : BaseFragment() {
    private lateinit var binding: FragmentStarModuleVideoBinding
    /**
     * Each newInstance factory fills only one of video and question, so most branches below test
     * which one is non-null to pick the behaviour.
     */
    internal var video: StarModuleVideo? = null
    internal var question: QuestionVideo? = null
    /**
     * Used only in log output to tell pages apart.
     */
    private var position: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStarModuleVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written by the newInstance factories in the companion
        // object.
        video = arguments?.getParcelable("video")
        question = arguments?.getParcelable<QuestionVideo>("question")
        position = arguments?.getInt("position", 0)
        log("StarModuleVideoFragment onViewCreated --- $position")
        bindView()
        // This runs for both kinds of page; with no question, the request falls back to id 0.
        getComments()
    }

    private fun getComments() {
        request {
            async {
                DnaCommentRepo.getComments(question?.id ?: 0)
            }
            success {
                // The adapter exists only after this request succeeds, so until then
                // onClickComment opens no dialog for a question.
                dnaCommentAdapter = DnaCommentAdapter(it.comments, ::delComment)
                // The state view is shown by the adapter while its list is empty.
                dnaCommentAdapter?.stateView = ItemDnaCommentEmptyBinding.inflate(layoutInflater).root
                dnaCommentAdapter?.isStateViewEnable = true
            }
        }
    }

    /**
     * Shared with CommentDialog, so rows added or removed in the dialog persist across dialog
     * openings.
     */
    private var dnaCommentAdapter: DnaCommentAdapter? = null

    /**
     * Runs the delete request; in its empty branch it lowers the question's count and then calls
     * callback, which the adapter uses to drop the row.
     */
    private fun delComment(cid: Int, callback: () -> Unit) {
        request {
            async {
                DnaCommentRepo.delComment(cid)
            }
            empty {
                question?.let {
                    // The decrement is clamped so the count never shows below zero, for example 0
                    // becomes -1 and then 0.
                    it.comment_num--
                    if (it.comment_num < 0) {
                        it.comment_num = 0
                    }
                    binding.commentNum.text = question?.comment_num.toString()
                }
                callback()
            }
        }
    }

    /**
     * Posts the text and, on success, raises the count and hands the server's returned comment to
     * callback for the dialog to append.
     */
    private fun submitComment(comment: String, callback: (DnaComment) -> Unit) {
        request {
            async {
                DnaCommentRepo.submitComment(question?.id ?: 0, comment)
            }
            success {
                question?.let {
                    // The same clamp is applied after the increment, so a count of -3 goes to -2
                    // and is shown as 0.
                    it.comment_num++
                    if (it.comment_num < 0) {
                        it.comment_num = 0
                    }
                    binding.commentNum.text = question?.comment_num.toString()
                }
                callback(it.comment)
            }
        }
    }

    private fun bindView() {
        // If both objects were present, question would win because its check runs second and sets
        // the container visible.
        if (video != null) {
            binding.rightContainer.visibility = View.GONE
        }
        if (question != null) {
            binding.rightContainer.visibility = View.VISIBLE
        }
        binding.favContainer.setOnClickLoginListener {
            onClickFav()
        }
        binding.commentIcon.setOnClickLoginListener {
            onClickComment()
        }
        binding.shareIcon.setOnClickLoginListener {
            onClickShare()
        }
        // A video stores its like flag as a Boolean, while a question uses 1 for liked; with
        // neither present the result is false.
        val isFav = video?.is_praise ?: (question?.is_praise == 1)
        // The Lottie view is set straight to its last or first frame, so there is no animation on
        // first bind.
        binding.favLottie.progress = if (isFav) 1f else 0f
        // Video values come first, then question values, then 0; a negative count is shown as 0.
        var favNum = video?.praise_num ?: question?.praise_num ?: 0
        if (favNum < 0) {
            favNum = 0
        }
        binding.favNum.text = favNum.toString()
        var commentNum = video?.comment_num ?: question?.comment_num ?: 0
        if (commentNum < 0) {
            commentNum = 0
        }
        binding.commentNum.text = commentNum.toString()

        // The module info bar with its link to the detail page exists only for video pages.
        if (video != null) {
            binding.bottomContainer.visibility = View.VISIBLE
            binding.bottomContainer.background = ColorDrawable("#8C000000".color())
            binding.bottomContainer.setOnClickListener2 {
                // The analytics event is sent before navigating to the detail route with the video
                // id and the stream origin tag.
                MobEvent.get(MainEvents::class.java).onBulkStreamShowModuleClick(video!!.id)
                ARouter.getInstance()
                    .build("/main/detail")
                    .withInt("id", video!!.id)
                    .withString("from", "stream")
                    .navigation()
            }
            binding.learnNum.background =
                ShapeUtils.createStrokeShape("#80FFFFFF", 0.5f.dp(), 2)
            binding.checkModule.background =
                ShapeUtils.createFillShape("#FFFF3333", 15)
            binding.moduleIconView.bind(
                video!!.tag_name,
                video!!.tag_ico,
                video!!.tag_color,
                video!!.is_vip,
                video!!.is_lock
            )
            binding.name.text = video!!.name
            binding.desc.text = video!!.desc
            binding.learnNum.text = "${video!!.study_num}人次学习该模块"
            // INVISIBLE rather than GONE keeps the banner's space in the layout when there are no
            // comments.
            if (video!!.comment.isNullOrEmpty()) {
                binding.bannerLayout.visibility = View.INVISIBLE
            } else {
                binding.bannerLayout.background = ShapeUtils.createFillShape("#73242424", 22)
                binding.bannerLayout.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
                // The adapter's endless item count is what lets the vertical banner keep cycling.
                binding.bannerLayout.viewPager2.adapter = CommentAdapter(requireContext(), video!!.id, video!!.comment)
                binding.bannerLayout.start(1f, 1000)
            }
        } else {
            binding.bottomContainer.visibility = View.GONE
        }
        // The player is set up last, after all views are bound.
        initVideo()
    }

    override fun onResume() {
        super.onResume()
        log("StarModuleVideoFragment onResume --- $position ${binding.videoView.video?.vid.isNullOrEmpty()}")
        // If the player is not prepared yet, startPlay returns, and the prepared listener starts
        // playback later.
        startPlay()
    }

    override fun onPause() {
        super.onPause()
        log("StarModuleVideoFragment onPause --- $position")
        binding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        log("StarModuleVideoFragment onDestroy --- $position")
        binding.videoView.destroy()
    }

    /**
     * Sets up the player with autoplay off and looping on, then loads the vid. Playback is left to
     * startPlay.
     */
    private fun initVideo() {
        binding.videoView.setSpeed(1f)
        //设置视频快进类型
        binding.videoView.setSeekType(1)
        binding.videoView.setAutoContinue(true)
        //设置是否自动播放
        binding.videoView.setAutoPlay(false)
        //设置开启预加载
        binding.videoView.setOpenPreload(true)
        binding.videoView.setNeedGestureDetector(true)
        //设置是否循环播
        binding.videoView.setLooping(true)
        binding.videoView.setAspectRatio(1)
        binding.videoView.setOnVideoPlayerErrorListener { what, extra, detail ->
            log("播放错误:$detail -> $what")
        }
        binding.videoView.setOnPreparedListener {
            log("视频准备好了")
            val video = binding.videoView.video
            if (video != null) {
                // The first frame is loaded into the cover image that startPlay fades out.
                binding.firstImageView.loadImage(video.firstImage)
                startPlay()
            }
        }
        binding.videoView.setOnVideoStatusListener {
            log("播放状态:$it")
        }
        // The vid is taken from the video, then the question, else an empty string; the viewer id
        // is the current user id as text.
        binding.videoView.setVidWithViewerId(video?.vid ?: question?.vid ?: "", Utils.getUserId().toString())
    }

    private fun startPlay() {
        // Proceeds only when the player is prepared or paused; any other state is left to the
        // prepared callback.
        if (!binding.videoView.isPreparedState && !binding.videoView.isPauseState) {
            return
        }
        // A prepare that finishes while the fragment is not resumed does not start playback; the
        // next onResume does.
        if (isResumed()) {
            binding.videoView.start()
            // Fades the cover image out over 200 ms so the video shows through.
            binding.firstImageView.animate().alpha(0f).setDuration(200).start()
        }
    }

    /**
     * Video pages open the comment list screen. Question pages open the in-place dialog, but only
     * once comments have loaded.
     */
    private fun onClickComment() {
        if (video != null) {
            ARouter.getInstance()
                .build("/main/module/comment/list")
                .withInt("id", video!!.id)
                .withInt("type", 1)
                .navigation()
        }
        if (question != null) {
            dnaCommentAdapter?.let {
                // The adapter instance is passed in so the dialog shows and changes the same list
                // the fragment loaded.
                CommentDialog(requireActivity(), it, ::submitComment).show()
            }
        }
    }

    /**
     * Flips the like state and count locally first, updates the UI, then sends the request without
     * waiting for its result.
     */
    private fun onClickFav() {
        if (video != null) {
            video!!.is_praise = !video!!.is_praise
            if (video!!.is_praise) {
                video!!.praise_num++
            } else {
                video!!.praise_num--
            }
        }
        if (question != null) {
            // A question's like flag toggles between 1 and 0; any other value becomes 1.
            question!!.is_praise = if (question!!.is_praise == 1) 0 else 1
            if (question!!.is_praise == 1) {
                question!!.praise_num++
            } else {
                question!!.praise_num--
            }
        }
        var favNum = video?.praise_num ?: question?.praise_num ?: 0
        if (favNum < 0) {
            favNum = 0
        }
        binding.favNum.text = favNum.toString()
        // Read after the toggle, so isFav is the new state and chooses both the animation and the
        // request below.
        val isFav = video?.is_praise ?: (question?.is_praise == 1)
        if (isFav) {
            binding.favLottie.playAnimation()
        } else {
            if (binding.favLottie.isAnimating) {
                binding.favLottie.cancelAnimation()
            }
            // To unlike, the view jumps to the filled frame and shrinks to nothing over 200 ms.
            // The end action then resets it to the empty frame at full scale, ready for the next
            // like.
            binding.favLottie.progress = 1f
            binding.favLottie.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(200)
                .withEndAction {
                    binding.favLottie.progress = 0f
                    binding.favLottie.scaleX = 1f
                    binding.favLottie.scaleY = 1f
                }.start()
        }
        if (video != null) {
            request {
                async {
                    StreamRepo.streamPraise(video!!.id, 1)
                }
            }
        }
        if (question != null) {
            request {
                async {
                    // The new state decides between the praise call and the cancel call for the
                    // question id.
                    if (isFav) {
                        DnaCommentRepo.praiseComment(question!!.id)
                    } else {
                        DnaCommentRepo.cancelPraiseComment(question!!.id)
                    }
                }
            }
        }
    }

    private fun onClickShare() {
        // Only question fields are used, so a video page shares empty strings.
        val url = question?.share_url.orEmpty()
        val title = question?.name.orEmpty()
        val content = question?.share_desc.orEmpty()
        ShareUtils.shareWeb(url, "", title, content)
    }

    companion object {
        /**
         * Creates a page for a module video; the question argument stays absent.
         */
        fun newInstance(video: StarModuleVideo, position: Int): StarModuleVideoFragment {
            val bundle = Bundle().apply {
                putParcelable("video", video)
                putInt("position", position)
            }
            return StarModuleVideoFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Creates a page for a question video; the video argument stays absent.
         */
        fun newInstance(question: QuestionVideo, position: Int): StarModuleVideoFragment {
            val bundle = Bundle().apply {
                putParcelable("question", question)
                putInt("position", position)
            }
            return StarModuleVideoFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Feeds the vertical comment banner. Every item opens the module comment list for the given
     * id.
     */
    private class CommentAdapter(
        private val context: Context,
        private val id: Int,
        private val comments: List<Comment>?
    ) : RecyclerView.Adapter<BaseViewHolder<ItemStarModuleCommentBinding>>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemStarModuleCommentBinding> {
            return BaseViewHolder(
                ItemStarModuleCommentBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                    root.setOnClickListener2 {
                        ARouter.getInstance()
                            .build("/main/module/comment/list")
                            .withInt("id", id)
                            .withInt("type", 1)
                            .navigation()
                    }
                }
            )
        }

        // Endless banner: any non-empty list is looped indefinitely
        override fun getItemCount(): Int {
            return if ((comments?.size ?: 0) > 0) Int.MAX_VALUE else 0
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemStarModuleCommentBinding>,
            position: Int
        ) {
            if (comments != null) {
                // The position is wrapped onto the real list, so with 3 comments position 7 shows
                // index 1.
                val comment = comments[position % comments.size]
                holder.binding.avatar.loadImage(comment.avatar, 14.dp())
                holder.binding.content.text = comment.content
            }
        }
    }

    /**
     * Lists question comments. The delete button appears only on the user's own comments, and
     * delCallback removes the row once the server confirms.
     */
    private class DnaCommentAdapter(
        comments: List<DnaComment>,
        private val delCallback: (Int, () -> Unit) -> Unit
    ) : BaseQuickAdapter<DnaComment, BaseViewHolder<ItemDnaCommentAdapterBinding>>(comments) {

        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BaseViewHolder<ItemDnaCommentAdapterBinding> {
            return BaseViewHolder(
                ItemDnaCommentAdapterBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemDnaCommentAdapterBinding>,
            position: Int,
            item: DnaComment?
        ) {
            val item = item ?: return
            holder.binding.avatar.loadImage(item.avatar, 17)
            holder.binding.name.text = item.nick
            holder.binding.publishTime.text = item.create_at
            holder.binding.content.text = item.content
            holder.binding.delBtn.visibility =
                if (item.is_mine) View.VISIBLE else View.GONE
            holder.binding.delBtn.setOnClickListener2 {
                delCallback(item.id) {
                    // The row is removed by item rather than by its bound position, so earlier
                    // removals do not shift which row goes.
                    remove(item)
                }
            }
        }
    }

    private class DnaCommentFooterAdapter : BaseSingleItemAdapter<String, BaseViewHolder<ItemDnaCommentFooterBinding>>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemDnaCommentFooterBinding> {
            return BaseViewHolder(
                ItemDnaCommentFooterBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemDnaCommentFooterBinding>,
            item: String?
        ) {

        }
    }

    /**
     * Bottom sheet for reading and posting question comments. It borrows the fragment's adapter
     * and sends posts through submitCallback.
     */
    private class CommentDialog(
        activity: Activity,
        private val dnaCommentAdapter: DnaCommentAdapter,
        private val submitCallback: (String, (DnaComment) -> Unit) -> Unit
    ) : BottomDialog(activity) {
        private lateinit var binding: DialogSingleVideoCommentBinding
        private val keyboardStateListener = KeyboardStateListener(activity)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // ADJUST_NOTHING stops the window from resizing for the keyboard; instead, the
            // placeholder view below is resized to the keyboard height.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            binding = DialogSingleVideoCommentBinding.inflate(layoutInflater)
            binding.closeIcon.setOnClickListener2 {
                dismiss()
            }
            binding.editText.background = ShapeUtils.createFillShape("#F2F2F2", 16)
            binding.sendBtn.background = ShapeUtils.createFillShape("#D6D6D6", 17)
            // Send starts disabled and becomes enabled once the text watcher sees any text.
            binding.sendBtn.isEnabled = false
            setContentView(binding.root)
            binding.root.setOnClickListener {
                Utils.hideKeyBroad(binding.editText)
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.addItemDecoration(MarginItemDecoration(32, Rect(16, 6, 16, 24)))
            binding.recyclerView.adapter = dnaCommentAdapter
            binding.sendBtn.setOnClickListener2 {
                // Only on a successful submit does the dialog clear the input, hide the keyboard,
                // append the returned comment and scroll to it.
                submitCallback(binding.editText.text.toString()) {
                    binding.editText.setText("")
                    Utils.hideKeyBroad(binding.editText)
                    dnaCommentAdapter.add(it)
                    // Posting lets the RecyclerView lay out the new row before scrolling to the
                    // last index.
                    binding.recyclerView.post {
                        binding.recyclerView.smoothScrollToPosition(dnaCommentAdapter.itemCount - 1)
                    }
                }
            }
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any non-empty text, including spaces only, enables Send and turns it red.
                    val enable = (s?.length ?: 0) > 0
                    binding.sendBtn.isEnabled = enable
                    binding.sendBtn.background = ShapeUtils.createFillShape(if (enable) "#FF0000" else "#D6D6D6", 17)
                }
            })
            keyboardStateListener.register(object : KeyboardStateListener.Callback {
                override fun onKeyBoardShow(keyboardHeight: Int) {
                    // Growing the placeholder by the keyboard height lifts the input above the
                    // keyboard, and the input allows three lines while the keyboard is shown.
                    var params = binding.placeHolderView.layoutParams
                    params.height = keyboardHeight
                    binding.placeHolderView.layoutParams = params
                    binding.editText.maxLines = 3
                }

                override fun onKeyBoardHidden() {
                    // When the keyboard hides, the placeholder collapses and the input goes back
                    // to one line.
                    var params = binding.placeHolderView.layoutParams
                    params.height = 0
                    binding.placeHolderView.layoutParams = params
                    binding.editText.maxLines = 1
                }
            })
        }

        override fun getRootView(): View = binding.root

        /**
         * The sheet takes 58.7% of the screen, for example 1174 px on a 2000 px screen.
         */
        override fun getHeight() = (Utils.getScreenHeight() * 0.587).toInt()

        override fun dismiss() {
            // The keyboard listener is removed before dismissing so its callbacks stop touching
            // this dialog's views.
            keyboardStateListener.unregister()
            super.dismiss()
        }
    }
}
