/*
 * Shows a screen of tabs with one page per type from the view model, and uses one PageStateLayout
 * for the loading, error and empty states. init connects the tabs to the pager before any data
 * exists. initData creates the view model, observes its type-list result and starts the first
 * request. loadData and the observer both depend on mMyDownloadViewModel, which is assigned only
 * in initData. The same tabPages list is used by the adapter, populateTabs and the tab selection
 * callbacks.
 */
package com.rendazo.sscm.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MyDownloadTypeData
import com.rendazo.sscm.databinding.ActivityMyDownloadBinding
import app.ext.ErrorReporter
import app.ui.decoration.TabPagerAdapter
import app.ui.decoration.TabPagerAdapter.TabItem

class ShopInfoDownloadActivity : BaseViewBindingActivity<ActivityMyDownloadBinding>(),
  TabLayout.OnTabSelectedListener {
  companion object

  private lateinit var mMyDownloadViewModel: ShopInfoDownloadViewModel
  /**
   * Tab position taken from the "index" extra, 0 by default; it is applied only after the tabs
   * have been built.
   */
  private var initialIndex = 0

  /**
   * This list is given to TabPagerAdapter; populateTabs clears and refills it and then notifies
   * the adapter.
   */
  private val tabPages = ArrayList<TabItem>()

  override fun fitsSystemWindows(): Boolean {
    return false
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_my_download
  }

  override fun getViewBinding(): (LayoutInflater) -> ActivityMyDownloadBinding {
    return ActivityMyDownloadBinding::inflate
  }

  override fun init(savedInstanceState: Bundle?) {
    super.init(savedInstanceState)
    initialIndex =
      intent.getIntExtra("index", 0)
    mBinding.titleBar.bindActivity(this).setTitleText("开店资料包")
    mBinding.tabs.addOnTabSelectedListener(this)
    mBinding.viewPager.adapter = TabPagerAdapter(tabPages)
    mBinding.tabs.setupWithViewPager(mBinding.viewPager)
    // The reload button sends the same request as the first load.
    mBinding.pageState.setOnReloadButtonClickListener(object :
      PageStateLayout.OnReloadListener {
      override fun onReload(view: View) {
        loadData()
      }
    })
  }

  override fun initData() {
    super.initData()
    mMyDownloadViewModel = ViewModelProviders.of(this).get(
      ShopInfoDownloadViewModel::class.java)

    // The observer first clears the loading state. A code of 0 with null data, or any nonzero
    // code, then shows an error; for example, code -9999 shows NO_NET.
    AppHelper.observeSafely(mMyDownloadViewModel.getTypeListLiveData(), this) {
      showLoading(false)
      if (it.code == 0) {
        val list = it.data
        if (list == null) {
          ToastUtils2.showResource(R.string.state_text_empty)
          showErrorState(true, it.code)
        } else {
          showErrorState(false, -1)
          populateTabs(list)
        }
      } else {
        ToastUtils2.showText(it.msg)
        showErrorState(true, it.code)
      }
    }
    loadData()
  }

  fun populateTabs(data: List<MyDownloadTypeData>) {
    tabPages.clear()
    data.forEach {
      tabPages.add(
        TabItem(
          title = it.typeName,
          view = ShopInfoDownloadListView(this, it)
        )
      )
    }
    mBinding.viewPager.adapter?.notifyDataSetChanged()
    // Jump to the tab requested through the intent, if it is in range
    (runCatching {
      // An index outside the page range, such as 3 when there are 2 tabs, leaves the pager on its
      // current page.
      if (
        initialIndex >= 0 &&
        initialIndex < (mBinding.viewPager.adapter?.count ?: 0)
      ) {
        mBinding.viewPager.currentItem = initialIndex
      }
    })
  }

  private fun loadData() {
    // Both calls set the same layout, so the loading state is the one that stays visible.
    showErrorState(false, -1)
    showLoading(true)
    mMyDownloadViewModel.getShopInfoTypeList()
  }

  override fun onTabReselected(tab: TabLayout.Tab) {
  }

  override fun onTabSelected(tab: TabLayout.Tab) {
    updateTabSelection(tab, true)
  }

  override fun onTabUnselected(tab: TabLayout.Tab) {
    updateTabSelection(tab, false)
  }

  /**
   * Sets the page view's selected flag for the tab; a position outside tabPages is reported
   * instead of thrown.
   */
  private fun updateTabSelection(
    tab: TabLayout.Tab,
    isSelected: Boolean
  ) {
    runCatching {
      tabPages[tab.position].view.isSelected = isSelected
    }.onFailure { t ->
      ErrorReporter.report(Throwable(
        "MyDownloadActivity onTabStatusChanged failed with view size=${tabPages.size}, pos=${tab.position}",
        t))
    }
  }

  /**
   * code is read only when show is true, so callers pass -1 when hiding.
   */
  fun showErrorState(show: Boolean, code: Int) {
    if (show) {
      // -9999 is the no-network error code
      if (code == -9999) {
        mBinding.pageState.setState(PageStateLayout.Companion.State.NO_NET)
      } else {
        mBinding.pageState.setState(PageStateLayout.Companion.State.LOAD_FAILED)
      }
    } else {
      mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
    }
  }

  /**
   * Hiding the loading state sets NONE, which also clears any error state shown before it.
   */
  private fun showLoading(isLoading: Boolean) {
    if (isLoading) {
      mBinding.pageState.setState(PageStateLayout.Companion.State.LOADING)
    } else {
      mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
    }
  }
}
