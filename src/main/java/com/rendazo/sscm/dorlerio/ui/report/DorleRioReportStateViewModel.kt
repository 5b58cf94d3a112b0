/*
 * Builds the pieces of a report map screen: marker views, rounded backgrounds, colors and
 * label/value rows for areas of interest (AOI), recommended positions and main shops, plus a
 * network call that loads the report detail. Colors are looked up by aoiType in five fixed maps,
 * and each lookup falls back to a fixed color when the data or type is missing. Marker views are
 * inflated from view bindings and filled by one bind helper per AOI type. The suspend marker
 * builders load pictures through bindNetWorkPic, so they must run inside a coroutine. The row
 * builders pass values through addIfValid, which drops any value whose string form holds "null".
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.dp
import ext.getColor
import res.R
import app.obmeno.binding.AoiMarkerBinding
import app.obmeno.binding.MarkerObjectBinding
import app.obmeno.binding.MarkerShopBinding
import com.bumptech.glide.Glide
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.BaseStateViewModel
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.dorlerio.data.AoiParamsData
import com.rendazo.sscm.dorlerio.data.MainShop
import com.rendazo.sscm.dorlerio.data.Position
import com.rendazo.sscm.dorlerio.data.ReportAoiData
import com.rendazo.sscm.dorlerio.data.DorleRioReportDetailData
import com.rendazo.sscm.dorlerio.http.Http
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The state is a plain String, fixed by createDefaultState.
 */
class DorleRioReportStateViewModel :BaseStateViewModel<String, Unit>() {

    //按aoiType区分的颜色：普通、选中、实色、浅色填充、边框
    private val fillColors = hashMapOf(
        1 to Color.parseColor("#998879F4"),
        2 to Color.parseColor("#9930C8D7"),
        3 to Color.parseColor("#99F4759C"),
        4 to Color.parseColor("#992DD274"),
        5 to Color.parseColor("#99F58958")
    )

    /**
     * Keyed by the literal ints 1 to 5 like fillColors, with the same RGB but alpha 0xB3 instead
     * of 0x99, so a selected area is drawn more opaque; getAoiFillColor picks between the two
     * maps.
     */
    private val selectedFillColors = hashMapOf(
        1 to Color.parseColor("#B38879F4"),
        2 to Color.parseColor("#B330C8D7"),
        3 to Color.parseColor("#B3F4759C"),
        4 to Color.parseColor("#B32DD274"),
        5 to Color.parseColor("#B3F58958")
    )

    /**
     * Fully opaque (alpha 0xFF) and keyed by the ReportAoiData type constants rather than literal
     * ints; read only by getAoiSolidColor.
     */
    private val solidColors = hashMapOf(
        ReportAoiData.HOUSING to Color.parseColor("#FF6C5ED4"),
        ReportAoiData.BUILDING to Color.parseColor("#FF25A9B6"),
        ReportAoiData.MARKET to Color.parseColor("#FFEC5A87"),
        ReportAoiData.HOSPITAL to Color.parseColor("#FF16B259"),
        ReportAoiData.SCHOOL to Color.parseColor("#FFEB713B")
    )

    /**
     * Alpha 0x33, a faint tint, used as the fill of createAoiBackground.
     */
    private val softFillColors = hashMapOf(
        ReportAoiData.HOUSING to Color.parseColor("#338879F4"),
        ReportAoiData.BUILDING to Color.parseColor("#3330C8D7"),
        ReportAoiData.MARKET to Color.parseColor("#33F4759C"),
        ReportAoiData.HOSPITAL to Color.parseColor("#332DD274"),
        ReportAoiData.SCHOOL to Color.parseColor("#33F58958")
    )

    /**
     * Alpha 0x99, shared by the createAoiBackground border and getAoiStrokeColor.
     */
    private val strokeColors = hashMapOf(
        ReportAoiData.HOUSING to Color.parseColor("#996C5ED4"),
        ReportAoiData.BUILDING to Color.parseColor("#9925A9B6"),
        ReportAoiData.MARKET to Color.parseColor("#99EC5A87"),
        ReportAoiData.HOSPITAL to Color.parseColor("#9916B259"),
        ReportAoiData.SCHOOL to Color.parseColor("#99EB713B")
    )



    /**
     * Written only by getReportDetail, through postValue from a coroutine, so the write does not
     * need the main thread.
     */
    val  reportLiveData= MutableLiveData<Result2<DorleRioReportDetailData>>()

    override fun createDefaultState(): String {
        return "DorleRioReportStateViewModel"
    }
    /**
     * Draws a rounded rectangle with a 0.5dp border and 8.25dp corners. Fill and border come from
     * softFillColors and strokeColors, and the fallbacks are the same pair that
     * createDefaultBackground uses.
     */
    fun createAoiBackground(data: ReportAoiData?): Drawable {
        val defaultFill = Color.parseColor("#33FF8047")
        val defaultStroke = Color.parseColor("#99FF6433")
            // With null data the key is null, which matches no entry, so both lookups miss and the
            // defaults above apply.
            val fill = softFillColors[data?.aoiType]
            val stroke = strokeColors[data?.aoiType]

        return DrawableCreator.Builder()
            .setSolidColor(fill ?: defaultFill)
            .setStrokeColor(stroke ?: defaultStroke)
            .setStrokeWidth(0.5.dp.toFloat())
            .setCornersRadius(8.25.dp.toFloat())
            .build()
        }

    fun getAoiStrokeColor(data: ReportAoiData?):Int{
        // The fallback has the same value as defaultStroke in createAoiBackground, so the border
        // and this color agree for unknown types.
        return strokeColors[data?.aoiType] ?: Color.parseColor("#99FF6433")
    }
    //设置aoi值
    fun buildAoiParams(data: ReportAoiData?):List<AoiParamsData>{
        // Null data gives an empty list, never null.
        data?:return arrayListOf()
        val aoiData = arrayListOf<AoiParamsData>()
        //根据aoiType的不同，显示不同的内容
        when(data.aoiType){
            ReportAoiData.HOUSING->{
                // A null field becomes the string "null" through toString and is dropped by
                // addIfValid. For example, cnt "120" with buildingAge null gives the 户数 row but no
                // 楼龄 row.
                aoiData.addIfValid(AoiParamsData("户数：", data.cnt.toString()))
                aoiData.addIfValid(AoiParamsData("楼龄：", data.buildingAge.toString()))
                aoiData.addIfValid(AoiParamsData("房价：", data.price.toString()))
                aoiData.addIfValid(AoiParamsData("租金：", data.rent.toString()))
                aoiData.addIfValid(AoiParamsData("停车位：", data.parkingCnt.toString()))

            }
            ReportAoiData.BUILDING->{
                aoiData.addIfValid(AoiParamsData("楼层数：", data.floor.toString()))
                aoiData.addIfValid(AoiParamsData("入驻率：", data.settlIn.toString()))
                aoiData.addIfValid(AoiParamsData("主要行业：", data.category.toString()))
            }
            ReportAoiData.MARKET->{
                aoiData.addIfValid(AoiParamsData("面积：", data.buildingArea.toString()))
                aoiData.addIfValid(AoiParamsData("商户数：", data.cnt.toString()))
                aoiData.addIfValid(AoiParamsData("停车位数：", data.parkingCnt.toString()))
            }
            ReportAoiData.HOSPITAL->{
                aoiData.addIfValid(AoiParamsData("病床数：", data.cnt.toString()))
            }
            ReportAoiData.SCHOOL->{
                aoiData.addIfValid(AoiParamsData("在读学生数：", data.cnt.toString()))
            }
        }
        return aoiData
    }
    fun getAoiLabel(data: ReportAoiData?):String?{
        data?:return  null
        // Building and housing get fixed labels; every other type falls back to category, which
        // may be null.
        return if (data.aoiType == ReportAoiData.BUILDING) "写字楼" else if(data.aoiType == ReportAoiData.HOUSING) "住宅" else data.category
    }
    fun createAoiView(
        layoutInflater: LayoutInflater,
        aoiData: ReportAoiData,
        isBig: Boolean = false
    ): View {
        // The marker is inflated without a parent, so the caller decides where it goes.
        val aoiBinding = AoiMarkerBinding.inflate(layoutInflater)
        // Only markers with customerSource 1 get 20dp margins on both sides of the name, and the
        // tag visibility on the next line uses the same test. The cast assumes tvName sits in a
        // parent that gives margin layout params.
        if (aoiData.customerSource == 1) {
            val lp =
                aoiBinding.tvName.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = 20.dp
            lp.marginEnd = 20.dp
        }
        aoiBinding.ivTag.isVisible = aoiData.customerSource == 1
        // An aoiType outside the five constants leaves the name and rows as the layout inflated
        // them.
        when (aoiData.aoiType) {
            ReportAoiData.HOUSING -> {
                bindHouseholdAge(aoiBinding, aoiData, isBig)
            }

            ReportAoiData.BUILDING -> {
                bindFloorSettlement(aoiBinding, aoiData, isBig)

            }

            ReportAoiData.MARKET -> {
                bindShopArea(aoiBinding, aoiData, isBig)

            }

            ReportAoiData.HOSPITAL -> {
                bindBedCount(aoiBinding, aoiData, isBig)
            }

            ReportAoiData.SCHOOL -> {
                bindStudentCount(aoiBinding, aoiData, isBig)
            }
        }
        return aoiBinding.root
    }
    /**
     * Fills one row. The second row is always hidden, and big mode also hides the first, leaving
     * only the name.
     */
    private fun bindBedCount(
        binding: AoiMarkerBinding,
        data: ReportAoiData,
        isBig: Boolean
    ) {
        binding.tvName.text = data.name.toString()

        binding.firstLabel.text = "病床数："
        // A null count shows "-".
        binding.firstValue.text = data.cnt ?: "-"

        binding.secondLabel.visibility = View.GONE
        binding.secondValue.visibility = View.GONE

        if (isBig) {
            binding.firstLabel.visibility = View.GONE
            binding.firstValue.visibility = View.GONE
            binding.secondLabel.visibility = View.GONE
            binding.secondValue.visibility = View.GONE
        }
    }
    /**
     * In normal mode it shows the floor count and occupancy rows. In big mode both rows are hidden
     * and category goes into tvContent, but only when category is non-null; otherwise tvContent
     * keeps its inflated visibility.
     */
    private fun bindFloorSettlement(
        binding: AoiMarkerBinding,
        data: ReportAoiData,
        isBig: Boolean
    ) {
        binding.tvName.text = data.name.toString()
        binding.firstLabel.text = "层数："
        binding.firstValue.text = data.floor ?: "-"
        binding.secondLabel.text = "入驻率："
        binding.secondValue.text = data.settlIn ?: "-"

        if (isBig) {
            binding.firstLabel.visibility = View.GONE
            binding.firstValue.visibility = View.GONE
            binding.secondLabel.visibility = View.GONE
            binding.secondValue.visibility = View.GONE
            if (data.category != null) {
                binding.tvContent.visibility = View.VISIBLE
                binding.tvContent.text = data.category
            }
        }
    }
    /**
     * The second row is hidden whatever the mode, so big mode only needs to hide the first row to
     * leave just the name.
     */
    private fun bindStudentCount(
        binding: AoiMarkerBinding,
        data: ReportAoiData,
        isBig: Boolean
    ) {
        binding.tvName.text = data.name.toString()

        binding.firstLabel.text = "在读人数："
        binding.firstValue.text = data.cnt ?: "-"

        binding.secondLabel.visibility = View.GONE
        binding.secondValue.visibility = View.GONE

        if (isBig) {
            binding.firstLabel.visibility = View.GONE
            binding.firstValue.visibility = View.GONE
        }
    }

    /**
     * Shows the merchant count and mall area, with "-" for null values; big mode hides both rows.
     */
    private fun bindShopArea(
        binding: AoiMarkerBinding,
        data: ReportAoiData,
        isBig: Boolean
    ) {
        binding.tvName.text = data.name.toString()

        binding.firstLabel.text = "商户数："
        binding.firstValue.text = data.cnt ?: "-"

        binding.secondLabel.text = "商场面积："
        binding.secondValue.text = data.buildingArea ?: "-"

        if (isBig) {
            binding.firstLabel.visibility = View.GONE
            binding.firstValue.visibility = View.GONE
            binding.secondLabel.visibility = View.GONE
            binding.secondValue.visibility = View.GONE
        }
    }

    /**
     * Shows the household count and building age, with "-" for null values; big mode hides both
     * rows.
     */
    private fun bindHouseholdAge(
        binding: AoiMarkerBinding,
        data: ReportAoiData,
        isBig: Boolean
    ) {
        binding.tvName.text = data.name.toString()

        binding.firstLabel.text = "户数："
        binding.firstValue.text = data.cnt ?: "-"

        binding.secondLabel.text = "楼龄："
        binding.secondValue.text = data.buildingAge ?: "-"

        if (isBig) {
            binding.firstLabel.visibility = View.GONE
            binding.firstValue.visibility = View.GONE
            binding.secondLabel.visibility = View.GONE
            binding.secondValue.visibility = View.GONE

        }
    }
    /**
     * Area and line positions get the object marker with name, picture and description. Shop
     * positions get the shop marker with only a picture. Any other type gets a bare 20dp picture
     * in a FrameLayout. Every branch waits for its picture before returning.
     */
    suspend fun getBestPositionMarkerView(
        layoutInflater: LayoutInflater,
        position: Position
    ): View {
        val binding = MarkerObjectBinding.inflate(layoutInflater)
        return when (position.type) {
            Position.TYPE_AREA, Position.TYPE_LINE -> {
                binding.tvName.text = "${position.name}"
                // img holds a JSON array of URLs, and only the first is loaded. An empty array
                // fails at it[0], and a bad parse or a failed load is caught and reported, so the
                // marker still returns, without a picture.
                position.img?.let { img ->
                    try {
                        JsonHelper.fromJsonType(
                            img,
                            Array<String>::class.java
                        ).toList().let {
                            val url = it[0]
                            bindNetWorkPic(binding.ivPic, url)
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("parse BestPosition img failed", e))
                    }
                }

                // Tests the raw img string, not whether the parse succeeded, so the play icon can
                // show while the picture is empty.
                binding.ivPlay.isVisible =
                    position.img != null && position.video != null
                binding.tvDetail.isVisible = true
                binding.tvDetail.text = "${position.desc}"
                binding.firstLabel.isGone = true
                binding.firstValue.isGone = true
                binding.root
            }

            Position.TYPE_SHOP -> {
                val shopBinding = MarkerShopBinding.inflate(layoutInflater)
                // Here img is passed straight through as one URL, not parsed as a JSON array as in
                // the area branch.
                bindNetWorkPic(shopBinding.ivPic, position.img)
                shopBinding.root
            }

            else -> {
                // Views are built with the application context. bindNetWorkPic returns the same
                // ImageView, so it can be added inline once the bitmap is set.
                val img = ImageView(layoutInflater.context.applicationContext)
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                val box = FrameLayout(layoutInflater.context.applicationContext)
                box.addView(
                    bindNetWorkPic(img, position.img),
                    ViewGroup.LayoutParams(
                        20.dp,
                        20.dp
                    )
                )

                box
            }

        }

    }
    //设置推荐值
    fun buildPositionParams(position: Position):List<AoiParamsData>{
        // Types 1 and 2 give one row whose label is desc and whose value is empty. Other types
        // give an empty list. These rows skip addIfValid, so a null desc shows as "null".
        val positionData = arrayListOf<AoiParamsData>()
        //根据type的不同，显示不同的内容
        when(position.type){
            2->{
                positionData.add(AoiParamsData("${position.desc}",""))
            }

            1->{
                positionData.add(AoiParamsData("${position.desc}",""))
            }
        }
        return positionData
    }
    fun getAoiFillColor(data:ReportAoiData?, isSelected:Boolean=false):Int{
        val default = Color.parseColor("#C1FFDF2B")
            val map = if (isSelected) selectedFillColors else fillColors
        // Unknown or null types get a fixed fallback with alpha 0xC1, whichever map was chosen.
        return map[data?.aoiType] ?: default
     }
    fun getAoiSolidColor(data: ReportAoiData?):Int{
        // The fallback is a color resource resolved through getColor, not a literal like the other
        // getters use.
        return solidColors[data?.aoiType] ?: R.color.blank.getColor()
    }
    /**
     * Same fill and stroke as the createAoiBackground defaults, but no stroke width is set here.
     */
    fun createDefaultBackground(): Drawable {
        val fill = Color.parseColor("#33FF8047")
        val stroke = Color.parseColor("#99FF6433")
        return DrawableCreator.Builder()
            .setSolidColor(fill)
            .setStrokeColor(stroke)
            .setCornersRadius(8.25.dp.toFloat())
            .build()
    }
    private fun MutableList<AoiParamsData>.addIfValid(data: AoiParamsData) {
        val value = data.value
        // Filters by substring, so a value such as "null㎡" built from a null number is also
        // dropped. For example, price null gives "null", which is dropped, while "3000" is kept.
        if (value != null && value != "null" && !value.contains("null")) add(data)
    }
    suspend fun getMainShopMarkerView(
        layoutInflater: LayoutInflater,
        shop: MainShop
    ): View {
        val img = shop.img
        val binding = MarkerObjectBinding.inflate(layoutInflater)
            binding.tvName.text = shop.name.toString()
            // Unlike getBestPositionMarkerView, there is no try here, so a malformed or empty URL
            // array, or a failed image load, throws out to the caller.
            if (!img.isNullOrEmpty()) {
                JsonHelper.fromJsonType(
                    img,
                    Array<String>::class.java
                ).toList().let { urls ->
                    val url = urls[0]
                    // Set only when img is non-empty; otherwise the play icon keeps its inflated
                    // visibility.
                    binding.ivPlay.isVisible = shop.img != null && shop.video != null
                    val photoLayoutParams = binding.ivPic.layoutParams
                    // Shop pictures are forced to a 27dp square before loading.
                    photoLayoutParams.width = 27.dp
                    photoLayoutParams.height = 27.dp
                    bindNetWorkPic(binding.ivPic, url)
                }
            }
            // An empty or null price hides the whole row instead of showing a placeholder.
            if (shop.price.isNullOrEmpty()) {
                binding.firstLabel.isGone = true
                binding.firstValue.isGone = true
            } else {
                binding.firstLabel.text = "客单价："
                binding.firstValue.text = "${shop.price ?: "-"}"
            }
        return binding.root
    }
    //设置店铺展开后的字段
    fun buildMainShopParams(mainShop: MainShop):List<AoiParamsData>{
        // Two rows, each dropped if its value is null.
        val aoi = arrayListOf<AoiParamsData>()
        aoi.addIfValid(AoiParamsData("客单价：", mainShop.price.toString()))
        aoi.addIfValid(AoiParamsData("日营业额预估：", mainShop.turnover.toString()))
        return aoi
    }
    suspend fun bindNetWorkPic(
        view: ImageView,
        icon: String?
    ):ImageView{
         // A null icon returns the view unchanged, without starting a load.
         icon ?: return view
        // submit() returns a future, and get() blocks until the bitmap is ready, so it runs on the
        // IO dispatcher. The bitmap is then set on the main thread. A failed load makes get()
        // throw, and the exception reaches the caller.
        val future = Glide.with(view.context)
            .asBitmap()
            .load(icon)
            .submit()

        val bitmap = withContext(Dispatchers.IO) {
            future.get()
        }

        withContext(Dispatchers.Main) {
            view.setImageBitmap(bitmap)
        }
        return view
    }
    /**
     * Builds the request body {"roadAreaUserId": id}. org.json removes the key when the value is
     * null, so a null id sends "{}".
     */
    fun getReportDetail(roadAreaUserId: String?){
        val jsonObject = JSONObject()
        jsonObject.put("roadAreaUserId", roadAreaUserId)
        val result = jsonObject.toString()
        // The request result is cast to Result2.Success before posting. Any other Result subtype
        // fails the cast inside the coroutine and nothing is posted.
        viewModelScope.launch {(
           reportLiveData.postValue(
               RetrofitUtil.requestForBaseResponse {
                   // The serialized JSON string from above is the only argument passed to
                   // reportDetail.
                   Http.appService.reportDetail(result)
               } as Result2.Success<DorleRioReportDetailData>)
        )}
    }
}
