package com.rendazo.sscm.shop.ui.square.rent

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.sscm.shop.data.BusinessTypeData
import com.rendazo.sscm.shop.data.Community
import com.rendazo.sscm.shop.data.ShopTypeData
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareAreaAdapter
import res.ShopResourceIds
import databinding.AreaPanelBinding
import databinding.RentPanelBinding
import listener.OnViewClickListener

private class CitySelectListener(
    private val community: Community,
    private val activity: RentSquareActivity,
    private val subRegionAdapter: RentSquareAreaAdapter
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Without a city list the tap changes nothing, including cityIndex.
        val children = community.children ?: return
        activity.cityIndex = position
        children.forEachIndexed { index, region ->
            region.selfIsChecked = index == position
        }
        // The whole list is redrawn because the previously checked city may be at any position.
        adapter.notifyDataSetChanged()
        val data = children.getOrNull(position)?.children
        // Cleared even when the chosen city has no sub-regions, so areas from the previously
        // chosen city never linger.
        subRegionAdapter.data.clear()
        if (data?.isNotEmpty() == true) {
            subRegionAdapter.data.addAll(data)
        }
        subRegionAdapter.notifyDataSetChanged()
    }
}


private class RegionSelectListener(
    private val community: Community,
    private val activity: RentSquareActivity,
    private val isReload: Boolean,
    private val helper: RentSquareActivity.PanelDialog
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val children = community.children ?: return
        // Depends on cityIndex having been set by a city tap. If no city matches that index, or it
        // has no sub-regions, the tap is ignored and the panel stays open.
        val city = children.getOrNull(activity.cityIndex) ?: return // 符合条件的城市
        val subRegions = city.children ?: return // 符合条件的商圈
        val selectSubRegion = subRegions.getOrNull(position) ?: return
        // Only this city's sub-regions are re-marked, so exactly one of them is checked.
        city.children?.forEachIndexed { index, item -> item.selfIsChecked = index == position }
        activity.queryParams.apply {
            region = city.name
            subRegion = selectSubRegion.name
        }
        // On reload the query is updated and the panel closes, but no refresh is triggered here.
        if (!isReload) {
            activity.refreshList()
        }
        helper.dismiss()
    }
}

private class BusinessTypeToggleListener(
    private val businessTypeList: List<BusinessTypeData>
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Multi-select: each tap flips only this row and leaves the others as they were.
        businessTypeList[position].apply {
            selfIsChecked = !selfIsChecked
            adapter.notifyItemChanged(position)
        }
    }
}

private class ShopTypeToggleListener(
    private val shopTypeList: List<ShopTypeData>
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        shopTypeList[position].apply {
            selfIsChecked = !selfIsChecked
            adapter.notifyItemChanged(position)
        }
    }
}

private class RentPanelDismissClickListener(
    private val panel: RentSquareActivity.PanelDialog
) : OnViewClickListener {

    override fun onViewClick(v: View) {
        panel.dismiss()
    }
}

private class ClearRentClickListener(
    private val binding: RentPanelBinding,
    private val activity: RentSquareActivity,
    private val panel: RentSquareActivity.PanelDialog
) : OnViewClickListener {

    override fun onViewClick(v: View) {
        binding.etRent.text = null
        activity.queryParams.rent = null
        panel.dismiss()
        activity.refreshList()
    }
}

private class OrderPanelDismissClickListener(
    private val panel: OrderPanelListener
) : OnViewClickListener {

    override fun onViewClick(view: View) {
        panel.dismiss()
    }
}

private class AreaPanelDismissClickListener(
    private val panel: AreaPanelListener
) : OnViewClickListener {

    override fun onViewClick(v: View) {
        panel.dismiss()
    }
}

private class ClearAreaClickListener(
    private val binding: AreaPanelBinding,
    private val activity: RentSquareActivity,
    private val panel: AreaPanelListener
) : OnViewClickListener {

    override fun onViewClick(v: View) {
        binding.etArea.text = null
        // Must be cleared before dismiss(), which reads area to decide the checkbox state, so the
        // area filter shows as unchecked.
        activity.queryParams.area = null
        panel.dismiss()
        activity.refreshList()
    }
}

private class AreaPanelListener(
    private val activity: RentSquareActivity,
    private val binding: AreaPanelBinding,
    private val container: FrameLayout
) : RentSquareActivity.PanelDialog {

    override fun dismiss() {
        // The checkbox shows whether an area filter is applied, not whether the panel is open, so
        // closing without a value leaves it unchecked.
        activity.mBinding.filterBar.cbArea.isChecked = activity.queryParams.area != null
        KeyboardUtils.hideSoftInput(binding.etArea)
        container.removeAllViews()
        container.visibility = View.GONE
        activity.hideBottomShadow()
        activity.currentPanel = null
    }
}

private class OrderPanelListener(
    private val activity: RentSquareActivity,
    private val container: FrameLayout
) : RentSquareActivity.PanelDialog {

    override fun dismiss() {
        // The icon shows whether a sort order is applied.
        val icon = if (activity.queryParams.orderType != null) {
            ShopResourceIds.shop_rent_square_order_checked
        } else {
            ShopResourceIds.shop_rent_square_order_normal
        }
        activity.mBinding.filterBar.ivOrder.setImageResource(icon)
        container.removeAllViews()
        container.visibility = View.GONE
        activity.hideBottomShadow()
        activity.currentPanel = null
    }
}

private suspend fun loadCommunity(activity: RentSquareActivity, city: String): Community? =
    activity.mViewModel.getCommunity(city)

private suspend fun loadBusinessTypeList(activity: RentSquareActivity): List<BusinessTypeData>? =
    activity.mViewModel.getBusinessTypeList()

private suspend fun loadShopTypeList(activity: RentSquareActivity): List<ShopTypeData>? =
    activity.mViewModel.getShopTypeList()
