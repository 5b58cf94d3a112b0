package com.rendazo.sscm.shop.ui.square.rent

import analytics.EventTracker
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.network.Result
import com.rendazo.sscm.shop.data.BusinessTypeData
import com.rendazo.sscm.shop.data.Community
import com.rendazo.sscm.shop.data.ShopTypeData
import com.rendazo.sscm.shop.data.SquareServiceData
import com.rendazo.sscm.shop.databinding.RentPanelBinding
import com.rendazo.sscm.shop.databinding.ShopActivityRentSquareBinding
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareBusinessTypeAdapter
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareShopTypeAdapter
import com.rendazo.sscm.shop.utils.handleLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.OnItemChildClickListener
import listener.OnViewClickListener
import report.ErrorReporter

class RentSquareActivity {
    private fun loadData(page: Int = 1) {
        lifecycleScope.launch {
            // Page 1 is a fresh load and any other page is a load-more; showShopList receives this
            // flag.
            val isLoadMore = page != 1
            val params = queryParams.copy().apply {
                this.current = page
                // These labels are set to null on the copy before serialization, so the request
                // body never carries them.
                if (this.region == "全市") this.region = null
                if (this.subRegion == "不限") this.subRegion = null
            }
            val body = GsonUtils.toJson(params)
            val result = withContext(Dispatchers.IO) {
                mViewModel.loadRentSquareData(body)
            }
            // The refresh indicator stops for every result code, before any branching.
            mBinding.refreshLayout.isRefreshing = false
            when (result.code) {
                // An expired session posts to "http-user-expired" and shows no toast. Load-more is
                // marked failed so it can be retried.
                401 -> {
                    mRentShopAdapter.loadMoreModule.loadMoreFail()
                    LiveEventBus.get("http-user-expired").post(1)
                }
                0 -> {
                    // pageNum moves only on success, so after a failed load-more the next attempt
                    // asks for the same page again.
                    pageNum = page
                    mRentShopAdapter.loadMoreModule.loadMoreComplete()
                    val list = result.data?.data ?: arrayListOf()
                    // A full page of 20 items keeps load-more on. A shorter page, say 13 items,
                    // turns it off and is treated as the last page.
                    val enableLoadMore = list.size == 20
                    mRentShopAdapter.loadMoreModule.isEnableLoadMore = enableLoadMore
                    showShopList(list, isLoadMore)
                }
                else -> {
                    mRentShopAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils.showMessage(result.msg)
                }
            }
        }
    }

    object RentViewBindingInflater : (LayoutInflater) -> ShopActivityRentSquareBinding {
        override fun invoke(p1: LayoutInflater): ShopActivityRentSquareBinding {
            return ShopActivityRentSquareBinding.inflate(p1)
        }
    }

    private inner class ReloadPopupDismissCallback(
        private val contentContainer: FrameLayout,
        private val needLoadData: Boolean,
    ) : PanelDialog {
        override fun dismiss() {
            selectCityBinding = null
            contentContainer.removeAllViews()
            contentContainer.isVisible = false
            hideBottomShadow()
            currentPanel = null
            // Only panels built with needLoadData reload the list, always from page 1.
            if (needLoadData) loadData()
        }
    }

    private suspend fun fetchCommunity(city: String): Community {
        return mViewModel.getCommunity(city)
    }

    private inner class FilterPopupDismissCallback(private val contentContainer: FrameLayout) :
        PanelDialog {
        override fun dismiss() {
            // The checkbox shows whether any shop or business type is still selected after the
            // panel closes, not whether the panel was opened.
            val isChecked = queryParams.shopType.isNotEmpty()
                    || queryParams.businessType.isNotEmpty()
            mBinding.filterBar.cbFilter.isChecked = isChecked
            contentContainer.removeAllViews()
            contentContainer.isVisible = false
            hideBottomShadow()
            currentPanel = null
        }
    }

    private class RentResetFilterClickListener(
        private val shopTypeList: List<ShopTypeData>,
        private val shopTypeAdapter: RentSquareShopTypeAdapter,
        private val businessTypeList: List<BusinessTypeData>,
        private val businessTypeAdapter: RentSquareBusinessTypeAdapter,
        private val activity: RentSquareActivity,
        private val filterPopup: FilterPopupDismissCallback,
    ) : OnViewClickListener {
        override fun onViewClick(view: View) {
            shopTypeList.onEach {
                it.selfIsChecked = false
            }
            shopTypeAdapter.notifyDataSetChanged()
            businessTypeList.onEach {
                it.selfIsChecked = false
            }
            businessTypeAdapter.notifyDataSetChanged()
            // Selections are cleared before dismiss(), because the dismiss callback reads
            // queryParams to set the filter checkbox, which must end up unchecked.
            activity.queryParams.shopType.clear()
            activity.queryParams.businessType.clear()
            // This reloads from page 1 with the cleared filters.
            activity.loadData()
            filterPopup.dismiss()
        }
    }

    private class RentDismissClickListener(
        private val filterPopup: FilterPopupDismissCallback,
    ) : OnViewClickListener {
        override fun onViewClick(view: View) {
            filterPopup.dismiss()
        }
    }

    private interface PanelDialog {
        fun dismiss()
    }

    private inner class RentCheckPopupDismissCallback(
        private val panelBinding: RentPanelBinding,
        private val contentContainer: FrameLayout
    ) : PanelDialog {
        override fun dismiss() {
            // The rent checkbox is checked only while a rent filter is set.
            mBinding.filterBar.cbRent.isChecked = queryParams.rent != null
            // This hides any keyboard opened for etRent before the panel's views are removed.
            KeyboardUtils.hideSoftInput(panelBinding.etRent)
            contentContainer.removeAllViews()
            contentContainer.isVisible = false
            hideBottomShadow()
            currentPanel = null
        }
    }

    private class RentServiceLinkClickListener : OnViewClickListener {
        override fun onViewClick(view: View) {
            EventTracker.trackEvent("10316", null, "3160400", "3160402")
            // The event is tracked even when the tag is not a SquareServiceData or has no link; in
            // that case nothing is opened.
            val squareServiceData = view.tag as? SquareServiceData
            squareServiceData?.link?.let {
                handleLink(it)
            }
        }
    }

    private class RentResponseObserver<T>(
        private val liveData: LiveData<*>,
        private val activity: RentSquareActivity
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            try {
                // This reads liveData.value, not the argument o. A null or non-Success value
                // throws and lands in the catch below, which shows a timeout toast and reports the
                // error.
                val resultCode = (liveData.value as Result.Success<*>).code
                if (resultCode == 401) {
                    LiveEventBus.get("http-user-expired").post(1)
                } else {
                    val requestResult = liveData.value!! as Result.Success<*>
                    if (requestResult.code == 0) {
                        activity.renderServiceIcons(requestResult)
                    } else ToastUtils.show(requestResult.msg)
                }
            } catch (throwable: Throwable) {
                ToastUtils.show("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", throwable))
            }
        }
    }

    /**
     * This forwards child clicks to the given lambda unchanged. B to E below do the same.
     */
    private class RentItemClickForwarderA(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    private class RentItemClickForwarderB(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    private class RentItemClickForwarderC(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    private class RentItemClickForwarderD(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    private class RentItemClickForwarderE(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }
}
