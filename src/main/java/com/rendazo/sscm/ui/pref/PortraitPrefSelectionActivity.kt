/*
 * Lets the user pick portrait preferences from grouped options and returns the picks to the
 * calling activity. Items preselected by the caller arrive as an intent extra, and page data comes
 * from PrefViewModel through an observer. The options grid and the grid of chosen tags share one
 * source of truth: the adapter's selectedPositions, which are indices into its data list. Every
 * selection change rebuilds the tag grid from those indices. The confirm button sends the picks
 * back as a result with the same key.
 */
package com.rendazo.sscm.ui.pref

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PortraitPrefData
import com.rendazo.sscm.databinding.PrefActivityPortraitBinding
import com.rendazo.sscm.entity.PortraitPrefSectionEntity
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroConditionalInputMultiTagAdapter
import com.rendazo.sscm.ui.adapter.pref.PortraitPrefAdapter
import com.rendazo.sscm.ui.view.DialogHelper
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration2
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import app.ext.ErrorReporter

class PortraitPrefSelectionActivity : BaseViewBindingActivity<PrefActivityPortraitBinding>() {

    /**
     * Items chosen earlier by the caller, read once in init and matched against the options on
     * every successful load.
     */
    private var selectedDataList: ArrayList<ConditionalInputKeyValueData>? = null
    /**
     * Data from the most recent successful load; it supplies the selection cap and the cap
     * message.
     */
    private var prefData: PortraitPrefData? = null
    private lateinit var viewModel: PrefViewModel
    private lateinit var portraitPrefAdapter: PortraitPrefAdapter
    private lateinit var selectedPrefAdapter: BrandIntroConditionalInputMultiTagAdapter

    override fun getLayoutId(): Int {
        return R.layout.pref_activity_portrait
    }

    override fun getViewBinding(): (LayoutInflater) -> PrefActivityPortraitBinding = PrefActivityPortraitBinding::inflate

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        selectedDataList = intent?.getParcelableArrayListExtra(KEY_SELECTED_DATA_LIST)
        //导航栏
        mBinding.titleView.attachActivity(this)
        // Picks are collected in the iteration order of selectedPositions. If building the result
        // throws, the error is reported but the activity still closes, so no OK result is set by
        // that click.
        mBinding.btnConfirm.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                try {
                    val positions = arrayListOf<ConditionalInputKeyValueData>().apply {
                        portraitPrefAdapter.selectedPositions.forEach { p ->
                            add(portraitPrefAdapter.getItem(p).keyValueData)
                        }
                    }
                    val res = Intent()
                    res.putExtra(KEY_SELECTED_DATA_LIST, positions)
                    setResult(Activity.RESULT_OK, res)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("PortraitPrefSelectionActivity onConfirm error", e))
                }
                onBackPressed()
            }
        })

        portraitPrefAdapter = PortraitPrefAdapter()

        portraitPrefAdapter.setOnItemClickListener(OnItemClickListener2 { _, _, i ->
            val entity = portraitPrefAdapter.getItem(i)
            // Group header rows sit in the same list as the options, so tapping a header is
            // ignored.
            if (entity?.isHeader!!) {
                return@OnItemClickListener2
            }
            // The cap is 5 when nothing has loaded yet or maxNumber is null. With a cap of 5 and
            // five items chosen, tapping a sixth shows the cap message and stops, but tapping a
            // chosen item still unselects it.
            val max = prefData?.maxNumber ?: 5
            if (portraitPrefAdapter.selectedPositions.size >= max && !portraitPrefAdapter.selectedPositions.contains(
                    i
                )
            ) {
                prefData?.maxNumberDesc?.let { ToastUtils2.showToast(it) }
                return@OnItemClickListener2
            }
            portraitPrefAdapter.toggleSelection(i)
            refreshSelectedList()
        })

        // This options grid holds both headers and options, three per row.
        mBinding.secondList.layoutManager = GridLayoutManager(applicationContext, 3)
        mBinding.secondList.addItemDecoration(DialogHelper(10f, 10f, 0f, 5f))
        mBinding.secondList.adapter = portraitPrefAdapter

        // This grid shows the chosen items as tags, four per row.
        mBinding.firstList.layoutManager = GridLayoutManager(applicationContext, 4)
        mBinding.firstList.addItemDecoration(
            GridSpacingItemDecoration2(
                4,
                AppHelper.getDimenPx(5)
            )
        )
        mBinding.firstList.itemAnimator = null

        selectedPrefAdapter = BrandIntroConditionalInputMultiTagAdapter()
        selectedPrefAdapter.setOnDeleteButtonClickListener(object :
            BrandIntroConditionalInputMultiTagAdapter.OnDeleteButtonClickListener {
            // Removes the tag first, then unselects the first option whose id matches. A tag with
            // a null or empty id is dropped from the tags only, and its option stays selected in
            // the grid.
            override fun onDeleteButtonClick(
                adapter: BrandIntroConditionalInputMultiTagAdapter,
                position: Int,
                view: View
            ) {
                val dataRemove = adapter.data.removeAt(position)
                adapter.notifyDataSetChanged()
                for ((index, d) in portraitPrefAdapter.data.withIndex()) {
                    val section: PortraitPrefSectionEntity = d
                    if (dataRemove.id.isNullOrEmpty()) {
                        continue
                    }
                    if (dataRemove.id == section.keyValueData.id) {
                        portraitPrefAdapter.selectedPositions.remove(index)
                        portraitPrefAdapter.notifyItemChanged(index)
                        return
                    }
                }
            }
        })
        mBinding.firstList.adapter = selectedPrefAdapter

        // A reload runs the same path as the first request, through the observer set up in
        // initData.
        mBinding.pageState.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                requestData()
            }
        })
    }


    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this)[PrefViewModel::class.java]

        // A nonzero code shows the server message and an error page. A zero code with no data
        // shows a generic error and, since the code is 0, the load-failed page.
        AppHelper.observeSafely(viewModel.portraitPrefData, this) {
            setLoadingState(false)
            if (it.code != 0) {
                ToastUtils2.showToast(it.msg)
                showFailureState(true, it.code)
                return@observeSafely
            }
            val data = it.data
            if (data == null) {
                ToastUtils2.showToastRes(R.string.abnormal_data)
                showFailureState(true, it.code)
                return@observeSafely
            }
            showFailureState(false, -1)
            showPrefData(data)
        }

        requestData()
    }

    private fun requestData() {
        showFailureState(false, -1)
        setLoadingState(true)
        viewModel.getPortraitPrefPageData()
    }

    /**
     * Clears both the data and the selection before rebuilding, so a reload neither duplicates
     * rows nor keeps stale indices.
     */
    private fun showPrefData(data: PortraitPrefData) {
        prefData = data
        mBinding.titleView.setTitleText(data.pageTitle)
        mBinding.firstTextView.text = data.desc
        mBinding.secondTextView.text = data.maxNumberDesc
        portraitPrefAdapter.data.clear()
        portraitPrefAdapter.clearSelection()
        val groups = data.selectOptionGroupList
        if (groups != null) {
            // Mirrors the adapter's data row for row, with an empty placeholder at each header, so
            // an index in this list is also an adapter position. For example, groups A with two
            // options and B with one give the positions header A = 0, options 1 and 2, header B =
            // 3, and option 4.
            val ds: ArrayList<ConditionalInputKeyValueData?> = arrayListOf()
            for (group in groups) {
                portraitPrefAdapter.data.add(
                    PortraitPrefSectionEntity(
                        true,
                        ConditionalInputKeyValueData(null, group.groupName, null)
                    )
                )
                ds.add(ConditionalInputKeyValueData(null, null, null))
                // A group with no option list still adds its header row and placeholder, so the
                // two lists stay aligned.
                for (option in group.selectOptionList ?: continue) {
                    portraitPrefAdapter.data.add(PortraitPrefSectionEntity(false, option))
                    ds.add(option)
                }

            }
            selectedDataList?.let { list ->
                list.forEach {
                    // Matching uses contains and indexOf, so a preselected item resolves to the
                    // position of the first equal entry.
                    if (ds.contains(it)) {
                        portraitPrefAdapter.selectedPositions.add(ds.indexOf(it))
                    }
                }
                // The tags are rebuilt only when groups exist. Without groups, any existing tags
                // are left as they are.
                refreshSelectedList()
            }
        }
        portraitPrefAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the tag list completely from selectedPositions, so tag order always follows that
     * set's iteration order.
     */
    private fun refreshSelectedList() {
        selectedPrefAdapter.data.clear()
        portraitPrefAdapter.selectedPositions.forEach {
            selectedPrefAdapter.data.add(portraitPrefAdapter.getItem(it).keyValueData)
        }
        selectedPrefAdapter.notifyDataSetChanged()
    }

    /**
     * Hiding the failure state and hiding the loading state both set the page to NONE.
     */
    private fun showFailureState(show: Boolean, errorCode: Int) {
        if (show) {
            // -9999 means the network is unavailable
            if (errorCode == -9999) {
                mBinding.pageState.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                mBinding.pageState.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    private fun setLoadingState(show: Boolean) {
        if (show) {
            mBinding.pageState.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    companion object {
        /**
         * The same key is used for the incoming preselection and for the outgoing result.
         */
        const val KEY_SELECTED_DATA_LIST = "key_selected_data_list"
    }
}
