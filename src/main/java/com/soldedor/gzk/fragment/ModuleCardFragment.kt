/*
 * Runs a memory-card session. onViewCreated reads the arguments, and getCards loads either the
 * listed cards or the module's not-remembered ones. bindView then fills a GzkCardLayout stack
 * through CardAdapter and wires the two buttons and the drop callbacks. Each drop sends the card's
 * result to the server and advances the counter; the last drop replaces the controls with a
 * summary panel. Per-card state (showQuestion, rotation, remember) lives on the card objects,
 * which the callbacks change and the adapter reads when redrawing.
 */
package com.soldedor.gzk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.soldedor.gzk.bean.GzkCardInfo
import com.soldedor.gzk.net.ApiService
import com.soldedor.gzk.utils.ClickHelper
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.gzk.utils.Utils
import com.soldedor.gzk.view.GzkCardLayout
import com.soldedor.image.loadImage
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.databinding.FragmentModuleCardBinding
import com.soldedor.sac.module.databinding.ItemGzkLastCardBinding
import com.soldedor.sac.module.databinding.ItemRememberCardBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.EventBusUtils

/**
 * 记忆卡片：卡片堆，记住/没记住，问答卡可翻面
 */
class ModuleCardFragment : BaseFragment() {

    companion object {
        /**
         * Empty ids load the module's not-remembered cards instead of the given ones.
         */
        fun newInstance(module_id: Int, resource_id: Int, ids: String?): ModuleCardFragment {
            val fragment = ModuleCardFragment()
            val bundle = Bundle()
            bundle.putInt("module_id", module_id)
            bundle.putInt("resource_id", resource_id)
            bundle.putString("ids", ids)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentModuleCardBinding
    private var module_id = 0
    private var resource_id = 0
    private var ids: String? = null
    private var rememberCount = 0

    /** null until the cards have loaded */
    var cards: List<GzkCardInfo.Card>? = null
        private set

    /** zero-based index of the front card */
    var curPosition = 0
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModuleCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave both ids at 0 and ids null, which getCards treats as a request
        // for not-remembered cards.
        module_id = arguments?.getInt("module_id") ?: 0
        resource_id = arguments?.getInt("resource_id") ?: 0
        ids = arguments?.getString("ids")
        getCards()
    }

    private fun getCards() {
        request<GzkCardInfo> {
            async {
                // Null or empty ids load the module's not-remembered cards; otherwise ids is
                // passed through unchanged.
                if (ids.isNullOrEmpty()) ApiService.get().getNoRememberCardInfo(module_id)
                else ApiService.get().getCardInfo(ids!!)
            }
            success {
                // A null card list is shown as an empty stack.
                bindView(it.card ?: emptyList())
            }
            fail { _, msg ->
                msg?.let { toast(it) }
            }
        }
    }

    private fun bindView(list: List<GzkCardInfo.Card>) {
        cards = list
        // With no cards, the buttons get no listeners and no adapter is set, so the stack stays
        // empty and the counter reads 0/0.
        if (list.isEmpty()) {
            binding.tvPosition.text = "0/0"
            return
        }
        binding.btnRemember.setOnClickListener {
            if (ClickHelper.isFastClick()) return@setOnClickListener
            // false flies the card off to the left: remembered
            binding.cardLayout.dropCard(false)
        }
        binding.btnUnRemember.setOnClickListener {
            if (ClickHelper.isFastClick()) return@setOnClickListener
            // Passes true, the opposite of btnRemember. The value the card records is decided in
            // onCardDrop from its left argument.
            binding.cardLayout.dropCard(true)
        }
        // Every card starts on its question side, whatever state an earlier load left on it.
        list.forEach { it.showQuestion = true }
        binding.cardLayout.setAdapter(CardAdapter(list))
        binding.tvPosition.text = "1/${list.size}"
        // Rotation is -1, 0 or 1; lightConvert maps it to the side marker and the border colour.
        binding.cardLayout.setCallback(object : GzkCardLayout.Callback {
            override fun onCardRotate(adapter: GzkCardLayout.Adapter<*, out ViewBinding>, position: Int) {
                // Resetting to 0 clears both markers and returns the border to the neutral colour.
                list[position].rotation = 0
                adapter.notifyItemChanged(position)
            }

            override fun onCardRotateLeft(adapter: GzkCardLayout.Adapter<*, out ViewBinding>, position: Int) {
                list[position].rotation = -1
                adapter.notifyItemChanged(position)
            }

            override fun onCardRotateRight(adapter: GzkCardLayout.Adapter<*, out ViewBinding>, position: Int) {
                list[position].rotation = 1
                adapter.notifyItemChanged(position)
            }

            override fun onCardDrop(adapter: GzkCardLayout.Adapter<*, out ViewBinding>, position: Int, left: Boolean) {
                val card = list[position]
                card.rotation = 0
                // A left drop records 0 and counts nothing. Any other drop records 1 and raises
                // rememberCount, which the summary reads.
                card.remember = if (left) 0 else 1
                if (!left) rememberCount++
                rememberCard(card)
                // Only left drops vibrate.
                if (left) Utils.openVibration(requireContext())
                // Dropping the final card ends the session instead of advancing. With 5 cards,
                // dropping position 4 shows the summary, while dropping position 2 makes the
                // counter read 4/5.
                if (position == list.size - 1) {
                    onLastCard(list)
                } else {
                    curPosition = position + 1
                    binding.tvPosition.text = "${curPosition + 1}/${list.size}"
                }
            }
        })
    }

    /**
     * Shows the card at position in front, as picked in the card list.
     */
    fun setPosition(position: Int) {
        // Does nothing before the cards have loaded or when position is out of range.
        val list = cards ?: return
        if (position < 0 || position >= list.size) return
        curPosition = position
        binding.tvPosition.text = "${position + 1}/${list.size}"
        binding.cardLayout.setPosition(position)
    }

    private fun rememberCard(card: GzkCardInfo.Card) {
        request<Boolean> {
            // Sent once per drop and not awaited. A failure only shows a toast, so the local count
            // and position are not rolled back.
            async { ApiService.get().rememberCard(card.id, module_id, resource_id, card.remember) }
            fail { _, msg ->
                msg?.let { toast(it) }
            }
        }
    }

    private fun onLastCard(list: List<GzkCardInfo.Card>) {
        EventBusUtils.sendMessage(this, "last_card") {}
        binding.tvPosition.visibility = View.GONE
        binding.btnRemember.visibility = View.GONE
        binding.btnUnRemember.visibility = View.GONE
        // The summary is inflated from a ViewStub, which can be inflated only once, so onLastCard
        // must run at most once per view.
        val lastCardBinding = ItemGzkLastCardBinding.bind(binding.viewStub.inflate())
        // The not-remembered figure is the list size minus rememberCount; 10 cards with 7
        // remembered gives 3.
        lastCardBinding.tvResult.text = "你记住了${rememberCount}张卡片\n还有${list.size - rememberCount}张没记住"
        lastCardBinding.tvBack.background = ShapeUtils.createFillShape("#000000", 6)
        lastCardBinding.tvBack.setOnClickListener2 {
            activity?.finish()
        }
        // no next resource is known here
        lastCardBinding.tvNext.visibility = View.GONE
    }

    /**
     * A card with a front (content_front) is a question card that turns over to its answer;
     * any other card shows its name and picture.
     */
    private class CardAdapter(datas: List<GzkCardInfo.Card>) :
        GzkCardLayout.Adapter<GzkCardInfo.Card, ItemRememberCardBinding>(datas, 3) {

        override fun onCreateViewBinding(inflater: LayoutInflater, pos: Int): ItemRememberCardBinding {
            return ItemRememberCardBinding.inflate(inflater)
        }

        /**
         * Binds every text and image and sets click handlers that flip the card by toggling
         * showQuestion and redrawing. Visibility and the border are left to lightConvert, which
         * runs last.
         */
        override fun convert(viewBinding: ItemRememberCardBinding, data: GzkCardInfo.Card, position: Int) {
            viewBinding.tvTitle.text = data.name
            data.content?.let { viewBinding.imageView.loadImage(it) }
            viewBinding.qTopTitle.text = data.title
            data.content_front?.let { viewBinding.qImage.loadImage(it) }
            viewBinding.qBtn.text = data.btn_txt
            viewBinding.aTopTitle.text = data.content_tip
            // content is loaded both as the normal card's picture and as the answer side's
            // picture.
            data.content?.let { viewBinding.aImage.loadImage(it) }
            viewBinding.aBtn.text = data.back_btn_txt
            viewBinding.rotationBtn.setOnClickListener2 {
                data.showQuestion = false
                notifyItemChanged(position)
            }
            viewBinding.aRotationBtn.setOnClickListener2 {
                data.showQuestion = true
                notifyItemChanged(position)
            }
            lightConvert(viewBinding, data, position)
        }

        override fun lightConvert(viewBinding: ItemRememberCardBinding, data: GzkCardInfo.Card, position: Int) {
            // A non-empty content_front makes this a question card. Exactly one of the question
            // and answer containers then shows, chosen by showQuestion.
            val isQuestionCard = !data.content_front.isNullOrEmpty()
            viewBinding.normalContainer.visibility = if (isQuestionCard) View.GONE else View.VISIBLE
            viewBinding.questionContainer.visibility = if (isQuestionCard && data.showQuestion) View.VISIBLE else View.GONE
            viewBinding.answerContainer.visibility = if (isQuestionCard && !data.showQuestion) View.VISIBLE else View.GONE
            // Rotation 1 shows ivLeft and -1 shows ivRight; 0 shows neither.
            viewBinding.ivLeft.visibility = if (data.rotation == 1) View.VISIBLE else View.GONE
            viewBinding.ivRight.visibility = if (data.rotation == -1) View.VISIBLE else View.GONE
            // The border is drawn on the parent container, so it is skipped while the card view
            // has no ViewGroup parent.
            val parent = viewBinding.root.parent as? ViewGroup ?: return
            val strokeWidth = Utils.dp2px(viewBinding.root.context, 1f)
            // Rotations -1 and 1 each get their own stroke colour; any other value gets the
            // neutral one.
            val strokeColor = when (data.rotation) {
                -1 -> "#FF179E7E"
                1 -> "#FFF65D59"
                else -> "#FFD7E5DE"
            }
            parent.background = ShapeUtils.createShape("#FFFFFFFF", floatArrayOf(10f, 10f, 10f, 10f), strokeWidth, strokeColor)
        }
    }
}
