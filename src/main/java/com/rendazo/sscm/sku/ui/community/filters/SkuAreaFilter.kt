/*
 * Drives an area filter panel with a city label, a left list of districts and a right list of
 * sub-areas under the chosen district. The city arrives through the view model's poiResult and
 * secondaryResult LiveData. Each time the city changes, the area tree for that city is fetched in
 * the activity's lifecycle scope. The root's children fill the left list, and the first district's
 * children fill the right list. Clicks in the lists write regionCode and circleCode onto the
 * selectedCity object itself, and the confirm button reports through onConditionChanged with true.
 */
package com.rendazo.sscm.sku.ui.community.filters

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ui.AnimationHelper
import app.res.goSelectOpenCity
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.sku.adapter.AreaFilterAdapter
import com.rendazo.sscm.sku.data.AreaFilterItem
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.http.Http
import com.rendazo.sscm.sku.ui.community.CommunitySearchStateViewModel
import com.rendazo.sscm.sku.ui.community.views.FilterFrameLayout
import app.sku.databinding.CommunityFilterAreaBinding
import kotlinx.coroutines.launch

class SkuAreaFilter(
    model: CommunitySearchStateViewModel?,
    private val onConditionChanged: (SkuAreaFilter, Boolean) -> Unit
) :
    FilterFrameLayout.FilterItem(model) {

    private var selectedCity: AreaFilterItem? = null
    private var defaultCity: AreaFilterItem? = null
    private var cityAreaRoot: AreaFilterItem? = null
    private lateinit var mLeftAdapter: AreaFilterAdapter
    private lateinit var mRightAdapter: AreaFilterAdapter
    private var binding: CommunityFilterAreaBinding? = null
    private var lifecycleScope: LifecycleCoroutineScope? = null
    override fun getValue(): Any? = if (selectedCity == null) null else selectedCity

    override fun createView(inflater: LayoutInflater): View? {
        if (binding == null) {
            val context = inflater.context
            if (context is AppCompatActivity) {
                this.lifecycleScope = context.lifecycleScope
            }
            initViews(inflater)
        }
        return binding?.root
    }

    override fun hasCondition(): Boolean {
        // This is true when a district was clicked, or when the chosen city's code differs from
        // the default's. Suppose the city matches the default and no district was clicked: the
        // first rows are only highlighted, so the result is false.
        return selectedCity?.regionCode != null || selectedCity?.cityCode != defaultCity?.cityCode
    }

    override fun setExpanded(expanded: Boolean) {
        // When expanded is true the collapse runs with no animation (0 ms); otherwise it runs over
        // 200 ms.
        val duration = if (expanded) 0L else 200L
        AnimationHelper.animateCollapse(binding?.root, duration)
    }

    override fun clear() {
        selectedCity = null
        // The posted default reaches onDefaultCityChanged. That method makes it the selected city
        // again and reloads the area list.
        viewModel?.secondaryResult?.postValue(defaultCity)
    }

    /**
     * The city is kept and only the district and sub-area codes are dropped. Highlighting row 0
     * sets no codes, so hasCondition is then false whenever the city equals the default.
     */
    override fun reset() {
        selectedCity?.circleCode = null
        selectedCity?.regionCode = null
        mLeftAdapter.selectPosition(0)
        mRightAdapter.selectPosition(0)
    }

    override fun bind(data: CommunityHomeData) {
    }

    override fun onShown(expanded: Boolean) {
        binding?.root?.visibility = View.VISIBLE
        val duration = if (expanded) 0L else 200L
        AnimationHelper.animateToMeasuredHeight(binding?.root, duration)
    }

    private fun initViews(inflater: LayoutInflater) {
        val owner = inflater.context as? AppCompatActivity
        val poiObserver = Observer<AreaFilterItem?> { poi ->
            onSelectedCityChanged(poi)
        }
        val defaultCityObserver = Observer<AreaFilterItem?> {
            onDefaultCityChanged(it)
        }
        // The observers follow the activity's lifecycle when the context is an AppCompatActivity.
        // Otherwise they are added with observeForever and stay registered.
        if (owner != null) {
            viewModel?.poiResult?.observe(owner, poiObserver)
            viewModel?.secondaryResult?.observe(owner, defaultCityObserver)
        } else {
            viewModel?.poiResult?.observeForever(poiObserver)
            viewModel?.secondaryResult?.observeForever(defaultCityObserver)
        }
        mLeftAdapter = AreaFilterAdapter()
        mRightAdapter = AreaFilterAdapter()
        binding = CommunityFilterAreaBinding.inflate(inflater)
        binding?.btnModifyCity?.setOnClickListener {
            //修改城市
            (binding?.rvLeft?.context as AppCompatActivity).goSelectOpenCity(
                2,
                arrayListOf("key_selected_city" to binding?.tvCityName?.text.toString())
            )
        }
        binding?.rvLeft?.setHasFixedSize(true)
        binding?.rvRight?.setHasFixedSize(true)
        mLeftAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter as AreaFilterAdapter).selectPosition(position)
            val item = adapter.getItem(position)
            // The clicked district's code becomes regionCode. showRightItems then clears
            // circleCode and refills the sub-area list.
            selectedCity?.regionCode = item.code
            showRightItems(item)
        }
        mRightAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter as AreaFilterAdapter).selectPosition(position)
            // The sub-area code is read back from the adapter's selection after selectPosition
            // runs.
            selectedCity?.circleCode = adapter.selectedItem?.code

        }
        binding?.rvLeft?.layoutManager = LinearLayoutManager(Utils.getApp())
        binding?.rvLeft?.adapter = mLeftAdapter
        binding?.rvRight?.layoutManager = LinearLayoutManager(Utils.getApp())
        binding?.rvRight?.adapter = mRightAdapter
        binding?.btnConfirm?.setOnClickListener {
            onConditionChanged(this, true)
        }
    }

    private fun onSelectedCityChanged(poi: AreaFilterItem?) {
        // Cities are compared by name only, so a new value with the current city's name keeps the
        // existing district and sub-area choices.
        val cityEquals = poi?.cityName == selectedCity?.cityName
        if (!cityEquals) {
            binding?.tvCityName?.text = poi!!.cityName
            selectedCity = poi

            getCityAreaList()
        }
    }

    /**
     * Unlike poiResult updates, this runs even when the name is unchanged, and it always reloads
     * the area list.
     */
    private fun onDefaultCityChanged(poi: AreaFilterItem?) {
        binding?.tvCityName?.text = poi?.cityName
        selectedCity = poi
        defaultCity = poi

        getCityAreaList()
    }

    private fun getCityAreaList() {

        LogUtils.log("SkuAreaFilter getCityAreaList")
        lifecycleScope?.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                val cityName = selectedCity?.cityName ?: ""
                // When the selected city or its name is null or empty, the request uses a fixed
                // city name literal.
                Http.appService.getCityAreaList(if (cityName.isEmpty()) "深圳市" else cityName)
            }
            // A code of 0 is handled as success. On any other code the message is toasted and the
            // previous area tree and lists stay as they were.
            if (result.code == 0) {
                cityAreaRoot = result.data
                showLeftItems(cityAreaRoot)
            } else {
                ToastUtils2.show(result.msg)
            }
        }
    }

    private fun showLeftItems(item: AreaFilterItem?) {
        val leftList = item?.children
        // When the root or its children are null or empty, both lists keep their previous
        // contents. Otherwise the first district is highlighted and its sub-areas shown, but no
        // regionCode is set.
        if (item != null && !leftList.isNullOrEmpty()) {
            mLeftAdapter.setList(leftList)
            mLeftAdapter.clearSelection()
            mLeftAdapter.selectPosition(0)
            showRightItems(leftList[0])
            // An open panel was measured before these lists came; it grows again to fit them.
            if (binding?.root?.isShown == true) onShown(false)
        }
    }

    private fun showRightItems(item: AreaFilterItem?) {
        // circleCode is cleared before the null check, so every district switch drops the earlier
        // sub-area, even when the new district has no sub-areas.
        selectedCity?.circleCode = null
        if (item == null) {
            return
        }
        val rightList = item.children
        if (rightList.isNullOrEmpty()) {
            mRightAdapter.setList(ArrayList())
            return
        }
        // Only the first item's flag is checked. If it is exactly false, every item gets showIcon
        // = true; a null or true first flag leaves all items unchanged.
        if (rightList[0].showIcon == false) {
            rightList.forEach {
                it.showIcon = true
            }
        }
        mRightAdapter.setList(rightList)
        mRightAdapter.clearSelection()
        mRightAdapter.selectPosition(0)
    }
}
