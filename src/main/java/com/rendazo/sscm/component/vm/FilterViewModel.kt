/*
 * Loads city, brand and brand shop-count lists through RetrofitUtil.requestForBaseResponse and
 * posts each response into its own LiveData. Callers reach that LiveData through the getters. The
 * two search methods don't read that LiveData: callers pass in a list, usually one already loaded,
 * and the methods walk it on Dispatchers.IO and post the matching leaf items to a separate
 * search-result LiveData. All work runs in viewModelScope, so it is cancelled when the view model
 * is cleared.
 */
package com.rendazo.sscm.component.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.ErrorReporter
import com.rendazo.sscm.component.data.FilterShopNumItemData
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.MultiLevelData
import com.rendazo.sscm.component.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FilterViewModel : ViewModel() {

    /**
     * Holds the open-market city response; each top-level item's children are the entries that
     * searchCities matches against.
     */
    private val cityData = MutableLiveData<Result2.Success<List<MultiLevelData>?>>()

    /**
     * A LinkedHashSet keeps matches in the order they were found while the tree is walked.
     */
    private val citySearchResult = MutableLiveData<LinkedHashSet<MultiLevelData>>()

    private val brandShopNumData = MutableLiveData<Result2.Success<List<FilterShopNumItemData>?>>()
    private val brandData = MutableLiveData<Result2.Success<List<FilterBrandItemData>?>>()

    private val brandSearchResult = MutableLiveData<LinkedHashSet<FilterBrandItemData>>()

    fun loadBrandData() {
        // No dispatcher is given here, so the request runs on viewModelScope's default dispatcher;
        // postValue is safe from any thread.
        viewModelScope.launch {
            val res = RetrofitUtil.requestForBaseResponse { Http.appService.getBrandCategoryData() }
            // Checking isActive after the request drops a response that arrives once the scope is
            // cancelled, instead of posting it.
            if (isActive) {
                getBrandData().postValue(res)
            }
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can both observe it and post to it.
     */
    fun getBrandData() = brandData

    fun getBrandSearchResult() = brandSearchResult

    fun loadBrandShopNumData() {
        viewModelScope.launch {
            val res = RetrofitUtil.requestForBaseResponse { Http.appService.getBrandShopNumData() }
            if (isActive) {
                getBrandShopNumData().postValue(res)
            }
        }
    }

    //城市数据
    fun loadCityData() {
        // Unlike the brand loads, the city request is launched on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) {
            val res = RetrofitUtil.requestForBaseResponse { Http.appService.openMarketCity() }
            if (isActive) {
                getCityData().postValue(res)
            }
        }
    }


    fun getCityData() = cityData

    fun getCitySearchResult() = citySearchResult

    fun searchBrands(keyword: String?, list: List<FilterBrandItemData>?) {
        // A null or empty keyword or list returns without posting, so observers keep the previous
        // search result.
        if (keyword.isNullOrEmpty() || list.isNullOrEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {

            val result = LinkedHashSet<FilterBrandItemData>()

            try {

                // Walks three levels (item, item.list, child.list) and keeps only leaves whose
                // level equals THREE_TYPE.type and whose name contains the keyword,
                // case-sensitively; for example, keyword "Ni" matches a leaf named "Nike".
                for (item in list) {
                    val children = item.list
                    if (children.isNullOrEmpty()) continue

                    for (childItem in children) {
                        val childItemChildren = childItem.list ?: continue

                        for (leafItem in childItemChildren) {
                            val name = leafItem.name
                            if (name.isNullOrEmpty()) continue
                            val level = leafItem.level

                            if (level == FilterBrandItemData.Companion.FilterBrandLevel.THREE_TYPE.type && (name.contains(
                                    keyword
                                ) || name == keyword)
                            ) {
                                result.add(leafItem)

                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(
                    Throwable(
                        "searchKeyword of SelectOpenCityViewModel failed", e
                    )
                )
            }
            // Posted even when empty, so observers can show that nothing matched.
            getBrandSearchResult().postValue(result)
        }

    }


    fun searchCities(keyword: String?, list: List<MultiLevelData>?) {
        if (keyword.isNullOrEmpty() || list.isNullOrEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {

            val result = LinkedHashSet<MultiLevelData>()

            try {

                // Only the second level is matched; top-level names are never compared with the
                // keyword.
                for (item in list) {
                    val children = item.children
                    if (children.isNullOrEmpty()) continue
                    for (sitesItem in children) {
                        val name = sitesItem.name
                        if (name.isNullOrEmpty()) continue
                        // skip names that are already in the result
                        var canAdd = true
                        // Deduplicates by name rather than by object. If "Springfield" appears
                        // under two parents, only the first entry found is kept.
                        if (!result.isNullOrEmpty()) {
                            for (added in result) {
                                if (added.name == sitesItem.name) {
                                    canAdd = false
                                    break
                                }
                            }
                        }
                        if (canAdd && (name.contains(keyword) || name == keyword)) {
                            result.add(sitesItem)

                        }
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(
                    Throwable(
                        "searchKeyword of SelectOpenCityViewModel failed", e
                    )
                )
            }
            getCitySearchResult().postValue(result)
        }

    }

    fun getBrandShopNumData() = brandShopNumData
}
