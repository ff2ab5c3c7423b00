/*
 * Shows the default search panel: a horizontally snapping row of suggestion cards loaded from the
 * server, and a tag list of past searches kept in MMKV as a JSON string array. Suggestions are
 * requested once, when the view is created. Tapping a suggestion or a history tag sends an
 * "input_search_content" message carrying the text and its source. History changes when an
 * "onClickModuleSearch" message arrives: the entry moves to the front, the tags are rebuilt and
 * the list is saved. `history` is assigned in onViewCreated, so it must not be touched before
 * then.
 */
package com.soldedor.main.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.main.entry.SearchSuggest
import com.soldedor.main.entry.SuggestItem
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.image
import com.soldedor.sac.main.R
import com.soldedor.sac.main.databinding.FragmentSearchDefBinding
import com.soldedor.sac.main.databinding.ItemModuleSearchHistoryBinding
import com.soldedor.sac.main.databinding.ItemModuleSearchHotBinding
import com.soldedor.sac.main.databinding.ItemModuleSearchHotChildBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.GsonUtil
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.FlowTagLayout
import com.soldedor.sac.view.MarginItemDecoration
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class SearchDefFragment : BaseFragment() {
    private lateinit var binding: FragmentSearchDefBinding
    /**
     * MMKV key for the history, stored as a JSON array of strings and reset to "[]" on clear.
     */
    private val SEARCH_HISTORY_KEY = "module_search_history"
    /**
     * Kept newest first. It is written back to MMKV after every put or clear, so memory and
     * storage match.
     */
    private lateinit var history: MutableList<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, s: Bundle?
    ): View {
        binding = FragmentSearchDefBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A horizontal layout with a PagerSnapHelper settles the row one card at a time. Turning
        // off clipping lets cards draw into the padding around them.
        binding.viewPager2.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(MarginItemDecoration(16))
            // 创建一个PagerSnapHelper
            val snapHelper = PagerSnapHelper()
            // 将SnapHelper附加到RecyclerView
            snapHelper.attachToRecyclerView(this)
            clipToPadding = false
            clipChildren = false
        }
        binding.delHistoryBtn.setOnClickListener2 {
            clearHistory()
        }
        // The request is asynchronous. History binds right away, and the cards appear only once a
        // successful response reaches bindSuggest.
        requestSuggest()
        // Must run before bindHistory, which reads this lateinit field.
        history = getHistory()
        bindHistory()
    }

    private fun requestSuggest() {
        val scope = getViewModelScope()
        scope.getViewModel()
        // The builder collects the async call and the success callback. Observing `data` with that
        // builder under the scope's owner lets the value set below reach bindSuggest.
        val data = StateLiveData<SearchSuggest>()
        val builder = RequestListenerBuilder<SearchSuggest>()
        builder.apply {
            async {
                ApiService.get().getSearchDef()
            }
            success { suggest ->
                bindSuggest(suggest)
            }
        }
        data.observeState(scope.getOwner(), builder, null)
        // The start listener is optional and is invoked here, before the request is launched.
        builder.mStartListenerAction?.invoke()
        // Run the request on the view model scope and publish the response to the observed state
        scope.launch {
            // The builder's async lambda runs inside executeHttp with the launched coroutine as
            // its scope. The wrapped result is assigned to `data`, which the observer registered
            // above receives.
            data.value = getRepository().executeHttp {
                builder.mAsync(this@launch)
            }
        }
    }

    private fun bindSuggest(it: SearchSuggest) {
        // Each response installs a new card adapter. Suggestion taps are sent with isClickSuggest
        // = true.
        binding.viewPager2.adapter = HotAdapter(it, { tag ->
            onSelectSearchTag(tag, true)
        })
    }

    private fun getHistory(): MutableList<String> {
        // A missing key reads as "[]", so the first launch parses an empty array.
        val json = MMKV.defaultMMKV().getString(SEARCH_HISTORY_KEY, "[]")
        return GsonUtil.jsonToArray(json, String::class.java)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        if (message.code == "onClickModuleSearch") {
            // A null content is turned into an empty string and stored like any other entry.
            putHistory(message.getString("content") ?: "")
        }
    }

    private fun putHistory(content: String) {
        // Removing the existing copy keeps entries unique and moves a repeat to the front: putting
        // "b" into [a, b, c] gives [b, a, c].
        if (history.contains(content)) {
            history.remove(content)
        }
        history.add(0, content)
        bindHistory()

        // The whole list is serialized again on every put.
        MMKV.defaultMMKV().putString(SEARCH_HISTORY_KEY, GsonUtil.objToJson(history))
    }

    private fun clearHistory() {
        history.clear()
        bindHistory()
        // Stores an empty JSON array, so the next getHistory call reads back an empty list.
        MMKV.defaultMMKV().putString(SEARCH_HISTORY_KEY, "[]")
    }

    private fun bindHistory() {
        // An empty history hides the container instead of showing an empty tag area.
        if (history.isEmpty()) {
            binding.searchHistoryContainer.isVisible = false
            return
        }
        binding.searchHistoryContainer.isVisible = true
        // A new TagAdapter is built on every call, so the tags always reflect the current list.
        binding.searchHistory.setAdapter(object : FlowTagLayout.TagAdapter<String>(history) {
            override fun createTag(position: Int): ViewBinding {
                return ItemModuleSearchHistoryBinding
                    .inflate(layoutInflater)
            }

            // History taps send the tapped entry with isClickSuggest = false.
            override fun bindTag(binding: ViewBinding, position: Int) {
                (binding as? ItemModuleSearchHistoryBinding)?.run {
                    root.background = ShapeUtils.createFillShape("#F8F9FD", 30)
                    root.text = tags[position]
                    root.setOnClickListener2 {
                        onSelectSearchTag(tags[position], false)
                    }
                }
            }
        })
    }

    private fun onSelectSearchTag(tag: String, isClickSuggest: Boolean) {
        // The bundle carries two keys: "content" holds the text and "isClickSuggest" holds the
        // source flag.
        EventBusUtils.sendMessage(this, "input_search_content") {
            putString("content", tag)
            putBoolean("isClickSuggest", isClickSuggest)
        }
    }

    /**
     * Ignores its item list and draws fixed cards from `suggest`: card 0 lists `hot` and card 1
     * lists `may_like`. Every keyword tap goes to `block`.
     */
    private class HotAdapter(
        val suggest: SearchSuggest, val block: (String) -> Unit
    ) : BaseQuickAdapter<Any, BaseViewHolder<ItemModuleSearchHotBinding>>() {
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemModuleSearchHotBinding>, position: Int, item: Any?
        ) {
            with(holder) {
                binding.run {
                    // Position 0 gets the hot background, title and colour. Any other position
                    // gets the second style.
                    if (position == 0) {
                        bg.setImageResource(R.mipmap.ic_module_search_hot_bg)
                        title.text = "热门搜索"
                        title.setTextColor(color("#2C2118"))
                    } else {
                        bg.setImageResource(R.mipmap.ic_module_search_fav_bg)
                        title.text = "猜你喜欢"
                        title.setTextColor(color("#0D1323"))
                    }
                    recyclerView.adapter =
                        ItemAdapter(if (position == 0) suggest.hot else suggest.may_like, block)
                }
            }
        }

        /**
         * The card count comes from the OPEN_SEARCH_MODULE flag, which defaults to true: 2 cards
         * when the flag is set, otherwise only the hot card at position 0.
         */
        override fun getItemCount(items: List<Any>) =
            if (MMKV.defaultMMKV().getBoolean("OPEN_SEARCH_MODULE",true)) 2 else 1

        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BaseViewHolder<ItemModuleSearchHotBinding> {
            return BaseViewHolder(
                ItemModuleSearchHotBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).apply {
                    // Each card gets a stroked rounded background and a vertical list for its
                    // keywords.
                    root.background = ShapeUtils.createStrokeShape("#E5E5E5", 10)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                })

        }
    }

    /**
     * A click forwards the item's keyword, or an empty string when the item or its keyword is
     * null.
     */
    private class ItemAdapter(items: List<SuggestItem>, val block: (String) -> Unit) : BaseQuickAdapter<SuggestItem, BaseViewHolder<ItemModuleSearchHotChildBinding>>(items) {
        init {
            setOnItemClickListener { _, _, position ->
                block(getItem(position)?.keyword.orEmpty())
            }
        }
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemModuleSearchHotChildBinding>,
            position: Int,
            item: SuggestItem?
        ) {
            // A null item leaves the recycled row's earlier text in place.
            if (item == null) return
            holder.binding.root.text =
                SpannableStringBuilder(item.keyword).apply {
                    // A non-empty tag adds a space and a 14×14 star icon after the keyword. The
                    // tag text itself is not displayed.
                    if (item.tag.isNotEmpty()) {
                        append(" ")
                        image(
                            com.soldedor.sac.baseres.R.mipmap.ic_star_module_hot,
                            14,
                            14
                        )
                    }
                }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemModuleSearchHotChildBinding> {
            return BaseViewHolder(
                ItemModuleSearchHotChildBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

}
