/*
 * Loads industry trees from one of three endpoints into industryLiveData. It also searches an
 * already-loaded three-level picker tree for third-level names that contain a keyword, and posts
 * the matches to searchLiveData. The three loaders share industryLiveData, so the last response to
 * arrive is the one observers keep. Each search cancels the one before it, scans on
 * Dispatchers.Default and delivers its list on the main thread.
 */
package com.rendazo.sscm.sku.ui.selector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.ErrorReporter
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.sku.data.MultiLevelData
import com.rendazo.sscm.sku.data.PickIndustryEntity
import com.rendazo.sscm.sku.http.Http
import com.rendazo.sscm.sku.view.SWPickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IndustrySelectorViewModel: ViewModel() {

    val industryLiveData = MutableLiveData<Result2.Success<List<MultiLevelData>>>()
    val searchLiveData = MutableLiveData<MutableList<PickIndustryEntity>>()
    private var searchJob: Job? = null

    fun getBusinessFenceRecommendIndustryData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getBusinessFenceRecommendIndustryData()
            }
            // The result is posted whatever its code, so observers receive failures here too and
            // must check the code themselves.
            industryLiveData.postValue(result)
        }
    }
    fun getIndustryData(categoryType: String?) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getIndustryData(categoryType)
            }
            industryLiveData.postValue(result)
        }
    }
    fun getPointRadarIndustryData(categoryType: String?) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getPointRadarIndustryData(categoryType)
            }
            industryLiveData.postValue(result)
        }
    }

    fun searchKeyword(
        keyword: String?,
        options1List: MutableList<SWPickerView.PickerItem>,
        options2List: MutableList<MutableList<SWPickerView.PickerItem>>,
        options3List: MutableList<MutableList<List<SWPickerView.PickerItem>>>
    ) {
        // Cancelling before the empty check means that clearing the keyword also stops a running
        // search. The scan never suspends, so a cancelled search is only stopped at withContext,
        // before it posts.
        searchJob?.cancel()
        if (keyword.isNullOrEmpty()) {
            searchLiveData.postValue(mutableListOf())
            return
        }
        searchJob = viewModelScope.launch(Dispatchers.Default) {
            val pickIndustryEntityList = mutableListOf<PickIndustryEntity>()
            try {
                //复制一份到临时对象来使用
                val copyOptions1List = ArrayList(options1List)
                // Only the outer lists are copied; the inner lists reached by index are still the
                // caller's.
                val copyOptions2List = ArrayList(options2List)
                val copyOptions3List = ArrayList(options3List)
                val size1 = copyOptions1List.size
                // The indexes line up across levels: options2List[i] holds the children of
                // options1List[i], and options3List[i][j] holds the children of
                // options2List[i][j].
                for (option1Index in 0 until size1) {
                    // Every item must be a MultiLevelData; otherwise the cast throws, and the
                    // catch below reports the error.
                    val option1 = copyOptions1List[option1Index] as MultiLevelData
                    val size2 = copyOptions2List[option1Index].size
                    for (option2Index in 0 until size2) {
                        val option2 = copyOptions2List[option1Index][option2Index] as MultiLevelData
                        val size3 = copyOptions3List[option1Index][option2Index].size
                        for (option3Index in 0 until size3) {
                            val option3 = copyOptions3List[option1Index][option2Index][option3Index] as MultiLevelData
                            val option3Name = option3.name
                            // This is a case-sensitive substring match on third-level names only,
                            // so the keyword "ab" matches "cab" but not "AB".
                            if (option3Name != null && (option3Name.contains(keyword) || option3Name == keyword)) {
                                // 构造 PickIndustryEntity 对象，并添加到结果列表中
                                val pickIndustryEntity = PickIndustryEntity(option1, option2, option3)
                                pickIndustryEntityList.add(pickIndustryEntity)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Matches gathered before the failure are still posted below.
                ErrorReporter.report(Throwable("searchKeyword of PickIndustryViewModel failed", e))
            }
            // Setting value directly needs the main thread, which is why the code switches to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                searchLiveData.value = pickIndustryEntityList
            }
        }
    }

}
