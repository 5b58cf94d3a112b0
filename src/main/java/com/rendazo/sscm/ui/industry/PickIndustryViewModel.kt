/*
 * Loads an industry tree from one of two service calls and searches a three-level picker structure
 * for third-level names containing a keyword. loadIndustryData runs in viewModelScope and posts
 * whatever requestForBaseResponse returns to industry. searchKeyword cancels any earlier search,
 * then walks the three parallel lists on Dispatchers.Default. In those lists, options2List[i]
 * holds the children of options1List[i], and options3List[i][j] holds the children of
 * options2List[i][j]. Matches are set on searchResults from the main thread, while a null or empty
 * keyword posts an empty list instead.
 */
package com.rendazo.sscm.ui.industry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.entity.PickIndustryEntity
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.view.SWPickerView
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ext.ErrorReporter

/**
 * 选择行业的ViewModel
 *
 * 处理行业数据的业务逻辑，包括：
 * 1. API请求
 * 2. 搜索功能
 */
class PickIndustryViewModel : AppCommonViewModel() {

    /** The industry tree the pickers show, posted by loadIndustryData. */
    val industry = MutableLiveData<Result2.Success<List<MultiLevelData>>>()

    /**
     * 加载行业数据
     *
     * 根据来源类型获取对应的行业数据，结果发布到父类的结果LiveData
     */
    fun loadIndustryData(categoryType: String?, source: Int) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                // A source of 2 picks the recommended-industry call and ignores categoryType; any
                // other source passes categoryType to the category call.
                if (source == 2) {
                    // 推荐行业
                    HttpUtils.appService.getBusinessFenceRecommendIndustryData()
                } else {
                    // 按分类类型获取行业
                    HttpUtils.appService.getIndustryData(categoryType)
                }
            }
            industry.postValue(result)
        }
    }

    // 搜索结果LiveData
    val searchResults = MutableLiveData<List<PickIndustryEntity>>()
    private var searchJob: Job? = null

    /**
     * 执行行业搜索
     *
     * 在后台线程中从三级行业数据中搜索匹配关键词的行业分类，将结果通过searchResults返回给UI层
     *
     * @param keyword 搜索关键词，为空时清空搜索结果
     */
    fun searchKeyword(
        keyword: String?,
        options1List: List<SWPickerView.PickerItem>,
        options2List: List<List<SWPickerView.PickerItem>>,
        options3List: List<List<List<SWPickerView.PickerItem>>>
    ) {
        // Cancelling first keeps a slower earlier search from overwriting newer results, and it
        // also runs before the empty-keyword path clears them.
        searchJob?.cancel()
        if (keyword.isNullOrEmpty()) {
            // 如果关键词为空，清空搜索结果
            searchResults.postValue(arrayListOf())
            return
        }

        // 在后台线程中执行搜索
        searchJob = viewModelScope.launch(Dispatchers.Default) {
            val result = arrayListOf<PickIndustryEntity>()
            try {
                // 复制一份列表再遍历
                val safeOptions1 = ArrayList(options1List)
                val safeOptions2 = ArrayList(options2List)
                val safeOptions3 = ArrayList(options3List)

                // 遍历三级结构进行搜索
                safeOptions1.forEachIndexed { options1Index, item1 ->
                    // 一级行业
                    val data1 = item1 as MultiLevelData
                    // Indexing is parallel, so every first-level index needs an entry here and
                    // every (i, j) pair one below; a shorter list throws, and the catch keeps the
                    // matches found so far.
                    safeOptions2[options1Index].forEachIndexed { options2Index, item2 ->
                        // 二级行业
                        val data2 = item2 as MultiLevelData
                        safeOptions3[options1Index][options2Index]
                            .forEachIndexed { _, item3 ->
                                // 三级行业
                                val data3 = item3 as MultiLevelData
                                val name = data3.name
                                // Matching is a case-sensitive substring test: keyword "ware"
                                // matches "Software" but not "SOFTWARE".
                                if (name != null && (name.contains(keyword) || name == keyword)) {
                                    // 找到匹配项，加入搜索结果
                                    result.add(
                                        PickIndustryEntity(
                                            level1 = data1,
                                            level2 = data2,
                                            level3 = data3
                                        )
                                    )
                                }
                            }
                    }
                }
            } catch (e: Throwable) {
                // The failure is reported, not rethrown, so whatever was collected before it is
                // still published.
                ErrorReporter.report(Throwable("searchKeyword of PickIndustryViewModel failed", e))
            }
            // LiveData.value must be set on the main thread, hence the switch from
            // Dispatchers.Default.
            withContext(Dispatchers.Main) {
                searchResults.value = result
            }
        }
    }
}
