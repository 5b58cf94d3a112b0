/*
 * Searches residential places in the city passed through the intent extras and returns the one the
 * user taps. Typing schedules a search 700 ms after the last edit on a main-looper Handler. The
 * keyboard search action runs a search at once and shows a loading dialog. Results come back
 * through the view model's searchResult LiveData and fill the list adapter. Tapping a row returns
 * that place as JSON through setResult and closes the screen. onDestroy clears any search still
 * waiting on the shared Handler.
 */
package com.rendazo.sscm.sku.ui.community

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.sku.R
import com.rendazo.sscm.sku.adapter.CommunitySearchPoiAdapter
import com.rendazo.sscm.sku.data.MarkerData
import com.rendazo.sscm.sku.data.Poi
import app.sku.databinding.CommunityPoiSearchBinding as SkuActivityCommunityPoiSearchBinding
import app.sku.databinding.SearchFailedBinding as SkuSearchPoiFailedBinding
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import app.ext.ErrorReporter
import app.common.ui.JsonHelper

class CommunitySearchPoiActivity: BaseViewBindingActivity<SkuActivityCommunityPoiSearchBinding>() {
    private var cityName: String? = null
    private var cityCode: String? = null

    /**
     * Bound to the main looper, so delayed search tasks run on the UI thread and can read the
     * input field.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Binding for the list's empty view; it stays null until initListViews runs.
     */
    private var failedBinding: SkuSearchPoiFailedBinding? = null

    lateinit var adapter: CommunitySearchPoiAdapter

    private lateinit var viewModel: CommunitySearchPoiStateViewModel

    override fun getViewBinding(): (LayoutInflater) -> SkuActivityCommunityPoiSearchBinding = SkuActivityCommunityPoiSearchBinding::inflate

    override fun init() {
        super.init()
        initView()
    }

    override fun initData() {
        super.initData()
        cityName = intent.getStringExtra("city_name")
        cityCode = intent.getStringExtra("city_code")
        viewModel = getActivityViewModel(CommunitySearchPoiStateViewModel::class.java)
        val searchResult = viewModel.searchResult
        // The observer reads searchResult.value, not the lambda argument. Any Result2 that is not
        // a Success fails the cast and lands in the catch block, which shows a toast and reports
        // the error.
        searchResult.observe(this, Observer {
            try {
                // The 401 code is checked before the typed cast and before the loading dialog is
                // dismissed.
                val code = (searchResult.value as Result2.Success<*>).code
                // Session expired: broadcast so the user is asked to log in again
                if (code == 401) {
                    LiveEventBus.get<Any>("http-user-expired").post(1)
                    return@Observer
                }
                val result = searchResult.value!! as Result2.Success<MarkerData>
                dismissLoading()
                // A code of 0 means success, and the returned poi list replaces the adapter's
                // contents.
                if (result.code == 0) {
                    adapter.setList(result.data?.poi)
                    return@Observer
                }
                // Any other code shows the server's message.
                ToastUtils2.showMessage(result.msg)
            } catch (e: Throwable) {
                ToastUtils2.showShort("服务器错误")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        })
    }

    private fun initView() {
        mBinding.ivCancel.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                mBinding.etInput.setText("")
            }
        })
        // Posting waits until the field is attached before asking for the soft keyboard.
        mBinding.etInput.post {
            KeyboardUtils.showSoftInput(mBinding.etInput)
        }
        mBinding.tvCancel.setOnClickListener {
            onBackPressed()
        }
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing every callback cancels the search queued by the previous edit, so only
                // a pause of 700 ms triggers one. For example, an edit at 0 ms queues a search for
                // 700 ms; a second edit at 200 ms cancels it and queues one for 900 ms.
                handler.removeCallbacksAndMessages(null)
                mBinding.ivCancel.visibility = if (s?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
                // This search runs with think set to true, so it proceeds even when the text is
                // empty and shows no loading dialog.
                handler.postDelayed(DelayedSearchTask(this@CommunitySearchPoiActivity), 700)
            }
        })
        mBinding.etInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideSoftInput(mBinding.etInput)
                    performSearch()
                    // Returning true consumes the search action. Other actions return false and
                    // keep their default handling.
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        initListViews()
    }

    /**
     * Runs only until it fires or until the Handler's callbacks are cleared by a later edit or by
     * onDestroy.
     */
    private class DelayedSearchTask(private val activity: CommunitySearchPoiActivity) : Runnable {
        override fun run() {
            activity.performSearch(true)
        }
    }

    private fun initListViews() {
        adapter = CommunitySearchPoiAdapter().apply {
            setOnItemClickListener(object : OnItemClickListener2 {
                override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val poi = adapter.getItem(position) as Poi
                    val intent = Intent().apply {
                        // The tapped place is sent back as a JSON string under the "poi" extra.
                        putExtra("poi", JsonHelper.instance.toJsonSafely(poi))
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
        }
        mBinding.rvResult.adapter = adapter
        mBinding.rvResult.layoutManager = LinearLayoutManager(applicationContext)
        val emptyView = layoutInflater.inflate(R.layout.sku_search_poi_failed, null, false)
        adapter.setEmptyView(emptyView)
        failedBinding = SkuSearchPoiFailedBinding.bind(emptyView).apply {
            // This is the hint shown before any search has run.
            tvHint.text = "搜小区"
            tvHintSecond.visibility = View.GONE
        }
    }

    /**
     * The think flag separates type-ahead searches from explicit ones. An explicit search with an
     * empty keyword only shows a toast and stops.
     */
    fun performSearch(think: Boolean = false) {
        val keyword = mBinding.etInput.text.toString()
        if (keyword.isEmpty() && !think) {
            ToastUtils2.showShort("请输入关键字")
            return
        }
        runOnUiThread {
            if (!think) {
                showLoading(getString(R.string.sku_community_loading))
            }
            // From the first search on, the empty view shows the no-results wording instead of the
            // initial hint.
            failedBinding?.tvHint?.text = "无相关小区"
            failedBinding?.tvHintSecond?.visibility = View.VISIBLE
            failedBinding?.tvHintSecond?.text = "可以换个词重新试试"
        }
        // cityName and cityCode are passed as read from the intent and may be null.
        viewModel.searchPoi(cityName, cityCode, keyword)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when a touch lands outside the input, then dispatches the event as
        // usual.
        KeyboardUtils.hideIfTouchOutside(this, ev, mBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }

}
