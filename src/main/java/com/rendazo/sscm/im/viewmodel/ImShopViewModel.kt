/*
 * Loads IM shop categories and a paged shop list from the app service and publishes each result as
 * a success or error wrapper on read-only LiveData. Both loaders run on viewModelScope, so a
 * request still in flight is cancelled when the ViewModel is cleared. The two loaders handle
 * responses the same way. Code 401 posts to the "http-user-expired" bus and leaves the LiveData
 * unchanged. Code 0 posts the data, or an empty fallback if data is null. Any other code shows the
 * message and posts an error.
 */
package com.rendazo.sscm.im.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LiveDataWrapper
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.im.data.ShopCategoryData
import com.rendazo.sscm.im.data.ShopData
import com.rendazo.sscm.im.data.ShopListRequest
import com.rendazo.sscm.im.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.res.PageResponse
import app.common.ui.JsonHelper
import livedata.asLiveData
import kotlinx.coroutines.launch
import org.json.JSONObject

class ImShopViewModel : ViewModel() {

    private val mImShopList = MutableLiveData<LiveDataWrapper<PageResponse<ShopData>>>()
    val imShopList: LiveData<LiveDataWrapper<PageResponse<ShopData>>> = mImShopList.asLiveData()

    private val mImShopCategory = MutableLiveData<LiveDataWrapper<List<ShopCategoryData>>>()
    val imShopCategory: LiveData<LiveDataWrapper<List<ShopCategoryData>>> = mImShopCategory.asLiveData()

    /**
     * The request body always has type 1, and count is sent as isGetShopNum.
     */
    fun getImShopCategory(count:Boolean) {
        viewModelScope.launch {
            val shopUp = JSONObject()
            shopUp.put("type", 1)
            shopUp.put("isGetShopNum", count)
            val res =
                RetrofitUtil.requestForBaseResponse { Http.appService.getIMShopCategory(shopUp.toString()) }
            // 401: the login has expired
            if (res.code == 401) {
                // Returning here skips every post, so observers of imShopCategory keep their
                // previous value and only bus listeners react to the expiry.
                LiveEventBus.get<Int>("http-user-expired").post(1)
                return@launch
            }
            if (res.code == 0) {
                // Null data becomes an empty list, so a success always carries a non-null list for
                // observers.
                res.data?.let {
                    mImShopCategory.postValue(LiveDataWrapper.success(it))
                } ?: mImShopCategory.postValue(LiveDataWrapper.success(arrayListOf()))
            } else {
                // The server message is both toasted here and carried in the error wrapper for
                // observers.
                ToastUtils2.show(res.msg)
                mImShopCategory.postValue(LiveDataWrapper.error(res.msg))
            }
        }
    }

    fun getImShopList(shopListRequest: ShopListRequest, page: Int = 1) {
        viewModelScope.launch {
            val res = RetrofitUtil.requestForBaseResponse {
                // The request object is serialized with JsonHelper.toJsonSafely.
                Http.appService.getIMShopData(JsonHelper.toJsonSafely(shopListRequest))
            }
            // 401: the login has expired
            if (res.code == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
                return@launch
            }
            if (res.code == 0) {
                // If data is null, observers receive a PageResponse built from 1, an empty list, 0
                // and 0, so a success never carries null.
                res.data?.let {
                    mImShopList.postValue(
                        LiveDataWrapper.success(it)
                    )
                } ?: mImShopList.postValue(
                    LiveDataWrapper.success(
                        PageResponse(
                            1,
                            arrayListOf(),
                            0,
                            0
                        )
                    )
                )
            } else {
                ToastUtils2.show(res.msg)
                mImShopList.postValue(LiveDataWrapper.error(res.msg))
            }
        }
    }

}
