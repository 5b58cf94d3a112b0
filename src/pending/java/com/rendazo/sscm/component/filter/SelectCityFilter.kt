/*
 * Shows a city filter panel: a city list on the left, a three-column area grid on the right, a
 * search box and a location view. createView inflates the binding and wires every listener. The
 * city list is requested from the view model only when the panel is shown while the city adapter
 * is empty. Area clicks, search-result taps and location-view picks all end in applyCity, which
 * fills filterData and calls onConditionChanged. selectedIndex (the highlighted city) and
 * selectedCity (the chosen area, matched against children by code or by name) are shared by all of
 * these paths; because binding is lateinit, createView must run before reset or
 * onSelectionChanged.
 */
package com.rendazo.sscm.component.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.sscm.component.adapter.RentSquareAreaAdapter
import com.rendazo.sscm.component.adapter.RentSquareCityAdapter
import com.rendazo.sscm.component.data.MultiLevelData
import com.rendazo.sscm.component.data.SelectCityFilterData
import com.rendazo.sscm.component.view.SearchResultListLayout
import com.rendazo.sscm.component.view.SearchViewLayout
import com.rendazo.sscm.component.vm.FilterViewModel
import com.rendazo.sscm.network.Result2
import app.databinding.ComponentFilterCityBinding
import app.ui.decoration.ListSpacingDecoration
import app.ext.dpToPx
import listeners.OnItemClickListener2

/**
 * onConditionChanged is called with this filter and true each time a city or area is applied.
 */
class SelectCityFilter(private val onConditionChanged: (FilterItem, Boolean) -> Unit) :
    FilterItem() {

    private lateinit var context: Context
    private lateinit var binding: ComponentFilterCityBinding
    /**
     * Stays null when the context is not a BaseViewBindingActivity, and then no city list is ever
     * loaded.
     */
    private var viewModel: FilterViewModel? = null
    /**
     * Keeps the city-data observer from being registered again each time the panel is shown.
     */
    private var cityObserved = false
    private val cityAdapter = RentSquareCityAdapter(mutableListOf())
    private val areaAdapter = RentSquareAreaAdapter(mutableListOf())
    /**
     * Index into cityAdapter.data of the highlighted city; it is set back to 0 whenever a new list
     * arrives.
     */
    private var selectedIndex = 0 // selected city index
    private var filterData: SelectCityFilterData = SelectCityFilterData()
    private var searchResultLayout: SearchResultListLayout? = null
    /**
     * The area currently chosen; any child whose code or name equals this one's is shown as
     * checked.
     */
    private var selectedCity: MultiLevelData? = MultiLevelData(
        code = "440300",
        name = "深圳市",
        lng = 113.95232720269097,
        lat = 22.5377392578125,
        selfIsChecked = true
    )


    
    private fun initRecyclerViews() {
        // 左侧城市列表
        binding.leftList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.leftList.adapter = cityAdapter
        cityAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping the city that is already highlighted does nothing, so the grid is not
                // rebuilt.
                if (selectedIndex == position) {
                    return
                }
                val children = cityAdapter.data[position].children
                cityAdapter.data[position].selfIsChecked = true
                // The previous city is unchecked before selectedIndex moves, because selectedIndex
                // still points at it here.
                cityAdapter.data[selectedIndex].selfIsChecked = false
                cityAdapter.notifyDataSetChanged()
                selectedIndex = position
                // This marks the chosen area in the new city's grid. A selectedCity that came from
                // a location has a null code, so only its name can match.
                children?.forEach {
                    it.selfIsChecked = it.code == selectedCity?.code || it.name == selectedCity?.name
                }
                areaAdapter.setList(children)
            }

        })

        // 右侧区域列表
        binding.rightList.layoutManager = GridLayoutManager(context, 3)
        binding.rightList.addItemDecoration(ListSpacingDecoration(bottom = 10.dpToPx(), includeEdge = true))
        binding.rightList.adapter = areaAdapter
        areaAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // If the left list has no entry at selectedIndex, the tap is ignored.
                val selectedCityData = cityAdapter.data.getOrNull(selectedIndex) ?: return
                // Clears the flag on the old selection, which may belong to another city, so it is
                // not still checked when that city is shown again.
                selectedCity?.selfIsChecked = false
                // Only the tapped index ends up checked among this city's children.
                selectedCityData.children?.forEachIndexed { index, data ->
                    data.selfIsChecked = index == position
                    if (data.selfIsChecked) {
                        selectedCity = data
                        LogUtils.d("select child=$data")
                    }
                }
                adapter.notifyDataSetChanged()
                // Passes on the first checked item in the grid's data, which is normally the one
                // just tapped.
                applyCity(areaAdapter.data.firstOrNull { it.selfIsChecked })
            }
        })
    }

    private fun initSearchView() {
        // Clearing the text removes the result list; submitting a query shows results filtered by
        // that query.
        binding.searchView.setSearchMode(1) { status, value ->
            when (status) {
                SearchViewLayout.Companion.SearchViewStatus.CLEAR_FOCUS_STATUS.status -> { //失去焦点

                }

                SearchViewLayout.Companion.SearchViewStatus.HAVA_FOCUS_STATUS.status -> { //获得焦点

                }

                SearchViewLayout.Companion.SearchViewStatus.CLEAR_VALUE_STATUS.status -> {
                    //输入框清除
                    doSearchWithCity(false, null)
                }

                //搜索
                SearchViewLayout.Companion.SearchViewStatus.SEARCH_VALUE_STATUS.status -> {
                    //输入框内容
                    doSearchWithCity(true, value)
                }
            }
        }
    }


    private fun initViews(inflater: LayoutInflater) {
        context = inflater.context
        viewModel = obtainViewModel(context)
        initSearchView()
        initRecyclerViews()
        observeLocation()
        reset()
    }

    private fun applyCity(data: MultiLevelData?) {
        // This exact code-and-name pair replaces filterData with a new object that holds only the
        // name, dropping any earlier code and coordinates.
        if (data?.code == "0" && data.name == "全国") {
            filterData = SelectCityFilterData(city = data.name)
        } else {
            // In every other case the existing object is changed in place; a null data sets all
            // four fields to null.
            filterData.city = data?.name
            filterData.cityCode = data?.code
            filterData.latitude = data?.lat
            filterData.longitude = data?.lng
        }
        onConditionChanged(this, true)
    }

    private fun observeLocation() {
        // The cast needs the inflater's context to be a LifecycleOwner, or it throws
        // ClassCastException.
        LocationManager.selectedLocation.observe(context as LifecycleOwner, ::onLocationChanged)
    }

    private fun onLocationChanged(location: MapCityLocation) {
        val city = location.city
        val lat = location.latitude
        val lng = location.longitude
        // Only selectedCity is replaced; filterData and both lists stay unchanged until a later
        // render matches children against it.
        selectedCity = MultiLevelData(code = null, name = city, lat = lat, lng = lng, selfIsChecked = true)
    }

    /**
     * 显示或移除城市搜索结果
     * 点击搜索结果时改变选中城市以及区域列表
     */
    private fun doSearchWithCity(needShow: Boolean, q: String? = null) {
        if (needShow) {
            // A new result layout is built when none exists or when the old one is no longer in
            // the container; removeAllViews first clears anything left there.
            if (searchResultLayout == null || (binding.flSearchResult.indexOfChild(
                    searchResultLayout
                ) == -1)
            ) {
                binding.flSearchResult.removeAllViews()
                searchResultLayout = SearchResultListLayout(context) {
                    binding.searchView.clearText()
                    selectedCity?.selfIsChecked = false
                    selectedCity = it
                    // The checked flags are recomputed for the city currently highlighted, not for
                    // the city the result belongs to.
                    cityAdapter.data[selectedIndex].children?.onEach { children ->
                        children.selfIsChecked =
                            children.code == selectedCity?.code || children.name == selectedCity?.name
                    }.also { list ->
                        areaAdapter.setList(list)
                    }
                    applyCity(it)
                }.apply {
                    binding.flSearchResult.addView(this)
                }
            }
            // Each query filters the whole list of cities that is currently loaded.
            searchResultLayout?.updateCityLists(q, cityAdapter.data)
        } else {
            searchResultLayout?.let {
                binding.flSearchResult.removeView(it)
            }
            // Set to null so that the next search builds a new layout.
            searchResultLayout = null
        }
    }

    private fun resetViewModel() {
        viewModel?.loadCityData()
    }

    private fun obtainViewModel(context: Context): FilterViewModel? {
        return if (context is BaseViewBindingActivity<*>) {
            context.getActivityViewModel(FilterViewModel::class.java)
        } else {
            null
        }
    }

    private fun observeViewModel() {
        if (!cityObserved) {
            cityObserved = true
            viewModel?.cityData?.observe(context as LifecycleOwner, ::onCityListLoaded)
        }
        // The data is requested again on every call, that is, each time the panel is shown while
        // the city list is still empty.
        resetViewModel()
        observeLocationView()
    }

    private fun onCityListLoaded(loadState: Result2.Success) {
        // Code 0 means success; any other code shows msg as a toast and leaves the lists
        // unchanged.
        if (loadState.code == 0) {
            val data = loadState.data as List<MultiLevelData>?
            if (!data.isNullOrEmpty()) {
                // The first city is always highlighted after a load, whatever was highlighted
                // before.
                selectedIndex = 0
                data[selectedIndex].selfIsChecked = true
                cityAdapter.setList(data)
                data[selectedIndex].children?.onEach {
                    it.selfIsChecked = it.code == selectedCity?.code || it.name == selectedCity?.name
                }.also { list ->
                    areaAdapter.setList(list)
                }
            }

        } else {
            ToastUtils2.show(loadState.msg.toString())
        }
    }

    private fun observeLocationView() {
        binding.locationView.setOnLocationSelected {
            val city = it.city
            val lat = it.latitude
            val lng = it.longitude
            // A location pick has no code, so children can match it only by name.
            val selectData = MultiLevelData(code = null, name = city, lat = lat, lng = lng, selfIsChecked = true)
            selectedCity?.selfIsChecked = false
            selectedCity = selectData
            // Before the city list loads, only the selection and filterData change.
            if (cityAdapter.data.isNotEmpty()) {
                cityAdapter.data.getOrNull(selectedIndex)?.children?.onEach {
                    it.selfIsChecked = it.code == selectedCity?.code || it.name == selectedCity?.name
                }.also { list ->
                    areaAdapter.setList(list)
                }
            }
            applyCity(selectData)
        }
    }

    override fun createView(inflater: LayoutInflater): View {
        binding = ComponentFilterCityBinding.inflate(inflater)
        initViews(inflater)
        return binding.root
    }

    override fun reset() {
        // The view is hidden at once, so the fade to 0 runs on a view that is already gone.
        binding.root.visibility = View.GONE
        ViewCompat.animate(binding.root).setDuration(200L).alpha(0f)
    }

    override fun onSelectionChanged(needReset: Boolean) {
        binding.root.visibility = View.VISIBLE
        ViewCompat.animate(binding.root)
            .setDuration(if (needReset) 0L else 200L).alpha(1f)
        // The city list is requested lazily here, the first time the panel is shown.
        if (cityAdapter.data.isEmpty()) {
            observeViewModel()
        }
    }

    /**
     * Returns the object that applyCity changes in place, except when the special entry replaces
     * it.
     */
    override fun getItemData(): SelectCityFilterData {
        return filterData
    }
}
