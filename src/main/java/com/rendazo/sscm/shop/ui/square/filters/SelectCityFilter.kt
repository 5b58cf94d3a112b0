/*
 * Builds and drives a two-level region panel inside a filter bar: regions on the left, the chosen
 * region's sub-regions on the right, and a label for the current city above them. A city arrives
 * from the province/city/area picker, the state view model's community LiveData or selectData, and
 * each of these goes through onSelect. onSelect resets the condition and loads that city's regions
 * with getCityData. Row taps update the checked flags, and selectedIndex tracks the chosen region.
 * The confirm button copies the checked region and sub-region into condition, which value exposes,
 * and reports it through onConditionChanged.
 */
package com.rendazo.sscm.shop.ui.square.filters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.shop.binding.CitySelectPanelBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.shop.data.Community
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareAreaAdapter
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareCityAdapter
import com.rendazo.sscm.shop.ui.square.vm.ShopSquareStateViewModel
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout
import com.rendazo.sscm.sku.data.MultiLevelData
import com.rendazo.sscm.sku.ui.selector.PickerManager
import listener.OnItemClickListener2
import listener.ViewClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onConditionChanged runs with this filter as its receiver and true, both on confirm and on each
 * community emitted by the view model.
 */
class SelectCityFilter(
    private val onConditionChanged: SelectCityFilter.(show: Boolean) -> Unit
) : FilterFrameLayout.FilterItem(),
    PickerManager.OnProvinceCityAreaSelectListener {

    /**
     * Null until createView first inflates the panel; every view access uses safe calls, so
     * nothing happens before that.
     */
    private var binding: CitySelectPanelBinding? = null
    /**
     * Found only when the host is a BaseViewBindingActivity; when it is null, no city data loads
     * and the label starts empty.
     */
    private var stateViewModel: ShopSquareStateViewModel? = null
    /**
     * Comes from an AppCompatActivity host; without it getCityData launches nothing.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null
    private val cityAdapter = RentSquareCityAdapter(mutableListOf())
    private val areaAdapter = RentSquareAreaAdapter(mutableListOf())
    /**
     * onSelect, selectCityItem and the confirm button all change this one instance, and value
     * returns it.
     */
    private var condition = SelectCityFilterData2()

    // 初始化视图
    private fun initView(inflater: LayoutInflater) {
        val context = inflater.context
        stateViewModel = findStateViewModel(context)
        lifecycleScope = findLifecycleScope(context)
        binding = CitySelectPanelBinding.inflate(inflater)
        binding?.addressTv?.text = stateViewModel?.city

        // 设置地址切换按钮点击事件
        binding?.changeCityTv?.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The picker reports back through onSelect on this filter; the inflater's context
                // must be an Activity for the cast.
                PickerManager.requestShowProvinceCityAreaPicker(
                    inflater.context as Activity,
                    this@SelectCityFilter, null
                )
            }
        })

        // 设置RecyclerView
        binding?.list1Rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cityAdapter
        }

        binding?.list2Rv?.apply {
            layoutManager = LinearLayoutManager(context)
            areaAdapter.setOnItemClickListener(object : OnItemClickListener2 {
                override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // selectedIndex names the region whose children fill the right list, so the
                    // tapped position indexes into that region's children.
                    val city = cityAdapter.data.getOrNull(selectedIndex)
                    // Taps outside the list are ignored; otherwise only the tapped child stays
                    // checked, e.g. tapping 2 of 4 leaves false, false, true, false.
                    if (city?.children?.getOrNull(position) != null) {
                        city.children?.forEachIndexed { index, community ->
                            community.selfIsChecked = index == position
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            })
            adapter = areaAdapter
        }

        // 设置城市列表点击事件
        cityAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectCityItem(adapter, position)
            }
        })

        // 设置按钮点击事件
        binding?.confirmButton?.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                val cityCondition: SelectCityFilterData2 = this@SelectCityFilter.condition
                val region: Community? = cityAdapter.data.getOrNull(selectedIndex)
                cityCondition.region = region?.name
                cityCondition.regionCode = region?.code
                val community =
                    areaAdapter.data.find { it.selfIsChecked }
                // city is read from the label, so it holds whatever onSelect last displayed.
                cityCondition.city = binding?.addressTv?.text.toString()
                cityCondition.subRegionCode = community?.code
                cityCondition.subRegion = community?.name
                onConditionChanged(
                    this@SelectCityFilter,
                    true
                )
            }
        })

        binding?.resetButton?.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // With no regions loaded there is nothing to reset; otherwise the list scrolls to
                // the top, and the first region and its first sub-region become checked.
                if (cityAdapter.data.isEmpty()) return
                binding?.list1Rv?.scrollToPosition(0)
                selectCityItem(cityAdapter, 0)
            }
        })


        // The context must also be a LifecycleOwner for this cast. Each emitted community is
        // handled like a picked city carrying its code and name, then reported as a changed
        // condition.
        stateViewModel?.communityLiveData?.observe((context as LifecycleOwner)) {
            onSelect(
                null, MultiLevelData(
                    it.code, it.name
                ), null
            )
            onConditionChanged(
                this@SelectCityFilter, true
            )
        }
    }

    // 查找StateViewModel
    private fun findStateViewModel(context: Context): ShopSquareStateViewModel? {
        return if (context is BaseViewBindingActivity<*>) {
            context.getActivityViewModel(ShopSquareStateViewModel::class.java)
        } else {
            null
        }
    }

    // 查找LifecycleScope
    private fun findLifecycleScope(context: Context): LifecycleCoroutineScope? {
        return if (context is AppCompatActivity) {
            context.lifecycleScope
        } else {
            null
        }
    }

    // 选择城市项
    private fun selectCityItem(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val data = cityAdapter.data
        // Set before the loop so the sub-region click and confirm handlers read the new region.
        selectedIndex = position
        data.forEachIndexed { index, item ->
            item.selfIsChecked = (index == position)
            if (item.selfIsChecked) {
                condition.region = item.name
                condition.regionCode = item.code
            }
        }
        adapter.notifyDataSetChanged()
        val city = data.getOrNull(position)
        val areaList: List<Community>? = city?.children
        // The old sub-regions are cleared and redrawn first, so a region without children leaves
        // the right list empty instead of showing the previous region's items.
        areaAdapter.data.clear()
        areaAdapter.notifyDataSetChanged()
        if (areaList.isNullOrEmpty()) return
        // The first sub-region starts checked so that confirm has one to pick up.
        areaList.forEachIndexed { index, item ->
            item.selfIsChecked = (index == 0)
        }
        areaAdapter.setList(areaList)
    }

    // 选中第一个子项，并将“不限”显示为“全市”
    private fun selectFirstArea(community: Community) {
        community.children?.getOrNull(0)?.apply {
            if (name == "不限") {
                name = "全市"
            }
            selfIsChecked = true
        }
    }

    private fun refreshCityData() {
        getCityData(stateViewModel?.city)
    }

    private fun loadCityData(cityName: String?) {
        getCityData(cityName)
    }

    /**
     * Index of the selected region in cityAdapter; onSelect resets it to 0, and getCityData may
     * move it to the region whose code matches condition.areaCode.
     */
    private var selectedIndex = 0
    private fun getCityData(city: String?) {
        // Nothing runs without a lifecycle scope, and the coroutine is cancelled along with the
        // host's lifecycle.
        lifecycleScope?.launch {
            val regionData = stateViewModel?.getCommunity(city)
            // Checks the first region before the areaCode restore below, which may uncheck it
            // again.
            selectFirstArea(regionData ?: Community())

            withContext(Dispatchers.Main) {

                // Restores an area passed in by the picker. Example: after onSelect, selectedIndex
                // is 0, so region 0 is unchecked. If region 3's code equals areaCode,
                // selectedIndex becomes 3, and region 3 and its first child are checked. With no
                // match the index stays 0, and region 0 is checked again.
                if (!condition.areaCode.isNullOrEmpty() && !condition.areaName.isNullOrEmpty()) {
                    val oldData = regionData?.children?.getOrNull(selectedIndex)
                    oldData?.selfIsChecked = false
                    val selectedData = regionData?.children?.indexOfFirst {
                        it.code == condition.areaCode
                    }
                    if (selectedData != null && selectedData > -1) {
                        selectedIndex = selectedData
                    }
                    regionData?.children?.getOrNull(selectedIndex)?.selfIsChecked = true
                    val selectedData2 =
                        regionData?.children?.getOrNull(selectedIndex)?.children?.getOrNull(0)
                    selectedData2?.selfIsChecked = true
                }
                cityAdapter.setList(regionData?.children)
                // When no area was restored, the first region's first sub-region is checked here;
                // the right list then shows the selected region's children.
                if (selectedIndex == 0) {
                    regionData?.children?.getOrNull(selectedIndex)?.children?.getOrNull(0)
                        ?.selfIsChecked = true
                }
                areaAdapter.setList(regionData?.children?.getOrNull(selectedIndex)?.children)
            }

        }
    }

    override fun createView(inflater: LayoutInflater): View? {
        // Inflation and listener setup happen once; later calls return the same root view.
        if (binding == null) {
            initView(inflater)
        }
        return binding?.root
    }

    override fun collapse() {
        // Hidden at once, with alpha left at 0 so the next setExpanded fades in from transparent.
        binding?.root?.run {
            visibility = View.GONE
            ViewCompat.animate(this).setDuration(200).alpha(0f)
        }
    }

    override fun setExpanded(immediately: Boolean) {
        binding?.root?.visibility = View.VISIBLE
        binding?.root?.let {
            // immediately skips the 200 ms fade.
            ViewCompat.animate(it)
                .setDuration(if (immediately) 0L else 200L).alpha(1f)
        }
        // Regions are fetched on the first expansion, for the view model's current city; later
        // expansions keep the loaded lists.
        if (cityAdapter.data.isEmpty()) {
            refreshCityData()
        }
    }

    /**
     * Returns a fresh empty list on every read; this filter keeps its data in the adapters.
     */
    override val list: MutableList<Community>
        get() = mutableListOf()

    override val value: SelectCityFilterData2
        get() = condition

    /**
     * Takes the same path as a picker result that carries only a city.
     */
    fun selectData(data: MultiLevelData?) {
        onSelect(null, data, null)
    }

    override fun onSelect(province: MultiLevelData?, city: MultiLevelData?, area: MultiLevelData?) {
        val cityName = city?.name
        // A missing city name shows a toast and a log entry, and leaves the condition and the
        // lists unchanged.
        if (cityName.isNullOrEmpty()) {
            ToastUtils2.show("城市名不能为空！")
            LogUtils.log("SelectCityFilter: cityName is null")
            return
        }
        binding?.addressTv?.text = city?.name
        // Picking a city discards the previous region and sub-region; the picker's areaCode and
        // areaName are kept so that getCityData can restore them.
        condition.region = null
        condition.regionCode = null
        condition.subRegion = null
        condition.subRegionCode = null
        condition.cityCode = city?.code
        condition.city = cityName
        condition.areaCode = area?.code
        condition.areaName = area?.name
        binding?.addressTv?.text = cityName
        // Reset before loading so that getCityData starts from the first region.
        selectedIndex = 0
        loadCityData(cityName)
    }
}
