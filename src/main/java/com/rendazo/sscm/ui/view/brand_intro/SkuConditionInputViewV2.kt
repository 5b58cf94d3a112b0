/*
 * Builds a vertical form of condition-input rows from a page description and reports the user's
 * actions outward. bindData stores the page data, sets the page title and passes the input list to
 * bindInputList. bindInputList sends each item, by its type, to a create*View builder, tags the
 * built row with its ConditionalInputData and appends it to binding.layoutFirst. Rows whose value
 * is picked elsewhere forward clicks through ActionListener, while option taps and shop-name edits
 * are logged through the addUserOperate callback. The view fields filled during binding back the
 * get*View and get*InputData accessors and the setLocationText, setRegionText and
 * setAvoidBrandText updates, so those calls only take effect after bindData has built the matching
 * row.
 */
package com.rendazo.sscm.ui.view.brand_intro

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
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
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingBinding3
import app.common.ui.DialogHelper
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.dpToPx
import utils.DensityUtils
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.data.AppUserOperateData
import com.rendazo.android.common.data.ConditionalInputData
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.SkuFillInfoPageInputData
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV3ConditionalInputMultiTagAdapter
import com.rendazo.sscm.ui.adapter.sku.SkuConditionalInputMultiOptionAdapterV2
import com.rendazo.sscm.ui.adapter.sku.SkuConditionalInputSingleOptionAdapterV2
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration2
import listener.OnItemClickListener2
import listener.ViewClickListener

/**
 * Hosts the inflated form layout as its only direct child. Every row is added into
 * binding.layoutFirst rather than into this FrameLayout itself.
 */
class SkuConditionInputViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Callbacks for rows whose value is chosen outside this view. The host writes the result back
     * afterwards, for example through setLocationText, setRegionText or setAvoidBrandText. Nothing
     * is delivered until setOnActionListener supplies an implementation.
     */
    interface ActionListener {

        fun onIndustryViewClick(view: View)
        fun onPrefBrand2ViewClick(view: View)
        /**
         * The avoid-brand row always passes isClear as false, because the whole row is its only
         * click target.
         */
        fun onAvoidBrand2ViewClick(view: View, isClear: Boolean)

        fun onPriceViewClick(view: View)

        /**
         * Raised from the brand section of the customer row: true from the brand no-select text
         * and false from the brand selection flow. The tapped child view is passed.
         */
        fun onBrandPrefClickViewClick(view: View, isClear: Boolean)

        /**
         * isClear is true for the tv_no_select text, which passes the tapped view, and false for
         * the flow_not_select area, which passes this whole form view instead.
         */
        fun onAvoidCompetitionViewClick(view: View, isClear: Boolean)

        /**
         * Receives the value that applyRadius stored, with Radius.One substituted when that value
         * is null.
         */
        fun onRadiusChanged(value: Double)

        fun onLocationViewClick(view: View)

        /**
         * Fired by the LocationWor row after it has already emptied its own location text.
         */
        fun onLocationCleanClick(view: View)

        fun onRegionViewClick(view: View)

        fun onConsumptionLevelViewClick(view: View)

    }


    /**
     * Sink for user-operation records. It stays null until setAddUserOperateMethod is called, and
     * any events raised before then are dropped.
     */
    private var addUserOperate: ((AppUserOperateData) -> Unit)? = null

    /**
     * Inflated without a parent and attached in init at match-parent size. Its layoutFirst
     * container receives every row that bindInputList builds.
     */
    private val binding = LoadingBinding3.inflate(LayoutInflater.from(context))

    /**
     * Kept from the last bindData call. setRegionText reads its goodsId to choose between plain
     * and styled region text.
     */
    private var pageData: SkuFillInfoPageInputData? = null

    /**
     * Each field below holds the last row built for one input kind. A later item of the same kind
     * overwrites the field, and a kind absent from the list leaves its field null.
     */
    internal var shopNameView: View? = null
    /**
     * Set by both Location and LocationWor items, so whichever of them comes later in the list is
     * kept.
     */
    internal var locationView: View? = null
    private var regionView: View? = null
    /**
     * Shared by the Industry, Industry2 and Industry3 types.
     */
    internal var industryView: View? = null
    internal var prefIndustryView: View? = null
    internal var priceView: View? = null
    internal var businessPrefView: View? = null
    internal var competitionPrefView: View? = null
    internal var customerView: View? = null
    internal var avoidCompetitionView: View? = null
    /**
     * Set for Range and Range2 items, and only when they have options; getRadiusData reads this
     * row's tag.
     */
    internal var radiusView: View? = null
    internal var consumptionLevelView: View? = null

    internal var aoiTypeView: View? = null

    internal var prefBrand2View: View? = null

    /**
     * Also the target of setAvoidBrandText, which does nothing while this is null.
     */
    private var avoidBrand2View: View? = null

    private var actionListener: ActionListener? = null

    init {
        addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Fills a grid of single-choice options and logs each choice through addUserOperate. A null or
     * empty list hides the RecyclerView and leaves it without an adapter. Otherwise the
     * RecyclerView is tagged with its owning ConditionalInputData, so getInputDataByView can map
     * the grid back to its input item.
     */
    private fun setupSingleOptionList(
        keyValueData: ConditionalInputData,
        rv: RecyclerView,
        list: List<ConditionalInputKeyValueData>?,
        spanCount: Int
    ) {
        if (list.isNullOrEmpty()) {
            rv.isVisible = false
            return
        }
        rv.tag = keyValueData
        rv.isVisible = true
        val mAdapter = SkuConditionalInputSingleOptionAdapterV2()
        // The selection is updated before the record is built, so getSelectedItem already returns
        // the tapped option. The record holds the pop page type, the input's type (empty when
        // null), the selected item as JSON and the current time.
        mAdapter.setOnItemClickListener(OnItemClickListener2 { adapter, view, position ->
            mAdapter.setSelectedPosition(position)
            addUserOperate?.invoke(
                AppUserOperateData(
                    AppUserOperateData.PageType.Pop.type,
                    keyValueData.type.orEmpty(),
                    JsonHelper.toJsonSafely(mAdapter.getSelectedItem()),
                    System.currentTimeMillis()
                )
            )
        })
        // Items are added before the adapter is attached, so the first layout pass already shows
        // every option.
        mAdapter.data.addAll(list)
        // 8dp gap between cells. The decoration gets the same span count as the layout manager so
        // its spacing matches the grid's columns.
        val spacing = dpToPx(8)
        val layoutManager = GridLayoutManager(context, spanCount)
        rv.adapter = mAdapter
        rv.layoutManager = layoutManager
        rv.addItemDecoration(GridSpacingItemDecoration2(spanCount, spacing))
    }

    /**
     * A null or empty title is written as it is and desc is dropped. Otherwise the text becomes
     * title followed by desc, and only the title part is styled, as described in buildStyledTitle.
     */
    private fun setStyledTitle(
        titleTextView: TextView,
        title: String?,
        desc: String?,
        titleSizeInSp: Int
    ) {
        if (title.isNullOrEmpty()) {
            titleTextView.text = title
            return
        }

        titleTextView.text = buildStyledTitle(title, desc.orEmpty(), titleSizeInSp)
    }


    /**
     * Always writes the title. The description view is shown only when data.desc has text and is
     * hidden otherwise. Passing null for descView skips the description, as the customer row's
     * sex, age and feature sub-sections do.
     */
    private fun bindTitleAndDesc(
        titleView: TextView,
        descView: TextView?,
        data: ConditionalInputData
    ) {
        titleView.text = data.title
        descView?.run {
            if (data.desc.isNullOrEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                text = data.desc
            }
        }
    }

    /**
     * Writes the chosen avoid-brand text into the avoid-brand row's option field, and does nothing
     * if no AvoidCompetition2 item was bound. A null string empties the field, so the hint set at
     * creation shows again. hasBrandSelected does not affect the result.
     */
    fun setAvoidBrandText(hasBrandSelected: Boolean, displayAvoidBrandStr: String? = null) {
        avoidBrand2View?.let {
            it.findViewById<TextView>(R.id.tvOption).text = displayAvoidBrandStr
        }
    }


    /**
     * Joins title and desc and applies a bold, dark, titleSizeInSp span to the title only.
     * Example: title "Title" and desc " note" give "Title note", with the span over indices 0
     * until 5, so the desc keeps the TextView's own style.
     */
    private fun buildStyledTitle(
        title: String,
        desc: String,
        titleSizeInSp: Int
    ): SpannableString {
        val titleLength = title.length
        val spannableString = SpannableString(title + desc)
        val titleStyleSpan = TextAppearanceSpan(
            null,
            Typeface.BOLD,
            DensityUtils.spToPx(context, titleSizeInSp),
            ColorStateList.valueOf("#FF333333".toColorInt()),
            null
        )
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the title from taking on the
        // span.
        spannableString.setSpan(titleStyleSpan, 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Logs the full current text after every edit as a pop-page record whose pair is keyed by tag.
     * A null EditText means no watcher is attached. Because the watcher fires on each change,
     * typing five characters sends five records, each holding the text so far.
     */
    private fun bindShopNameWatcher(
        editText: EditText?,
        tag: String,
        actionType: AppUserOperateData.ActionType
    ) {
        editText ?: return
        // A null Editable is recorded as an empty string.
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                addUserOperate?.invoke(
                    AppUserOperateData.createPop(
                        actionType,
                        tag to (s?.toString() ?: "")
                    )
                )
            }
        })
    }


    /**
     * Row for the AvoidCompetition2 type. A click anywhere on the row reports the row view itself,
     * with isClear false. Its option text starts empty with data.hint and is filled later through
     * setAvoidBrandText.
     */
    private fun createAvoidBrandView(data: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_3, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvInfo = view.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_desc)
        bindTitleAndDesc(tvTitle, tvInfo, data)
        view.findViewById<TextView>(R.id.tvOption).apply {
            hint = data.hint
        }
        view.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onAvoidBrand2ViewClick(view, false)
            }
        })
        return view
    }


    /**
     * Shows buttonText in the option field and the hint in the no-select text. The four-column
     * single-option grid is built and tagged, then hidden, so the row's visible controls are its
     * two click targets.
     */
    private fun createAvoidCompetitionView(data: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_6, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvInfo = view.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_desc)
        bindTitleAndDesc(tvTitle, tvInfo, data)
        view.findViewById<TextView>(R.id.tvOption).text = data.buttonText
        view.findViewById<TextView>(R.id.tv_no_select).text = data.hint
        val rvAvoidCompetition = view.findViewById<RecyclerView>(R.id.rv_distance)
        setupSingleOptionList(data, rvAvoidCompetition, data.selectOptionList, 4)
        // Hides the grid even after setupSingleOptionList made it visible; its adapter and tag
        // stay attached.
        view.findViewById<View>(R.id.rv_distance).isVisible = false
        view.findViewById<View>(R.id.flow_not_select).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onAvoidCompetitionViewClick(this@SkuConditionInputViewV2, false)
            }
        })
        view.findViewById<View>(R.id.tv_no_select).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onAvoidCompetitionViewClick(v, true)
            }
        })
        return view
    }


    /**
     * A click on the whole row asks the host for a consumption level. When both tipsTitle and
     * tipsDesc have text, taps on the title and on the info icon open the tips dialog instead. If
     * either is missing, those two views get no listener of their own.
     */
    private fun createConsumptionLevelView(data: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_7, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvInfo = view.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_desc)
        bindTitleAndDesc(tvTitle, tvInfo, data)
        view.findViewById<TextView>(R.id.tvConsumptionLevelOption).apply {
            hint = data.hint
        }
        view.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onConsumptionLevelViewClick(v)
            }
        })
        if (!data.tipsTitle.isNullOrEmpty() && !data.tipsDesc.isNullOrEmpty()) {
            val tipsListener = OnClickListener { v ->
                showTipsDialog(data, v)
            }
            view.findViewById<View>(R.id.tv_title).setOnClickListener(tipsListener)
            view.findViewById<View>(R.id.ivInfo).setOnClickListener(tipsListener)
        }
        return view
    }


    /**
     * Builds and shows an info dialog from the item's tips title and description, using this
     * view's context.
     */
    private fun showTipsDialog(data: ConditionalInputData, v: View) {
        DialogHelper.createInfoDialog(
            context,
            data.tipsTitle,
            data.tipsDesc
        ).show()
    }

    /**
     * Builds the composite customer row from data.child. Each child is matched by type, stored
     * back on the parent as sex, age, feature or brand so that readers of getCustomerInputData can
     * reach it, and bound to its own sub-section. Children of any other type are ignored. Feature
     * and Brand sections become visible only when such a child exists, while the Sex and Age grids
     * are hidden by setupSingleOptionList when they have no options.
     */
    private fun createCustomerView(data: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_brand_intro_condition_input_8, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvInfo = view.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_desc)
        bindTitleAndDesc(tvTitle, tvInfo, data)
        // A null child list leaves the row with only its title and description.
        data.child?.forEach {
            when (it.type) {
                ConditionalInputData.InputType.Sex.type -> {
                    data.sex = it
                    val tvSubTitle = view.findViewById<TextView>(R.id.tv_sex_title)
                    bindTitleAndDesc(tvSubTitle, null, it)
                    val rvSex = view.findViewById<RecyclerView>(R.id.rv_sex)
                    // Three columns each for sex and age, and each grid is tagged with its own
                    // child item rather than the parent.
                    setupSingleOptionList(it, rvSex, it.selectOptionList, 3)
                }

                ConditionalInputData.InputType.Age.type -> {
                    data.age = it
                    val tvAgeTitle = view.findViewById<TextView>(R.id.tv_age_title)
                    bindTitleAndDesc(tvAgeTitle, null, it)
                    val rvAge = view.findViewById<RecyclerView>(R.id.rv_age)
                    setupSingleOptionList(it, rvAge, it.selectOptionList, 3)
                }

                ConditionalInputData.InputType.Feature.type -> {
                    data.feature = it
                    view.findViewById<View>(R.id.layoutConsumptionPreference).isVisible = true
                    val tvConsumptionPreferenceTitle = view.findViewById<TextView>(R.id.tv_portrait_title)
                    bindTitleAndDesc(tvConsumptionPreferenceTitle, null, it)
                    view.findViewById<TextView>(R.id.tvConsumptionPreferenceSubTitle).text =
                        it.hint
                    view.findViewById<TextView>(R.id.tvConsumptionPreferenceOption).text =
                        it.buttonText
                    // The tag grid gets an empty adapter and a three-column layout; no items are
                    // added to it here.
                    view.findViewById<RecyclerView>(R.id.rv_portrait).apply {
                        setInputMultiTagListData(this)
                    }
                }

                ConditionalInputData.InputType.Brand.type -> {
                    data.brand = it
                    view.findViewById<View>(R.id.layoutBrandPreference).isVisible = true
                    val tvBrandPreferenceTitle = view.findViewById<TextView>(R.id.tv_brand_pref_title)
                    // The brand section alone sends its description to tvBrandPreferenceTip; the
                    // other sub-sections pass null.
                    bindTitleAndDesc(tvBrandPreferenceTitle, view.findViewById(R.id.tvBrandPreferenceTip), it)
                    view.findViewById<TextView>(R.id.tv_brand_pref_no_select).text =
                        it.hint
                    view.findViewById<TextView>(R.id.tvBrandPreferenceOption)
                        .apply {
                            text = it.buttonText
                        }
                    view.findViewById<View>(R.id.tv_brand_pref_no_select).setOnClickListener(
                        object : ViewClickListener {
                            override fun onViewClick(v: View) {
                                actionListener?.onBrandPrefClickViewClick(v, true)
                            }
                        })
                    view.findViewById<View>(R.id.flow_brand_pref_select).setOnClickListener(
                        object : ViewClickListener {
                            override fun onViewClick(v: View) {
                                actionListener?.onBrandPrefClickViewClick(v, false)
                            }
                        })
                }
            }
        }
        return view
    }

    /**
     * Used for all three industry types. A row click passes the tapped row to onIndustryViewClick,
     * and no description view is bound.
     */
    private fun createIndustryView(data: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_9, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        bindTitleAndDesc(tvTitle, null, data)
        view.findViewById<TextView>(R.id.tvIndustryOption).hint = data.hint
        view.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onIndustryViewClick(v)
            }
        })
        return view
    }


    /**
     * Inflated against this view without attaching it, so the root keeps its layout parameters.
     * Only the title and hint are set here; bindShopNameWatcher observes the edits.
     */
    private fun createShopNameView(data: ConditionalInputData): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_1, this, false)
        view.findViewById<TextView>(R.id.tv_title).text = data.title
        view.findViewById<EditText>(R.id.etShopName).hint = data.hint
        return view
    }


    /**
     * Appends one row per supported item, so the list order is the on-screen order. Unknown types
     * produce no row, and neither do BusinessPref, CompetitionPref, Range or Range2 items without
     * options; their fields are left as they were. Rows are only appended here: nothing clears
     * layoutFirst first, so each call adds to the rows of earlier calls.
     */
    private fun bindInputList(list: List<ConditionalInputData>) {
        list.forEach { data ->
            var currentView: View? = null
            when (data.type) {
                ConditionalInputData.InputType.ShopName.type -> {
                    currentView = createShopNameView(data).apply {
                        shopNameView = this
                    }
                    // Uses the key "text" with the Shop action type, so each record carries the
                    // field's current text under that key.
                    bindShopNameWatcher(
                        currentView.findViewById(R.id.etShopName),
                        "text",
                        AppUserOperateData.ActionType.Shop
                    )
                }

                ConditionalInputData.InputType.Location.type -> {
                    currentView = createLocationView(data).apply {
                        locationView = this
                    }
                }

                ConditionalInputData.InputType.LocationWor.type -> {
                    currentView = createLocationWorView(data).apply {
                        locationView = this
                    }
                }

                ConditionalInputData.InputType.Region.type -> {
                    currentView = createRegionView(data).apply {
                        regionView = this
                    }
                }


                ConditionalInputData.InputType.Industry.type,
                ConditionalInputData.InputType.Industry2.type,
                ConditionalInputData.InputType.Industry3.type -> {
                    currentView = createIndustryView(data).apply {
                        industryView = this
                    }
                }

                ConditionalInputData.InputType.PrefIndustry.type -> {
                    currentView = createPrefIndustryView(data).apply {
                        prefIndustryView = this
                    }
                }

                ConditionalInputData.InputType.PriceRange.type -> {
                    currentView = createPriceView(data).apply {
                        priceView = this
                    }
                }

                ConditionalInputData.InputType.BusinessPref.type -> {
                    if (!data.selectOptionList.isNullOrEmpty()) {
                        // A fixed two columns, unlike Range rows, which use one column per option.
                        currentView = createRangeOptionView(data,2).apply {
                            businessPrefView = this
                        }
                    }
                }

                ConditionalInputData.InputType.CompetitionPref.type -> {
                    if (!data.selectOptionList.isNullOrEmpty()) {
                        currentView = createRangeOptionView(data,2).apply {
                            competitionPrefView = this
                        }
                    }
                }

                ConditionalInputData.InputType.Customer.type -> {
                    currentView = createCustomerView(data).apply {
                        customerView = this
                    }
                }

                ConditionalInputData.InputType.AvoidCompetition.type -> {
                    currentView = createAvoidCompetitionView(data).apply {
                        avoidCompetitionView = this
                    }
                }
                ConditionalInputData.InputType.Range.type,
                ConditionalInputData.InputType.Range2.type -> {
                    if (!data.selectOptionList.isNullOrEmpty()) {
                        // One column per option, so all options sit on a single row; four options
                        // give a four-column grid.
                        currentView = createRangeOptionView(data, data.selectOptionList?.size ?: 0).apply {
                            radiusView = this
                        }
                    }
                }

                ConditionalInputData.InputType.AoiType.type -> {
                    // A multi-select grid with four columns, whose taps toggle selection in place.
                    currentView = createAoiTypeView(data, 4).apply {
                        aoiTypeView = this
                    }
                }

                ConditionalInputData.InputType.ConsumeGrade.type -> {
                    currentView = createConsumptionLevelView(data).apply {
                        consumptionLevelView = this
                    }
                }

                // Only the preferred-brand view assigned below gets the data tag and the
                // prefBrand2View field; the header view added first stays untagged.
                ConditionalInputData.InputType.Brand2.type -> {
                    // An extra layout is added in front of the preferred brand item
                    currentView = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_10, this, false)
                    binding.layoutFirst.addView(currentView)

                    currentView = createPrefBrand2View(data).apply {
                        prefBrand2View = this
                    }
                }

                ConditionalInputData.InputType.AvoidCompetition2.type -> {
                    currentView = createAvoidBrandView(data).apply {
                        avoidBrand2View = this
                    }
                }
            }
            // The tag is set only after the row is built, so the create* helpers never read their
            // own row's tag. setupSingleOptionList and setupMultiOptionList tag their inner
            // RecyclerViews separately.
            currentView?.tag = data
            if (currentView != null) {
                binding.layoutFirst.addView(currentView)
            }
        }
    }


    /**
     * A tap on the info area asks the host to pick a location. The chosen place is shown later in
     * tvOptionLocation by setLocationText.
     */
    private fun createLocationView(data: ConditionalInputData): View {
        val lLayout = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_2, this, false)
        lLayout.findViewById<View>(R.id.fl_location_info)
            .setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    actionListener?.onLocationViewClick(v)
                }
            })
        lLayout.findViewById<TextView>(R.id.tvOptionLocation).hint = data.hint
        lLayout.findViewById<TextView>(R.id.tv_title).text = data.title
        return lLayout
    }

    /**
     * A location row variant that adds a clear button and a radius section. The clear button
     * empties tvOptionLocation before notifying the host, so the hint returns even when no
     * listener is set. The radius description is styled at 13sp through setStyledTitle.
     */
    private fun createLocationWorView(data: ConditionalInputData): View {
        val lLayout = LayoutInflater.from(context).inflate(R.layout.view_opt_3_condition_input_2, this, false)
        lLayout.findViewById<View>(R.id.cl_location_info)
            .setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    actionListener?.onLocationViewClick(v)
                }
            })
        lLayout.findViewById<TextView>(R.id.tvOptionLocation).hint = data.hint
        lLayout.findViewById<TextView>(R.id.tv_title).text = data.title
        lLayout.findViewById<TextView>(R.id.tvCleanLocation).apply {
            text = data.buttonText
            setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    lLayout.findViewById<TextView>(R.id.tvOptionLocation).text = ""
                    actionListener?.onLocationCleanClick(v)
                }
            })
        }

        lLayout.findViewById<TextView>(R.id.tvRadiusTitle).text = data.radiusTitle
        val tvRadiusInfo = lLayout.findViewById<TextView>(R.id.tv_radius_desc)
        setStyledTitle(tvRadiusInfo, data.radiusDesc, data.radiusHint, 13)
        // With a null SeekBar only the radius value is applied. onRadiusChanged can fire here,
        // during binding, when the stored radius differs from maxRadius.
        bindRadiusSeekBar(null, data)
        return lLayout
    }

    /**
     * Builds a multi-select grid using the given column count. Its RecyclerView is tagged with
     * data, so selections are read from data.selectOptionList after the user toggles them.
     */
    private fun createAoiTypeView(data: ConditionalInputData, spanCount: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_13, this, false)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        bindTitleAndDesc(tvTitle, view.findViewById(com.qiyukf.unicorn.R.id.tv_desc), data)
        val rvAoiType = view.findViewById<RecyclerView>(R.id.recycler_view)
        setupMultiOptionList(data, rvAoiType, data.selectOptionList, spanCount)
        return view
    }

    /**
     * A row click passes the tapped row to onPrefBrand2ViewClick. The hint shows until the host
     * writes a selection into tvPrefBrandOption.
     */
    private fun createPrefBrand2View(data: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_11, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvInfo = view.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_desc)
        bindTitleAndDesc(tvTitle, tvInfo, data)
        view.findViewById<TextView>(R.id.tvPrefBrandOption).apply {
            hint = data.hint
        }
        view.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onPrefBrand2ViewClick(v)
            }
        })
        return view
    }

    /**
     * Setting itemAnimator to null turns off change animations when items update. The grid has
     * three columns with 5dp spacing.
     */
    private fun setInputMultiTagListData(view: RecyclerView) {
        val adapter = BrandIntroV3ConditionalInputMultiTagAdapter()
        view.itemAnimator = null
        view.adapter = adapter
        view.layoutManager = GridLayoutManager(context, 3)
        view.addItemDecoration(GridSpacingItemDecoration2(3, dpToPx(5)))
    }


    /**
     * Shares onIndustryViewClick with the industry row, so the host tells the two apart by the
     * view it receives, for example by comparing it with getPrefIndustryView.
     */
    private fun createPrefIndustryView(data: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_12, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvInfo = view.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_desc)
        bindTitleAndDesc(tvTitle, tvInfo, data)
        view.findViewById<TextView>(R.id.tvIndustryOption).hint = data.hint

        view.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onIndustryViewClick(v)
            }
        })
        return view
    }


    /**
     * Only the title and hint are bound, with no description. A row click goes to
     * onPriceViewClick.
     */
    private fun createPriceView(data: ConditionalInputData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_14, null)
        view.findViewById<TextView>(R.id.tv_title).text = data.title
        view.findViewById<TextView>(R.id.tvPriceOption).hint = data.hint
        view.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onPriceViewClick(v)
            }
        })
        return view
    }


    /**
     * Reuses the location layout, so setRegionText writes into the same tvOptionLocation id. The
     * click goes to onRegionViewClick instead.
     */
    private fun createRegionView(data: ConditionalInputData): View {
        val lLayout = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_2, this, false)
        lLayout.findViewById<View>(R.id.fl_location_info)
            .setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    actionListener?.onRegionViewClick(v)
                }
            })
        lLayout.findViewById<TextView>(R.id.tvOptionLocation).hint = data.hint
        lLayout.findViewById<TextView>(R.id.tv_title).text = data.title
        return lLayout
    }

    /**
     * spanCount sets the grid's column count: 2 for the business and competition preferences, the
     * option count for Range rows.
     */
    private fun createRangeOptionView(data: ConditionalInputData, spanCount: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sku_condition_input_15, this, false)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        bindTitleAndDesc(tvTitle, view.findViewById(com.qiyukf.unicorn.R.id.tv_desc), data)
        val rvRadius = view.findViewById<RecyclerView>(R.id.recycler_view)
        setupSingleOptionList(data, rvRadius, data.selectOptionList, spanCount)
        return view
    }


    /**
     * Stores and reports only real changes; calling with the current value does nothing. Example:
     * with radius null and value Radius.Two, Two is stored and reported, and a second identical
     * call is silent. A null value clears the stored radius but reports Radius.One.
     */
    private fun applyRadius(data: ConditionalInputData, value: Double?) {
        if (data.radius != value) {
            data.radius = value
            actionListener?.onRadiusChanged(value ?: PoiData.Companion.Radius.One.value)
        }
    }


    /**
     * Maps maxRadius, defaulting to Radius.One, to a progress step: HalfOfOne gives 0, One 33, Two
     * 66, and any other value 100. It then applies that same value as the current radius. Matching
     * uses equality, so a maxRadius that is not exactly one of the three constants maps to 100.
     */
    private fun bindRadiusSeekBar(seekBar: SeekBar?, data: ConditionalInputData) {
        val radiusValue = data.maxRadius ?: PoiData.Companion.Radius.One.value
        val progress = when (radiusValue) {
            PoiData.Companion.Radius.HalfOfOne.value -> 0
            PoiData.Companion.Radius.One.value -> 33
            PoiData.Companion.Radius.Two.value -> 66
            else -> 100
        }
        seekBar?.progress = progress
        applyRadius(data, radiusValue)

    }


    /**
     * Unlike the single-choice grid, each tap flips only the tapped item's own selected flag, so
     * several options can be on at once, and no user-operation record is sent. A null flag counts
     * as unselected and becomes true on the first tap. Empty or null lists hide the RecyclerView.
     */
    private fun setupMultiOptionList(
        keyValueData: ConditionalInputData,
        rv: RecyclerView,
        list: List<ConditionalInputKeyValueData>?,
        spanCount: Int
    ) {
        if (list.isNullOrEmpty()) {
            rv.isVisible = false
            return
        }
        rv.tag = keyValueData
        rv.isVisible = true
        val mAdapter = SkuConditionalInputMultiOptionAdapterV2()
        mAdapter.setOnItemClickListener(OnItemClickListener2 { adapter, _, position ->
            val childAtPos = mAdapter.getItem(position)
            if (childAtPos != null) {
                childAtPos.selected = childAtPos.selected?.not() ?: true
                // Only the tapped cell is rebound, which keeps the rest of the grid unchanged.
                adapter.notifyItemChanged(position)
            }
        })
        mAdapter.data.addAll(list)
        val spacing = dpToPx(6)
        val layoutManager = GridLayoutManager(context, spanCount)
        rv.adapter = mAdapter
        rv.layoutManager = layoutManager
        rv.addItemDecoration(GridSpacingItemDecoration2(spanCount, spacing))
    }

    /**
     * Each accessor pair below returns one remembered row and the ConditionalInputData in its tag.
     * The data accessor returns null when that row was never built or its tag is not a
     * ConditionalInputData.
     */
    fun getAoiTypeInputData(): ConditionalInputData? {
        return if (aoiTypeView?.tag!=null && aoiTypeView?.tag is ConditionalInputData) aoiTypeView?.tag as ConditionalInputData else null
    }

    fun getAoiTypeView(): View? {
        return aoiTypeView
    }

    fun getAvoidBrand2InputData(): ConditionalInputData? {
        return if (avoidBrand2View?.tag!=null && avoidBrand2View?.tag is ConditionalInputData) avoidBrand2View?.tag as ConditionalInputData else null
    }

    fun getAvoidBrand2View(): View? {
        return avoidBrand2View
    }

    fun getAvoidCompetitionInputData(): ConditionalInputData? {
        return if (avoidCompetitionView?.tag!=null && avoidCompetitionView?.tag is ConditionalInputData) avoidCompetitionView?.tag as ConditionalInputData else null
    }

    fun getAvoidCompetitionView(): View? {
        return avoidCompetitionView
    }

    fun getBusinessPrefInputData(): ConditionalInputData? {
        return if (businessPrefView?.tag!=null && businessPrefView?.tag is ConditionalInputData) businessPrefView?.tag as ConditionalInputData else null
    }

    fun getBusinessPrefView(): View? {
        return businessPrefView
    }

    fun getCompetitionPrefInputData(): ConditionalInputData? {
        return if (competitionPrefView?.tag!=null && competitionPrefView?.tag is ConditionalInputData) competitionPrefView?.tag as ConditionalInputData else null
    }

    fun getCompetitionPrefView(): View? {
        return competitionPrefView
    }

    fun getConsumptionLevelInputData(): ConditionalInputData? {
        return if (consumptionLevelView?.tag!=null && consumptionLevelView?.tag is ConditionalInputData) consumptionLevelView?.tag as ConditionalInputData else null
    }

    fun getConsumptionLevelView(): View? {
        return consumptionLevelView
    }

    fun getCustomerInputData(): ConditionalInputData? {
        return if (customerView?.tag!=null && customerView?.tag is ConditionalInputData) customerView?.tag as ConditionalInputData else null
    }

    fun getCustomerView(): View? {
        return customerView
    }

    fun getIndustryInputData(): ConditionalInputData? {
        return if (industryView?.tag!=null && industryView?.tag is ConditionalInputData) industryView?.tag as ConditionalInputData else null
    }

    fun getIndustryView(): View? {
        return industryView
    }

    /**
     * Returns the data of whichever Location or LocationWor item was bound last.
     */
    fun getLocationInputData(): ConditionalInputData? {
        return if (locationView?.tag!=null && locationView?.tag is ConditionalInputData) locationView?.tag as ConditionalInputData else null
    }

    fun getLocationView(): View? {
        return locationView
    }

    fun getPrefBrand2InputData(): ConditionalInputData? {
        return if (prefBrand2View?.tag!=null && prefBrand2View?.tag is ConditionalInputData) prefBrand2View?.tag as ConditionalInputData else null
    }

    fun getPrefBrand2View(): View? {
        return prefBrand2View
    }

    fun getPrefIndustryInputData(): ConditionalInputData? {
        return if (prefIndustryView?.tag!=null && prefIndustryView?.tag is ConditionalInputData) prefIndustryView?.tag as ConditionalInputData else null
    }

    fun getPrefIndustryView(): View? {
        return prefIndustryView
    }

    fun getPriceInputData(): ConditionalInputData? {
        return if (priceView?.tag!=null && priceView?.tag is ConditionalInputData) priceView?.tag as ConditionalInputData else null
    }

    fun getPriceView(): View? {
        return priceView
    }

    /**
     * Covers both Range and Range2 items, whichever was bound last with options.
     */
    fun getRadiusData(): ConditionalInputData? {
        return if (radiusView?.tag!=null && radiusView?.tag is ConditionalInputData) radiusView?.tag as ConditionalInputData else null
    }

    fun getRadiusView(): View? {
        return radiusView
    }

    fun getRegionInputData(): ConditionalInputData? {
        return if (regionView?.tag!=null && regionView?.tag is ConditionalInputData) regionView?.tag as ConditionalInputData else null
    }

    fun getRegionView(): View? {
        return regionView
    }

    fun getShopNameInputData(): ConditionalInputData? {
        return if (shopNameView?.tag!=null && shopNameView?.tag is ConditionalInputData) shopNameView?.tag as ConditionalInputData else null
    }

    fun getShopNameView(): View? {
        return shopNameView
    }

    /**
     * The callback is read each time an event fires, so it can be set before or after bindData.
     */
    fun setAddUserOperateMethod(addUserOperate: (AppUserOperateData) -> Unit) {
        this.addUserOperate = addUserOperate
    }

    /**
     * A null or empty input list hides this whole view and skips the title. Any Throwable during
     * binding is reported and not rethrown, so rows added before the failure stay on screen.
     */
    fun bindData(data: SkuFillInfoPageInputData) {
        try {
            // Stored before the empty check, so setRegionText sees the latest page even when
            // nothing is shown.
            pageData = data
            val list = data.inputList
            if (list.isNullOrEmpty()) {
                isVisible = false
                return
            }

            // If the layout has no tvPageTitle, the null result throws on the next line and is
            // reported by the catch.
            val tvTitle = findViewById<TextView>(R.id.tvPageTitle)

            tvTitle.text = data.pageTitle
            bindInputList(list)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroSpecDialogConditionInputView bindData error", e))
        }
    }

    /**
     * Works for any row or inner RecyclerView tagged during binding, such as the option grids
     * tagged by setupSingleOptionList.
     */
    fun getInputDataByView(view: View): ConditionalInputData? {
        return if (view.tag != null && view.tag is ConditionalInputData) view.tag as ConditionalInputData else null
    }

    /**
     * Shows prefix + text + suffix, taking both parts from the location item and falling back to
     * built-in defaults when either is null. Only the text part is styled bold, white and 14sp.
     * Example: prefix "A ", text "Park" and suffix " B" give "A Park B", with the span over
     * indices 2 until 6. Does nothing when no location row exists.
     */
    fun setLocationText(text: String) {
        val locationView = locationView ?: return
        val prefix = getLocationInputData()?.prefix ?: "以 "
        val suffix = getLocationInputData()?.suffix ?: " 为中心"
        val tvLocation = locationView.findViewById<TextView>(R.id.tvOptionLocation)
        val spannableString = SpannableString(prefix + text + suffix)
        val addrInvestedStyleSpan = TextAppearanceSpan(
            null,
            Typeface.BOLD,
            DensityUtils.spToPx(locationView.context, 14),
            ColorStateList.valueOf("#FFFFFFFF".toColorInt()),
            null
        )
        spannableString.setSpan(
            addrInvestedStyleSpan,
            prefix.length,
            prefix.length + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvLocation.text = spannableString
    }


    fun setOnActionListener(onActionListener: ActionListener?) {
        this.actionListener = onActionListener
    }


    /**
     * On the commercial-areas recommendation page the text is shown as it is, white and 13sp,
     * without prefix or suffix. Otherwise it uses the same format as setLocationText, with the
     * prefix and suffix read from getLocationInputData and the same defaults. Does nothing when no
     * region row exists.
     */
    fun setRegionText(text: String) {
        val regionView = regionView ?: return
        val tvLocation = regionView.findViewById<TextView>(R.id.tvOptionLocation)
        // pageData is null before bindData, so the comparison fails and the styled branch runs.
        if (pageData?.goodsId==BrandIds.CommercialAreasRecommendation.id) {
            tvLocation.text = text
            tvLocation.setTextColor(Color.WHITE)
            // A float textSize is taken in sp, the TextView's default unit.
            tvLocation.textSize = 13f
            return
        }
        val prefixV = getLocationInputData()?.prefix ?: "以 "
        val suffixV = getLocationInputData()?.suffix ?: " 为中心"
        val spannableString = SpannableString(prefixV + text + suffixV)
        val addrInvestedStyleSpan = TextAppearanceSpan(
            null,
            Typeface.BOLD,
            DensityUtils.spToPx(regionView.context, 14),
            ColorStateList.valueOf("#FFFFFFFF".toColorInt()),
            null
        )
        spannableString.setSpan(
            addrInvestedStyleSpan,
            prefixV.length,
            prefixV.length + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvLocation.text = spannableString
    }
}
