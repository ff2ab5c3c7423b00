/*
 * Runs a module keyword search and swaps the result page shown under the search box. A search
 * starts from the search button, the keyboard's search action, or an "input_search_content"
 * message, and always passes through onClickSearch. onClickSearch then calls requestSearch, which
 * shows a loading pop and calls ApiService in the view-model scope. The result goes through a
 * StateLiveData that is wired to a RequestListenerBuilder. On success, the code records the
 * keyword in searchContent and shows either the empty-result fragment or the results fragment. The
 * delete button clears the box and the recorded keyword, then returns to the default fragment.
 */
package com.soldedor.main.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.main.entry.ModuleSearchResult
import com.soldedor.main.fragment.SearchDefFragment
import com.soldedor.main.fragment.SearchEmptyFragment
import com.soldedor.main.fragment.SearchResultsFragment
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.main.R
import com.soldedor.sac.main.databinding.ActivitySearchModuleBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class SearchModuleActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchModuleBinding

    /**
     * The default fragment is created on the first showSearchDef call and after that is only
     * hidden or shown, so its state outlives searches.
     */
    private var searchDefFragment: SearchDefFragment? = null

    private var emptyFragment: SearchEmptyFragment? = null

    /**
     * The empty and results fragments get a new instance for each search outcome, and their
     * references remain set after showSearchDef removes them.
     */
    private var resultsFragment: SearchResultsFragment? = null

    /**
     * 记录搜索的关键字，防止搜索同一个关键字
     */
    private var searchContent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchModuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)

        //修改搜索提示关键字
        val searchWorld = intent.getStringExtra("search_world") ?: "搜索模块"
        // The hint also serves as the keyword when the box is empty; see onClickSearch.
        binding.searchText.hint = searchWorld

        //修改搜索框圆角背景
        binding.searchContainer.background =
            ShapeUtils.createFillShape("#F5F5F7", 18)

        //修改搜索按钮背景
        binding.searchBtn.background =
            ShapeUtils.createFillShape("#FF3333", 14)

        binding.searchBtn.setOnClickListener2 {
            onClickSearch()
        }
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Elvis binds tighter than ==, so a null or empty text hides the delete button.
                binding.delBtn.visibility = if (s?.length ?: 0 == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.searchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickSearch(true)
                true
            } else {
                false
            }
        }
        binding.delBtn.setOnClickListener2 {
            binding.searchText.setText("")
            // Clearing the recorded keyword lets the same word be searched again, because
            // onClickSearch skips text equal to searchContent.
            searchContent = null
            showSearchDef()
        }
        showSearchDef()
        Utils.showKeyBroad(binding.searchText)
    }

    private fun showSearchDef() {
        val transaction = supportFragmentManager.beginTransaction()
        if (searchDefFragment == null) {
            searchDefFragment = SearchDefFragment()
            transaction.add(R.id.fragmentContainer, searchDefFragment!!)
        } else {
            if (emptyFragment != null) {
                transaction.remove(emptyFragment!!)
            }
            if (resultsFragment != null) {
                transaction.remove(resultsFragment!!)
            }
            transaction.show(searchDefFragment!!)
        }
        // On the first call this adds the default fragment; on later calls it removes any outcome
        // fragment and reveals the kept default one.
        transaction.commitNowAllowingStateLoss()
    }

    private fun showEmptyResults(searchContent: String) {
        val transaction = supportFragmentManager.beginTransaction()
        if (searchDefFragment != null) {
            transaction.hide(searchDefFragment!!)
        }
        if (emptyFragment != null) {
            transaction.remove(emptyFragment!!)
        }
        if (resultsFragment != null) {
            transaction.remove(resultsFragment!!)
        }
        // Each outcome removes the previous empty and results fragments, so at most one of them is
        // attached next to the hidden default.
        emptyFragment = SearchEmptyFragment.newInstance(searchContent)
        transaction.add(R.id.fragmentContainer, emptyFragment!!)
        transaction.commitNow()
    }

    private fun showResults(searchContent: String, result: ModuleSearchResult) {
        val transaction = supportFragmentManager.beginTransaction()
        if (searchDefFragment != null) {
            transaction.hide(searchDefFragment!!)
        }
        if (resultsFragment != null) {
            transaction.remove(resultsFragment!!)
        }
        if (emptyFragment != null) {
            transaction.remove(emptyFragment!!)
        }
        resultsFragment = SearchResultsFragment.newInstance(searchContent, result)
        transaction.add(R.id.fragmentContainer, resultsFragment!!)
        transaction.commitNow()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // A message without "content" gives an empty string, which then falls back to the hint as
        // the keyword.
        if (message.code == "input_search_content") {
            onInputSearchContent(
                message.getString("content") ?: "",
                message.getBoolean("isClickSuggest")
            )
        }
    }

    private fun onInputSearchContent(content: String, isClickSuggest: Boolean) {
        binding.searchText.setText(content)
        onClickSearch(isClickSuggest)
    }

    private fun onClickSearch(isClickSuggest: Boolean = false) {
        val content = binding.searchText.text.toString()
        // searchContent is set only in the success block, so a failed search can be retried with
        // the same text, while repeating a successful "abc" does nothing.
        if (TextUtils.equals(content, searchContent)) {
            return
        }
        var keyword = content
        if (keyword.isEmpty()) {
            // Writing the hint back into the box means a second press on an untouched box equals
            // searchContent once the hint search has succeeded.
            keyword = binding.searchText.hint.toString()
            binding.searchText.setText(keyword)
        }
        Utils.hideKeyBroad(binding.searchText)
        requestSearch(keyword, isClickSuggest)
    }

    private fun requestSearch(content: String, isClickSuggest: Boolean) {
        val pop = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            setContentView(PopLoadingBinding.inflate(LayoutInflater.from(context)).root)
        }
        val function: RequestListenerBuilder<ModuleSearchResult>.() -> Unit = {
            before {
                pop.show()
            }
            async {
                ApiService.get().searchModule(content, isClickSuggest)
            }
            success {
                // The keyword is recorded before the fragments are swapped, and only after a
                // successful response.
                searchContent = content
                if (it.subjects.isEmpty()) {
                    showEmptyResults(content)
                } else {
                    showResults(content, it)
                }
            }
            complete {
                pop.dismiss()
                // This broadcast is sent from the complete block, next to dismissing the loading
                // pop.
                EventBusUtils.sendMessage(this, "onClickModuleSearch") {
                    putString("content", content)
                }
            }
        }
        val activity: ComponentActivity = this
        // only a BaseActivity has a status page to drive
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        // called only for its side effects
        viewModelScope.getViewModel()
        val data = StateLiveData<ModuleSearchResult>()
        val builder = RequestListenerBuilder<ModuleSearchResult>()
        // Applying the block fills the builder's callbacks, which observeState and
        // mStartListenerAction read, so this must come first.
        builder.function()
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // This runs the before block by hand, which shows the loading pop before the request is
        // launched.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // executeHttp runs the async block's ApiService call. Its return value is assigned to
            // data, which observeState has tied to the builder's callbacks and the root status
            // page.
            data.value = getRepository().executeHttp {
                builder.mAsync.invoke(this@launch)
            }
        }
    }
}
