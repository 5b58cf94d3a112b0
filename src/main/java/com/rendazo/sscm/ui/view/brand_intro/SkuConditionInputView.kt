/*
 * Builds a form of condition input rows from a list of ConditionalInputData and reports what the
 * user does with it. bindData hands the list to addInputViews, which picks a row builder by each
 * input's type string, keeps the row in a per-kind property and stores the input as the row's tag,
 * so the public getters can read the data back later. Clicks go out through OnActionListener, and
 * text edits and option picks go out as AppUserOperateData records through addUserOperate. The
 * radius is shared between the seek bar, the Range2 options and setLocationRadius, and all three
 * change it through updateRadius.
 */
package com.rendazo.sscm.ui.view.brand_intro

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qiyukf.unicorn.R as UnicornR
import com.rendazo.android.common.data.AppUserOperateData
import com.rendazo.android.common.data.ConditionalInputData
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.sscm.AppHelper
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.PoiData.Companion.Radius
import com.rendazo.sscm.data.SkuFillInfoPageInputData
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV3ConditionalInputMultiTagAdapter
import com.rendazo.sscm.ui.adapter.sku.SkuConditionalInputSingleOptionAdapter
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration2

import app.binding.LoadingBinding2
import utils.DensityUtils
import app.common.ui.JsonHelper
import listeners.ViewClickListener
import app.ext.ErrorReporter

class SkuConditionInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the host screen. The Boolean noSelect is true when the "no select" view was
     * tapped and false when the select row was tapped. onRadiusChanged is only called when the
     * stored radius actually changes.
     */
    interface OnActionListener {
        fun onLocationViewClick(view: View)
        fun onRegionViewClick(view: View)
        fun onIndustryViewClick(view: View)
        fun onRadiusChanged(radius: Double)
        fun onPriceViewClick(view: View)
        fun onBrandPrefClickViewClick(view: View, noSelect: Boolean)
        fun onBrandPrefItemDelete(
            adapter: BrandIntroV3ConditionalInputMultiTagAdapter,
            position: Int
        )

        fun onAvoidCompetitionViewClick(view: View, noSelect: Boolean)
    }

    private val binding = LoadingBinding2.inflate(LayoutInflater.from(context))
    private var onActionListener: OnActionListener? = null
    private var pageData: SkuFillInfoPageInputData? = null
    /**
     * Receives every user-operation record: text edits from bindTextWatcher and option picks from
     * setupSingleOptionList. While it is null these records are dropped, so set it before the user
     * can interact if they are needed.
     */
    private var addUserOperate: kotlin.Function1<AppUserOperateData, Unit>? = null

    /**
     * Each of these properties holds the row most recently built for its kind. Location, Location2
     * and LocationWor all write locationView, so a later input of one of those types replaces the
     * earlier reference. The row stays null if no input of that kind was bound, or if its option
     * list was empty.
     */
    var shopNameView: View? = null
        private set
    var locationView: View? = null
        private set
    var regionView: View? = null
        private set
    var industryView: View? = null
        private set
    var priceView: View? = null
        private set
    var businessPrefView: View? = null
        private set
    var competitionPrefView: View? = null
        private set
    var customerView: View? = null
        private set
    var avoidCompetitionView: View? = null
        private set
    var radiusView: View? = null
        private set

    init {
        addView(binding.root)
    }

    /**
     * These getters read back the ConditionalInputData that addInputViews stored as the row's tag.
     * They return null when the row is missing or its tag is not ConditionalInputData. The object
     * is the same one the rows change, so it also carries selections such as radius, sex and
     * brand.
     */
    val shopNameInputData: ConditionalInputData?
        get() = shopNameView?.tag as? ConditionalInputData

    val locationInputData: ConditionalInputData?
        get() = locationView?.tag as? ConditionalInputData

    val regionInputData: ConditionalInputData?
        get() = regionView?.tag as? ConditionalInputData

    val radiusInputData: ConditionalInputData?
        get() = radiusView?.tag as? ConditionalInputData

    val industryInputData: ConditionalInputData?
        get() = industryView?.tag as? ConditionalInputData

    val priceInputData: ConditionalInputData?
        get() = priceView?.tag as? ConditionalInputData

    val businessPrefInputData: ConditionalInputData?
        get() = businessPrefView?.tag as? ConditionalInputData

    val competitionPrefInputData: ConditionalInputData?
        get() = competitionPrefView?.tag as? ConditionalInputData

    val customerInputData: ConditionalInputData?
        get() = customerView?.tag as? ConditionalInputData

    val avoidCompetitionInputData: ConditionalInputData?
        get() = avoidCompetitionView?.tag as? ConditionalInputData

    /**
     * Only the title part is styled: bold, the given sp size and a fixed opaque color. The desc
     * part keeps the TextView's own style. For example, title "Radius" with desc " (km)" gives the
     * span [0, 6) over the text "Radius (km)".
     */
    private fun buildTitleSpan(title: String, desc: String, titleSizeInSp: Int): SpannableString {
        val length = title.length
        val spannableTitle = SpannableString(title + desc)
        spannableTitle.setSpan(
            TextAppearanceSpan(
                null, Typeface.BOLD, DensityUtils.spToPx(context, titleSizeInSp),
                ColorStateList.valueOf(Color.parseColor("#FF333333")), null
            ), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableTitle
    }

    private fun bindTextWatcher(
        editText: EditText?,
        key: String,
        actionType: AppUserOperateData.ActionType
    ) {
        // A null EditText means the layout has no such field, so nothing is bound.
        editText ?: return
        // Every change of the text sends a pop record that pairs the key with the full current
        // text. A null editable is sent as an empty string, so clearing the field is still
        // recorded.
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                addUserOperate?.invoke(
                    AppUserOperateData.createPop(
                        actionType,
                        key to (editable?.toString() ?: "")
                    )
                )
            }
        })
    }

    private fun createShopNameView(input: ConditionalInputData): View {
        // Inflating with this as parent and attachToRoot false gives the root FrameLayout layout
        // params without attaching it yet. addInputViews attaches the row later, inside the left
        // layout.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_shop_name,
            this,
            false
        )
        view.findViewById<TextView>(R.id.shop_name_et).hint = input.hint
        return view
    }

    private fun createAvoidCompetitionView(
        input: ConditionalInputData
    ): View {
        // Inflating with a null parent means the root's layout_* attributes in the XML are not
        // applied.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_avoid_competition, null
        )
        // text
        bindTitleAndDesc(
            view.findViewById(R.id.tv_title),
            view.findViewById(UnicornR.id.tv_desc),
            input
        )
        view.findViewById<TextView>(R.id.tv_select).text = input.buttonText
        view.findViewById<TextView>(R.id.tv_no_select).text = input.hint

        // rv
        val rvAvoidCompetition = view.findViewById<RecyclerView>(R.id.rv_distance)
        // The option list is filled first and then hidden, because setupSingleOptionList makes the
        // RecyclerView visible when the list is non-empty. Swapping these two steps would show the
        // list at start.
        setupSingleOptionList(
            input, rvAvoidCompetition, input.selectOptionList, 3
        )
        rvAvoidCompetition.isVisible = false

        // layout
        view.findViewById<View>(R.id.ll_select).setOnClickListener(
            object : ViewClickListener {
                override fun onViewClick(v: View) {
                    onActionListener?.onAvoidCompetitionViewClick(v, false)
                }
            }
        )
        view.findViewById<View>(R.id.tv_no_select).setOnClickListener(
            object : ViewClickListener {
                override fun onViewClick(v: View) {
                    onActionListener?.onAvoidCompetitionViewClick(v, true)
                }
            }
        )
        return view
    }

    private fun createCustomerView(
        input: ConditionalInputData
    ): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_customer, null
        )
        bindTitleAndDesc(
            view.findViewById(R.id.tv_title),
            view.findViewById(UnicornR.id.tv_desc),
            input
        )
        // Each child input is also stored on the matching field of the parent input (sex, age,
        // feature or brand). The parent is this row's tag, so readers of customerInputData reach
        // the children through it. A child of any other type is ignored, and a null child list
        // leaves only the title row filled.
        input.child?.forEach { inputData ->

            if (inputData.type == ConditionalInputData.InputType.Sex.type) {
                input.sex = inputData
                bindTitleAndDesc(
                    view.findViewById(R.id.tv_sex_title),
                    null,
                    inputData
                )
                setupSingleOptionList(
                    inputData,
                    view.findViewById(R.id.rv_sex),
                    inputData.selectOptionList,
                    3
                )
            } else if (inputData.type == ConditionalInputData.InputType.Age.type) {
                input.age = inputData
                bindTitleAndDesc(
                    view.findViewById(R.id.tv_age_title),
                    null,
                    inputData
                )
                setupSingleOptionList(
                    inputData,
                    view.findViewById(R.id.rv_age),
                    inputData.selectOptionList,
                    3
                )
            } else if (inputData.type == ConditionalInputData.InputType.Feature.type) {
                input.feature = inputData
                view.findViewById<View>(R.id.if_layout_feature_add).visibility = View.VISIBLE
                bindTitleAndDesc(
                    view.findViewById(R.id.tv_portrait_title),
                    null,
                    inputData
                )
                view.findViewById<TextView>(R.id.if_tv_feature_add_title).text = inputData.hint
                view.findViewById<TextView>(R.id.if_tv_feature_add).text = inputData.buttonText
                // The feature tag list starts with an empty adapter. Tags are added through the
                // adapter itself, outside this method.
                setInputMultiTagListData(
                    view.findViewById(R.id.rv_portrait)
                )
            } else if (inputData.type == ConditionalInputData.InputType.Brand.type) {
                input.brand = inputData
                view.findViewById<View>(R.id.if_layout_brand_pref_add).visibility = View.VISIBLE
                // title & desc
                bindTitleAndDesc(
                    view.findViewById(R.id.tv_brand_pref_title),
                    view.findViewById(R.id.if_tv_brand_pref_desc),
                    inputData
                )
                view.findViewById<TextView>(R.id.tv_brand_pref_no_select).text = inputData.hint
                view.findViewById<TextView>(R.id.if_tv_brand_pref_add).text = inputData.buttonText

                val rvBrandPref = view.findViewById<RecyclerView>(R.id.if_rv_brand_pref)

                setInputMultiTagListData(rvBrandPref)

                // view: no select
                view.findViewById<View>(R.id.tv_brand_pref_no_select).setOnClickListener(
                    object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            onActionListener?.onBrandPrefClickViewClick(v, true)
                        }
                    }
                )
                // view: select
                view.findViewById<View>(R.id.ll_brand_pref_select).setOnClickListener(
                    object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            onActionListener?.onBrandPrefClickViewClick(v, false)
                        }
                    }
                )

                // setInputMultiTagListData has just installed this adapter type, so the check
                // passes here. The delete callback forwards the adapter and the position, and the
                // host removes the item.
                val tagAdapter = rvBrandPref.adapter
                if (tagAdapter is BrandIntroV3ConditionalInputMultiTagAdapter) {
                    tagAdapter.setOnDeleteButtonClickListener(object :
                        BrandIntroV3ConditionalInputMultiTagAdapter.OnDeleteButtonClickListener {
                        override fun onDeleteButtonClick(
                            adapter: BrandIntroV3ConditionalInputMultiTagAdapter,
                            position: Int,
                            clickedView: View
                        ) {
                            onActionListener?.onBrandPrefItemDelete(tagAdapter, position)
                        }
                    })
                }
            }
        }
        return view
    }

    private fun createIndustryView(input: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_industry, null
        )

        bindTitleAndDesc(
            view.findViewById(R.id.tv_title),
            view.findViewById(UnicornR.id.tv_desc),
            input
        )

        view.findViewById<TextView>(R.id.if_tv_industry_content).hint = input.hint
        view.findViewById<TextView>(R.id.if_tv_industry_remark_title).text =
            input.remarkTitle
        view.findViewById<TextView>(R.id.if_et_industry_remark).hint = input.remarkHint

        view.findViewById<TextView>(R.id.if_tv_industry_other_desc).apply {
            // An empty remark description becomes INVISIBLE rather than GONE, so the row keeps its
            // height.
            if (input.remarkDesc.isNullOrEmpty()) {
                visibility = View.INVISIBLE
            } else {
                isVisible = true
                text = input.remarkDesc
            }
        }
        // The whole industry row is one click target. Choosing the industry is left to the host
        // through onIndustryViewClick.
        view.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onActionListener?.onIndustryViewClick(v)
            }
        })
        return view
    }

    private fun createLocation2View(input: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_location2, this, false
        )
        view.findViewById<View>(R.id.cl_location_info).setOnClickListener(
            object : ViewClickListener {
                override fun onViewClick(v: View) {
                    onActionListener?.onLocationViewClick(v)
                }
            }
        )
        view.findViewById<TextView>(R.id.if_tv_location).hint = input.hint
        view.findViewById<TextView>(R.id.if_tv_location_add).text = input.buttonText
        return view
    }

    private fun createLocationWorView(input: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_location_wor, this, false
        )
        view.findViewById<View>(R.id.cl_location_info).setOnClickListener(
            object : ViewClickListener {
                override fun onViewClick(v: View) {
                    onActionListener?.onLocationViewClick(v)
                }
            }
        )
        view.findViewById<TextView>(R.id.if_tv_location).hint = input.hint
        view.findViewById<TextView>(R.id.if_tv_location_add).text = input.buttonText
        view.findViewById<TextView>(R.id.tv_radius_title).text = input.radiusTitle
        // The radius description is used as the styled title and the radius hint as the plain
        // suffix, at 13sp.
        val tvRadiusDesc = view.findViewById<TextView>(R.id.tv_radius_desc)
        setColoredTitle(
            tvRadiusDesc,
            input.radiusDesc,
            input.radiusHint,
            13
        )
        // This layout has no seek bar, so only the stored radius is set from maxRadius. That may
        // fire onRadiusChanged.
        applyRadiusProgress(null, input)
        return view
    }

    private fun createLocationView(
        input: ConditionalInputData
    ): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_location, this, false
        )

        view.findViewById<View>(R.id.cl_location_info).setOnClickListener(
            object : ViewClickListener {
                override fun onViewClick(v: View) {
                    onActionListener?.onLocationViewClick(v)
                }
            }
        )
        val tvLocation = view.findViewById<TextView>(R.id.if_tv_location)
        val tvSeekBarTitle = view.findViewById<TextView>(R.id.tv_title_radius)
        tvLocation.hint = input.hint
        // The radius title is hidden when it is null or empty. Setting the text still runs and has
        // no visible effect.
        tvSeekBarTitle.isVisible = !input.radiusTitle.isNullOrEmpty()
        tvSeekBarTitle.text = input.radiusTitle
        view.findViewById<TextView>(R.id.if_tv_location_add).text = input.buttonText
        val seekBar = view.findViewById<SeekBar>(R.id.if_seek_bar)
        // This runs before the change listener is set. A programmatic progress change does not
        // call onStopTrackingTouch in any case, so snapping and radius updates happen only for
        // user drags.
        applyRadiusProgress(seekBar, input)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null) {
                    return
                }
                // Snap to one of the four radius steps
                val progress = seekBar.progress
                // The snap points are 0/33/66/100, and each threshold sits about halfway between
                // two of them. For example, a drag released at 40 is below 50, so it snaps to 33
                // and becomes Radius.One. A drag released at 90 snaps to 100 and becomes
                // Radius.Three.
                val value: Int = when {
                    progress < 16 -> 0
                    progress < 50 -> 33
                    progress < 83 -> 66
                    else -> 100
                }
                // The animated setProgress overload only exists from API 24. Older versions jump
                // straight to the snapped value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    seekBar.setProgress(value, true)
                } else {
                    seekBar.progress = value
                }
                val newRadius = when (value) {
                    0 -> Radius.HalfOfOne.value
                    33 -> Radius.One.value
                    66 -> Radius.Two.value
                    else -> Radius.Three.value
                }
                updateRadius(input, newRadius)
            }
        })
        return view
    }

    private fun createRegionView(input: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_region, this, false
        )
        view.findViewById<View>(R.id.cl_location_info).setOnClickListener(
            object : ViewClickListener {
                override fun onViewClick(v: View) {
                    onActionListener?.onRegionViewClick(v)
                }
            }
        )
        view.findViewById<TextView>(R.id.if_tv_location).hint = input.hint
        view.findViewById<TextView>(R.id.if_tv_location_add).text = input.buttonText
        return view
    }

    private fun createOptionView(
        input: ConditionalInputData,
        spanCount: Int
    ): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_options, this, false
        )
        bindTitleAndDesc(
            view.findViewById(R.id.tv_title),
            view.findViewById(UnicornR.id.tv_desc),
            input
        )
        setupSingleOptionList(
            input,
            view.findViewById(R.id.recycler_view),
            input.selectOptionList,
            spanCount
        )
        return view
    }

    private fun createPriceView(
        input: ConditionalInputData
    ): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_collection_if_price, null
        )
        // text
        bindTitleAndDesc(
            view.findViewById(R.id.tv_title),
            view.findViewById(UnicornR.id.tv_desc),
            input
        )
        // et
        val etContent = view.findViewById<TextView>(R.id.if_et_price)
        etContent.hint = input.hint
        // layout
        view.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onActionListener?.onPriceViewClick(v)
            }
        })
        return view
    }

    private fun addInputViews(inputList: List<ConditionalInputData>) {
        inputList.forEach { input ->
            var view: View? = null
            // Unknown type strings match no branch, so the input gets no row. The same happens to
            // option-based types with a null or empty option list.
            when (input.type) {
                ConditionalInputData.InputType.ShopName.type -> {
                    view = createShopNameView(input)
                    shopNameView = view
                    bindTextWatcher(
                        view?.findViewById(R.id.shop_name_et),
                        "text",
                        AppUserOperateData.ActionType.Shop
                    )
                }

                ConditionalInputData.InputType.Location.type -> {
                    view = createLocationView(input)
                    locationView = view
                }

                ConditionalInputData.InputType.Location2.type -> {
                    view = createLocation2View(input)
                    locationView = view
                }

                ConditionalInputData.InputType.LocationWor.type -> {
                    view = createLocationWorView(input)
                    locationView = view
                }

                ConditionalInputData.InputType.Region.type -> {
                    view = createRegionView(input)
                    regionView = view
                }

                ConditionalInputData.InputType.Industry.type,
                ConditionalInputData.InputType.Industry2.type -> {
                    view = createIndustryView(input)
                    industryView = view
                }

                ConditionalInputData.InputType.PriceRange.type -> {
                    view = createPriceView(input)
                    priceView = view
                }

                ConditionalInputData.InputType.BusinessPref.type -> {
                    val optionList = input.selectOptionList
                    if (!optionList.isNullOrEmpty()) {
                        view = createOptionView(input, 2)
                        businessPrefView = view
                    }
                }

                ConditionalInputData.InputType.CompetitionPref.type -> {
                    val optionList = input.selectOptionList
                    if (!optionList.isNullOrEmpty()) {
                        view = createOptionView(input, 2)
                        competitionPrefView = view
                    }
                }

                ConditionalInputData.InputType.Customer.type -> {
                    view = createCustomerView(input)
                    customerView = view
                }

                ConditionalInputData.InputType.AvoidCompetition.type -> {
                    view = createAvoidCompetitionView(input)
                    avoidCompetitionView = view
                }

                ConditionalInputData.InputType.Range.type,
                ConditionalInputData.InputType.Range2.type -> {
                    val optionList = input.selectOptionList
                    if (!optionList.isNullOrEmpty()) {
                        // The span count equals the number of options, so all options sit on one
                        // row. For example, four options give a four-column grid.
                        view = createOptionView(input, input.selectOptionList?.size ?: 0)
                        radiusView = view
                    }
                }
            }
            // The tag must be set before the row is added, because the public *InputData getters
            // and setLocationRadius read the input back from it.
            if (view != null) {
                view.tag = input
                binding.leftLayout.addView(view)
            }
        }
    }

    fun setLocationRadius(radiusInKm: Double) {
        // This does nothing until a location row exists. The new value goes into maxRadius, and
        // applyRadiusProgress then moves the seek bar and updates radius. In layouts with no view
        // of that id, findViewById returns null and only the radius changes.
        locationView ?: return
        val locationInputData = locationInputData ?: return
        locationInputData.maxRadius = radiusInKm
        val seekBar = locationView?.findViewById<SeekBar>(R.id.if_seek_bar)
        applyRadiusProgress(seekBar, locationInputData)
    }

    fun setAddUserOperateMethod(addUserOperate: kotlin.Function1<AppUserOperateData, Unit>) {
        this.addUserOperate = addUserOperate
    }

    fun setDefaultLocationText(text: String) {
        // The text is shown as-is, with no prefix, suffix or styling.
        locationView?.apply {
            findViewById<TextView>(R.id.if_tv_location).text = text
        }
    }

    fun setLocationText(text: String) {
        locationView?.apply {
            val input = locationInputData
            // The bold span covers only the inserted text. With a prefix of length 2 and text
            // "Park", the span is [2, 6). The fallback strings apply only when there is no
            // location input at all.
            val prefix = input?.prefix ?: "以 "
            val msg = prefix + text + (input?.prefix ?: " 为中心")
            val view: TextView = findViewById(R.id.if_tv_location)
            val spannableTitle = SpannableString(msg)
            val titleAppearance = TextAppearanceSpan(
                null, Typeface.BOLD, DensityUtils.spToPx(context, 14), ColorStateList.valueOf(Color.parseColor(
                    "#FF333333"
                )), null
            )
            spannableTitle.setSpan(titleAppearance, prefix.length, prefix.length + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = spannableTitle
        }
    }

    fun setRegionText(text: String) {
        regionView?.apply {
            // The prefix and suffix come from locationInputData, exactly as in setLocationText.
            // The styled text is written into the region row's location TextView.
            val input = locationInputData
            val prefix = input?.prefix ?: "以 "
            val msg = prefix + text + (input?.prefix ?: " 为中心")
            val view: TextView = findViewById(R.id.if_tv_location)
            val spannableTitle = SpannableString(msg)
            val titleAppearance = TextAppearanceSpan(
                null, Typeface.BOLD, DensityUtils.spToPx(context, 14), ColorStateList.valueOf(Color.parseColor(
                    "#FF333333"
                )), null
            )
            spannableTitle.setSpan(titleAppearance, prefix.length, prefix.length + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = spannableTitle
        }
    }

    fun setOnActionListener(onActionListener: OnActionListener?) {
        this.onActionListener = onActionListener
    }

    private fun bindTitleAndDesc(
        titleView: TextView, descView: TextView?, input: ConditionalInputData
    ) {
        titleView.text = input.title
        // The title is always set. A null descView skips the description, and an empty description
        // is INVISIBLE, so the row keeps its space.
        descView ?: return
        if (input.desc.isNullOrEmpty()) {
            descView.visibility = View.INVISIBLE
        } else {
            descView.isVisible = true
            descView.text = input.desc
        }
    }

    private fun setupSingleOptionList(
        input: ConditionalInputData,
        recyclerView: RecyclerView,
        list: List<ConditionalInputKeyValueData>?,
        spanCount: Int
    ) {

        // A null or empty list hides the RecyclerView and leaves it with no adapter, so no click
        // can be recorded for it.
        if (list.isNullOrEmpty()) {
            recyclerView.isVisible = false
            return
        }
        recyclerView.tag = input
        recyclerView.isVisible = true
        val adapter = SkuConditionalInputSingleOptionAdapter()
        // A click stores the position as the selection and records a pop operation with the
        // selected item as JSON, plus a timestamp. For Range2 the radius comes from the selected
        // item's id. An id that is not numeric gives null, which updateRadius reports as
        // Radius.One.
        adapter.setOnItemClickListener(ItemClickWrapper { _, _, pos ->
            adapter.selectedPosition = pos
            addUserOperate?.invoke(
                AppUserOperateData(
                    AppUserOperateData.PageType.Pop.type,
                    input.type ?: "",
                    JsonHelper.instance.toJsonSafely(
                        adapter.getSelectedItem()
                    ),
                    System.currentTimeMillis()
                )
            )
            if (input.type == ConditionalInputData.InputType.Range2.type) {
                // The selected option's id holds the radius
                val radius = adapter.getSelectedItem()?.id?.toDoubleOrNull()
                updateRadius(input, radius)
            }
        })
        // Data is added before the adapter is attached, so the first layout already shows every
        // option.
        adapter.data.addAll(list)
        val gap = AppHelper.getDimenPx(8)
        val layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        // A decoration is added on every call. The spacing uses 8 from AppHelper.getDimenPx.
        recyclerView.addItemDecoration(GridSpacingItemDecoration2(spanCount, gap))
    }

    private fun setColoredTitle(
        titleTextView: TextView, title: String?, desc: String?, titleSizeInSp: Int
    ) {
        // With no title the desc is dropped, and the TextView gets the null or empty title
        // unchanged.
        if (title.isNullOrEmpty()) {
            titleTextView.text = title
            return
        }
        val content = buildTitleSpan(title, desc ?: "", titleSizeInSp)
        titleTextView.text = content
    }

    private fun setInputMultiTagListData(recyclerView: RecyclerView) {
        val adapter = BrandIntroV3ConditionalInputMultiTagAdapter()
        // Removing the item animator turns off add, remove and change animations when tags are
        // deleted or added.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        val layoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GridSpacingItemDecoration2(3, AppHelper.getDimenPx(5)))
    }

    private fun updateRadius(input: ConditionalInputData, newRadius: Double?) {
        // The listener fires only on a real change, so reapplying the same radius does not call it
        // again. A null radius is stored as null but reported as Radius.One.
        if (input.radius != newRadius) {
            input.radius = newRadius
            onActionListener?.onRadiusChanged(newRadius ?: Radius.One.value)
        }
    }

    private fun applyRadiusProgress(seekBar: SeekBar?, input: ConditionalInputData) {
        // A null maxRadius counts as Radius.One. Any value other than the three named ones maps to
        // progress 100, so a custom radius shows as the far end while the exact value is still
        // stored and reported.
        val lastRadius = input.maxRadius ?: Radius.One.value
        val lastProgress: Int
        when (lastRadius) {
            Radius.HalfOfOne.value -> {
                lastProgress = 0
            }

            Radius.One.value -> {
                lastProgress = 33
            }

            Radius.Two.value -> {
                lastProgress = 66
            }

            else -> {
                lastProgress = 100
            }
        }
        seekBar?.progress = lastProgress
        updateRadius(input, lastRadius)
    }

    fun bindData(data: SkuFillInfoPageInputData) {
        // An empty or null input list hides this whole view and adds no rows. Any exception while
        // building rows is caught and reported, not rethrown, so a partly built form can remain on
        // screen.
        runCatching {
            pageData = data

            val inputList = data.inputList
            if (inputList.isNullOrEmpty()) {
                isVisible = false
                return@runCatching
            }
            // The title is looked up only after the list check, so a hidden form never has its
            // title set.
            findViewById<TextView>(R.id.tv_title).text = data.pageTitle
            addInputViews(inputList)
        }.onFailure {
            ErrorReporter.reportError(Throwable("BrandIntroSpecDialogConditionInputView bindData error", it))
        }
    }
}
