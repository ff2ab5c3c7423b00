/*
 * Shows a review detail panel made of an optional audio player row and either an expandable list
 * of review points or a block of logic text. onViewCreated reads the arguments set by one of the
 * two factories and runs the three bind steps in order. bindPoints and bindLogic each hide the
 * other's view only when they have data. Audio control goes out as EventBusUtils request messages
 * that carry vid. onMessage updates the button and progress bar from player events whose vid
 * matches the stored one, and the play button's tag holds whether that audio is playing.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.soldedor.gzk.bean.SubjectReviewPoint
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ChildSlManualMarkedDetailReviewsBinding
import com.soldedor.sac.module.databinding.ItemSlManualReviewBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.LinearGroup

class SLManualDetailReviewFragment : BaseFragment() {

    companion object {
        /**
         * Stores points with no logic key, so bindLogic later reads an empty string, hides the
         * text block and leaves the list showing.
         */
        fun newInstance(
            vid: String,
            duration: Int,
            points: ArrayList<SubjectReviewPoint>
        ): SLManualDetailReviewFragment {
            val args = Bundle()
            args.putString("vid", vid)
            args.putInt("duration", duration)
            args.putParcelableArrayList("points", points)
            val fragment = SLManualDetailReviewFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores logic text with no points, so bindPoints gets null, hides the list and leaves the
         * text block to bindLogic.
         */
        fun newInstance(
            vid: String,
            duration: Int,
            logicContent: String
        ): SLManualDetailReviewFragment {
            val args = Bundle()
            args.putString("vid", vid)
            args.putInt("duration", duration)
            args.putString("logic", logicContent)
            val fragment = SLManualDetailReviewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: ChildSlManualMarkedDetailReviewsBinding
    /**
     * Kept as a field so onMessage can compare incoming play and progress events against this
     * panel's audio.
     */
    private var vid : String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChildSlManualMarkedDetailReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vid = arguments?.getString("vid")
        // Gives 0 both when arguments are missing and when the key is absent.
        val duration = arguments?.getInt("duration", 0) ?: 0
        val points = arguments?.getParcelableArrayList<SubjectReviewPoint>("points")
        // An absent key yields the empty default, which bindLogic treats as having no logic.
        val logic = arguments?.getString("logic", "")

        // bindPoints must run before bindLogic. When both have no data, both views end up hidden.
        bindAudio(vid, duration)
        bindPoints(points)
        bindLogic(logic)
    }

    private fun bindAudio(vid: String?, duration: Int) {
        // With no vid the player row is hidden and no listeners are attached.
        if (vid.isNullOrEmpty()) {
            binding.audioContainer.visibility = View.GONE
            return
        }
        binding.audioContainer.background =
            ShapeUtils.createStrokeShape("#E5E5E5", 6)
        binding.progressView.setProgressDrawable(R.drawable.sl_manual_player_sb_drawable_2)
        binding.progressView.setTextColor("#666666")
        // This max is only the starting value; PROGRESS messages for this vid replace it with the
        // duration the player reports.
        binding.progressView.setMaxProgress(duration)
        binding.progressView.setOnSeekListener(object : SLPlayerProgressView.Callback {
            override fun onSeekIng(progress: Int, maxProgress: Int) {}

            // Only the released position is sent, together with vid; dragging itself sends
            // nothing.
            override fun onSeekTo(progress: Int, maxProgress: Int) {
                EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_SEEK") {
                    putString("vid", vid)
                    putInt("pos", progress)
                }
            }
        })
        // The tag starts false and is changed only in onMessage, never by the click. Icon and tag
        // therefore follow what the player reports, not what was tapped.
        binding.playBtn.setTag(false)
        binding.playBtn.setOnClickListener2 {
            val isPlay = binding.playBtn.getTag() as Boolean
            if (isPlay) {
                // The pause request carries no vid.
                EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") {}
            } else {
                EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY") {
                    putString("vid", vid)
                }
            }
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.code) {
            "SUBJECTIVE_AUDIO_MESSAGE_PLAY" -> {
                val v = message.getString("vid")
                // A PLAY event for a different vid resets this button to the play state, so it
                // shows pause only while its own audio plays.
                binding.playBtn.setTag(v == vid)
                binding.playBtn.setImageResource(
                    if (v == vid)
                        com.soldedor.sac.baseres.R.mipmap.ic_audio_red_pause
                    else
                        com.soldedor.sac.baseres.R.mipmap.ic_audio_red_play
                )
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PAUSE" -> {
                binding.playBtn.setTag(false)
                binding.playBtn.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_audio_red_play)
            }

            "SUBJECTIVE_AUDIO_MESSAGE_ERROR" -> {
                binding.playBtn.setTag(false)
                binding.playBtn.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_audio_red_play)
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PROGRESS" -> {
                val v = message.getString("vid")
                val d = message.getInt("duration")
                val p = message.getInt("progress")
                // Progress for other audio is ignored, so a shared player can report to several
                // panels.
                if (v == vid) {
                    binding.progressView.setMaxProgress(d)
                    binding.progressView.setProgress(p)
                }
            }
        }
    }


    private fun bindPoints(points: List<SubjectReviewPoint>?) {
        // Null and empty lists are treated alike. The content view is left for bindLogic to
        // decide.
        if (points == null || points.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            return
        }
        binding.recyclerView.visibility = View.VISIBLE
        // The list replaces the logic text.
        binding.content.visibility = View.GONE

        val adapter = object : LinearGroup.LinearAdapter {
            override val itemCount get() = points.size

            override fun bindItem(position: Int, parent: ViewGroup): View {
                val binding =
                    ItemSlManualReviewBinding.inflate(LayoutInflater.from(context), parent, false)

                binding.root.background =
                    ShapeUtils.createStrokeShape("#EFF1F2", 10)
                binding.reason.background =
                    ShapeUtils.createStrokeShape("#FF3333", 2)
                binding.suggest.background =
                    ShapeUtils.createStrokeShape("#27C29A", 2)

                // A position outside the list returns a styled row with no title and no click
                // handler.
                val point = points.getOrNull(position) ?: return binding.root

                binding.title.setText(point.name)

                // Redraws one row from item.isExpand, for example icon rotation 0 and bottom radii
                // 0 when expanded, 180 and 10 when collapsed. The click handler reuses it, so a
                // toggle only touches this row.
                fun bindView(binding: ItemSlManualReviewBinding, item: SubjectReviewPoint) {
                    binding.icon.rotation = if (item.isExpand) 0f else 180f
                    val radius = if (item.isExpand) 0f else 10f
                    binding.titleContainer.background = ShapeUtils.createFillShape(
                        "#F4F6F7",
                        floatArrayOf(10f, 10f, radius, radius)
                    )

                    if (item.isExpand) {
                        binding.content.visibility = View.VISIBLE
                        // The reason always shows when expanded. The divider, advice label and
                        // advice text show only for non-empty advise.
                        val hasAdvise = item.advise.isNotEmpty()
                        binding.reason.isVisible = true
                        binding.divider.isVisible = hasAdvise
                        binding.suggest.isVisible = hasAdvise
                        binding.suggestContent.isVisible = hasAdvise

                        binding.reasonContent.setContent(item.reason)
                        if (hasAdvise) {
                            binding.suggestContent.setContent(item.advise)
                        }
                    } else {
                        binding.content.visibility = View.GONE
                    }
                }
                bindView(binding, point)

                binding.titleContainer.setOnClickListener2 {
                    // The flag is stored on the point object itself, so expand state lives in the
                    // points list rather than in the view.
                    point.isExpand = !point.isExpand
                    bindView(binding, point)
                }

                return binding.root
            }
        }

        // Each item view comes from bindItem, once per position up to itemCount.
        binding.recyclerView.addViews(adapter)
    }

    private fun bindLogic(content: String?) {
        // Null or empty hides the text block and leaves list visibility to bindPoints.
        if (content.isNullOrEmpty()) {
            binding.content.visibility = View.GONE
            return
        }
        binding.recyclerView.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
        binding.content.setContent(content)
    }
}
