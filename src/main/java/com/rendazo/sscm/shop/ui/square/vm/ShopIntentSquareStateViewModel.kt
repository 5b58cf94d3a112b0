/*
 * A view model for a map screen of shop intentions. It requests intention lists for a map
 * position, zoom and visible region, and it requests a sublet detail; each result is posted into
 * its own LiveData that the screen observes. It also builds map marker icons, a vertical image
 * banner sized from the sublet detail, and an empty-content view. The banner reads the sublet
 * detail when it is built, so loadShopSubletDetail must have posted a result first, or the banner
 * stays empty.
 */
package com.rendazo.sscm.shop.ui.square.vm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.rendazo.android.common.base.BaseStateViewModel
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.data.IntentSquareServiceData
import com.rendazo.sscm.shop.data.ShopIntent
import com.rendazo.sscm.shop.http.Http
import com.rendazo.sscm.shop.ui.square.IntentSquareState
import resources.ShopResourceIds
import resources.ShopResourceLayout
import utils.DensityUtils as DensityUtil
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.reflect.KProperty1

class ShopIntentSquareStateViewModel : BaseStateViewModel<IntentSquareState, Any>() {

    /**
     * Holds the latest sublet detail; createBottomBannerView reads its current value directly
     * instead of observing it.
     */
    private val subletDetail = MutableLiveData<Result2.Success<IntentSquareServiceData?>>()

    private val intentionList = MutableLiveData<Result2.Success<List<ShopIntent>?>>()

    /**
     * A linked map keeps insertion order, so the labels come out in the listed order; it is built
     * lazily on first access.
     */
    val shopIntentPropertyOrm: LinkedHashMap<String, KProperty1<ShopIntent, String?>> by lazy {
        linkedMapOf(
            "开店位置" to ShopIntent::poiName,
            "经营行业" to ShopIntent::industry,
            "商铺类型" to ShopIntent::shopTypeName,
            "实用面积" to ShopIntent::actualUsableArea,
            "期望月租" to ShopIntent::expectedRent
        )
    }

    override fun createDefaultState(): IntentSquareState {
        return IntentSquareState()
    }

    //当前屏幕可视经纬度
//    左上角坐标;右上角坐标;右下角坐标;左下角坐标; left top ; top right ; bottom right ; bottom left 格式 lon,lat;lon,lat;lon,lat;lon,lat
    private fun toFenceString(visibleRegion: VisibleRegion?) = buildString {
        // A null region yields an empty string; otherwise the corners are joined as
        // "lon,lat;lon,lat;lon,lat;lon,lat", with no semicolon after the last corner.
        visibleRegion?.run {
            //farLeft 左上
            append(farLeft.run { "${this.formatLatLng()};" })
            //farRight 右上
            append(farRight.run { "${this.formatLatLng()};" })
            //nearRight 右下
            append(nearRight.run { "${this.formatLatLng()};" })
            //nearLeft 左下
            append(nearLeft.run { "${nearLeft.formatLatLng()}" })
        }
    }

    /**
     * Longitude comes first, the reverse of the LatLng constructor's order.
     */
    private fun LatLng.formatLatLng(): String {
        return "$longitude,$latitude"
    }


    /**
     * The marker always uses the unselected icon, centred on the point by the 0.5 anchors; a null
     * lon or lat falls back to 0.0.
     */
    fun addMarker(aMap: TencentMap, lon: Double?, lat: Double?): Marker {
        return aMap.addMarker(
            MarkerOptions().anchor(0.5f, 0.5f)
                .zIndex(1f)
                .icon(
                    BitmapDescriptorFactory.fromView(createMarkerIcon(false))
                )
                .position(LatLng(lat ?: 0.0, lon ?: 0.0))
        )
    }

    //加载当前范围铺位意向列表
    fun loadIntentionList(
        longitude: Double?,
        latitude: Double?,
        zoomLevel: Float?,
        city: String = "",
        electricFence: VisibleRegion? = null
    ) {
        val params = JSONObject()
        // With org.json, putting a null value removes the key, so a null coordinate or zoom is
        // simply absent from the request.
        params.put("longitude", longitude)
        params.put("latitude", latitude)
        params.put("zoomLevel", zoomLevel)
        // The fence is sent only when a visible region is given; without it the request carries
        // only the centre and zoom.
        if (electricFence != null) {
            params.put("electricFence", toFenceString(electricFence))
        }
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared;
        // postValue lets the result be delivered from any thread.
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getIntentionList(params.toString())
            }
            getIntentionList().postValue(result)
        }
    }

    //创建maker
    fun createMarkerIcon(selected: Boolean): View {
        // The icon image is fixed at 58 by 55 dp inside a wrapping FrameLayout, and both views are
        // created with the application context.
        return ImageView(Utils.getApp()).apply {
            this.setImageResource(
                if (selected)
                    ShopResourceIds.shop_intent_square_selected
                else
                    ShopResourceIds.shop_intent_square_unselected
            )
        }.let {
            FrameLayout(Utils.getApp()).apply {
                addView(
                    it,
                    FrameLayout.LayoutParams(
                        DensityUtil.dp2px(58),
                        DensityUtil.dp2px(55)
                    )
                )
            }

        }
    }


    fun createBottomBannerView(): View {
        return LinearLayout(Utils.getApp()).apply {
            orientation = LinearLayout.VERTICAL
            val imageList = subletDetail.value?.data?.bottomBannerImageList
            // Missing detail data or a missing image list gives zero images, which leaves an empty
            // layout.
            val imageCount = imageList?.size ?: 0
            for (i in 0 until imageCount) {
                val img = ImageView(Utils.getApp())
                val item = imageList?.get(i)
                item?.url?.let { Glide.with(Utils.getApp()).load(it).into(img) }
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                val imageWidth: Int = ScreenUtils.getScreenWidth()
                val height = item?.height
                val width = item?.width
                // The height keeps the image's aspect ratio at full screen width, using integer
                // division: a 600 by 300 image on a 1080-pixel screen gives 300 * 1080 / 600 =
                // 540. Without both dimensions, the height falls back to wrap content.
                val imageHeight =
                    if (height == null || width == null) LinearLayout.LayoutParams.WRAP_CONTENT else height * imageWidth / width
                addView(
                    img,
                    LinearLayout.LayoutParams(
                        imageWidth,
                        imageHeight
                    )
                )
            }
        }
    }

    fun getIntentionList(): MutableLiveData<Result2.Success<List<ShopIntent>?>> {
        return intentionList
    }

    fun getSubletDetail(): MutableLiveData<Result2.Success<IntentSquareServiceData?>> {
        return subletDetail
    }

    fun loadShopSubletDetail() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getShopSubletDetail()
            }
            // Posting here is what fills the data that createBottomBannerView later reads.
            getSubletDetail().postValue(result)
        }
    }

    fun showEmptyView(root: ViewGroup) {
        // The layout is inflated without a parent and then added with match-parent width and
        // wrap-content height, which are the -1 and -2 values.
        root.addView(
            LayoutInflater.from(Utils.getApp()).inflate(
                ShopResourceLayout.shop_layout_no_content, null, false
            ), FrameLayout.LayoutParams(-1, -2)
        )
    }
}
