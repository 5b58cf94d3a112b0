/*
 * Fetches the business-type and shop-type lists from the app service and converts each into a tree
 * of Option key/value nodes. Both methods follow the same path: request through RetrofitUtil,
 * unwrap with CollectViewModel2.parseResult, cast to the expected data list, then copy each
 * entry's identifier and name into an Option. Neither method keeps state in the view model, and
 * both must be called from a coroutine.
 */
package com.rendazo.sscm.shop.ui.collect

import androidx.lifecycle.ViewModel
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.data.BusinessTypeData
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.data.ShopTypeData
import com.rendazo.sscm.shop.http.Http

class CollectPageViewModel: ViewModel() {

    /**
     * Copies up to three levels: top entries, their children, and those children's children, with
     * code as key and name as value; any deeper level is not read.
     */
    suspend fun getIndustryList(): List<Option>? {
        val result = RetrofitUtil.requestForBaseResponse { Http.appService.getBusinessTypeList() }
        val list = CollectViewModel2.parseResult(result) as List<BusinessTypeData>?
        return list?.let {
            // An empty list yields null, the same result as a null parse, so callers cannot tell
            // the two apart.
            if (it.isNotEmpty()) {
                val result = mutableListOf<Option>()
                it.forEach { first ->
                    val option = Option(
                        key = first.code,
                        value = first.name
                    )
                    // A null children list leaves childList unassigned, while an empty one assigns
                    // an empty list.
                    first.children?.let { list2 ->
                        val list3 = mutableListOf<Option>()
                        list2.forEach { second ->
                            val childOption = Option(
                                key = second.code,
                                value = second.name
                            )
                            second.children?.let { list4 ->
                                val childList4 = mutableListOf<Option>()
                                list4.forEach { third ->
                                    childList4.add(Option(third.code, third.name))
                                }
                                childOption.childList = childList4
                            }
                            list3.add(childOption)
                        }
                        option.childList = list3
                    }
                    result.add(option)
                }
                result
            } else {
                null
            }
        }
    }

    /**
     * Copies only two levels, turning the numeric id into the key string (id 7 becomes "7") and
     * using businessName as the value.
     */
    suspend fun getShopTypeList(): List<Option>? {
        val result = RetrofitUtil.requestForBaseResponse { Http.appService.getShopTypeList() }
        val list = CollectViewModel2.parseResult(result) as List<ShopTypeData>?
        return list?.let {
            // As in getIndustryList, an empty list returns null rather than an empty result.
            if (it.isNotEmpty()) {
                val result = mutableListOf<Option>()
                it.forEach { first ->
                    val option = Option(
                        key = first.id.toString(),
                        value = first.businessName
                    )
                    first.children?.let { list2 ->
                        val list3 = mutableListOf<Option>()
                        list2.forEach { second ->
                            val childOption = Option(
                                key = second.id.toString(),
                                value = second.businessName
                            )
                            list3.add(childOption)
                        }
                        option.childList = list3
                    }
                    result.add(option)
                }
                result
            } else {
                null
            }
        }
    }

}
