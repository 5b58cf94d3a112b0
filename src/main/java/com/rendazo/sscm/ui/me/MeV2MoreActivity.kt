/*
 * Shows the "more" menu page, a titled list of menu entries loaded through MeViewModelV2, with a
 * page-state layout for load errors. init sets up the adapter, the reload button and an observer
 * on moreMenuResult. initData sets the title and requests the menu. Each result goes to
 * onMenuResult, which either fills the adapter or switches the page state. Tapping an item uploads
 * a click event and opens that item's link through AppRouter.
 */
package com.rendazo.sscm.ui.me

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MeMenuData
import com.rendazo.sscm.databinding.MeV2MoreActivityBinding
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.adapter.MeBottomMenuAdapter

class MeV2MoreActivity: BaseViewBindingActivity<MeV2MoreActivityBinding>() {
    companion object {
        const val PAGE_ID = "10594"
    }

    /**
     * ViewModelProvider scopes this to the activity, so it is created on first access and the same
     * instance survives configuration changes.
     */
    private val mMeViewModel: MeViewModelV2 by lazy {
        ViewModelProvider(this)[MeViewModelV2::class.java]
    }

    /**
     * onMenuResult uses this without a check, so init must assign it before any menu result is
     * delivered.
     */
    private lateinit var mMeBottomMenuAdapter: MeBottomMenuAdapter

    override fun getViewBinding(): (LayoutInflater) -> MeV2MoreActivityBinding = MeV2MoreActivityBinding::inflate

    private fun onMenuResult(success: Result2.Success<List<MeMenuData>>) {
        // Only code 0 counts as success; any other code keeps the current list and shows an error
        // state.
        if (success.code == 0) {
            showPageState(false, success.code)

            mMeBottomMenuAdapter.setNewInstance(ArrayList(success.data))
        } else {
            showPageState(true, success.code)
        }
    }

    private fun showPageState(showError: Boolean, code: Int) {
        if (showError) {
            // -9999 is the no-network error code
            if (code == -9999) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    override fun init() {
        super.init()
        mBinding.titleView.setBackAction(this)
        mMeBottomMenuAdapter = MeBottomMenuAdapter(R.layout.item_me_v2_more_menu)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.recyclerView.adapter = mMeBottomMenuAdapter
        mBinding.pageState.setOnReloadButtonClickListener(object: PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                // A retry reports back through the same moreMenuResult observer registered below.
                mMeViewModel.getMoreMenu()
            }
        })
        // i is the adapter position, so the event id is "594010" followed by i+1: position 0 gives
        // 5940101 and position 9 gives 59401010.
        mMeBottomMenuAdapter.setOnItemClickListener { _, _, i ->
            ClickEventManager.upload(PAGE_ID, null, "5940100", "594010${i+1}")
            AppRouter.openLink(this, mMeBottomMenuAdapter.getItem(i)?.link)
        }
        mMeViewModel.moreMenuResult.observe(this) {
            onMenuResult(it)
        }
    }

    override fun initData() {
        super.initData()
        mBinding.titleView.setTitle("更多")
        mMeViewModel.getMoreMenu()
    }
}
