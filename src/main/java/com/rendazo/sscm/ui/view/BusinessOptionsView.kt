/*
 * Builds a filter panel with a hot-recommendation list, a two-level brand category picker, an
 * investment cost grid and a recommend toggle, and shows one section at a time. Clicking a
 * first-level category reads the parallel categoryChildren list at the same position and rebuilds
 * the second-level grid as header rows followed by their child rows. setIndex picks the visible
 * section on the next frame. Section heights are set as fractions of the parent's height once
 * layout has run. secondButton resets every selection, and firstButton gathers the distinct
 * headers of the selected second-level items.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MultiListLayoutBinding
import app.ext.ErrorReporter
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BusinessConfigData
import com.rendazo.sscm.data.MultiLevelData
import app.ext.dp
import com.rendazo.sscm.entity.BusinessBrandSectionEntity
import com.rendazo.sscm.ui.adapter.BusinessBrandCategoryLevel1Adapter
import com.rendazo.sscm.ui.adapter.BusinessBrandCategoryLevel2Adapter
import com.rendazo.sscm.ui.adapter.BusinessHotRecommendAdapter
import com.rendazo.sscm.ui.adapter.BusinessInvestmentCostAdapter
import decoration.LinearSpacingDecoration
import listeners.ViewClickListener
import com.contrarywind.interfaces.IPickerViewData as CategoryItem

class BusinessOptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ViewClickListener {
    interface OptionListener {
    }

    /**
     * Inflated without a parent and added in init, so the root gets FrameLayout's default
     * match-parent params rather than the XML root's own.
     */
    private val binding = MultiListLayoutBinding.inflate(LayoutInflater.from(context))
    private val hotRecommendAdapter: BusinessHotRecommendAdapter
    private val brandCategoryLevel1Adapter: BusinessBrandCategoryLevel1Adapter
    private val brandCategoryLevel2Adapter: BusinessBrandCategoryLevel2Adapter
    private val investmentCostAdapter: BusinessInvestmentCostAdapter
    private lateinit var businessConfig: BusinessConfigData
    private val categories = mutableListOf<CategoryItem>()
    private val categoryChildren = mutableListOf<List<CategoryItem>>()
    private val defaultRecommendValue = 0
    private var index = 0

    init {
        addView(binding.root)
        // A click listener on the panel itself makes it clickable, so taps on its empty area are
        // consumed instead of reaching views behind it.
        setOnClickListener(this)
        binding.thirdLayout.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        binding.firstButton.setOnClickListener(this)
        hotRecommendAdapter = initHotRecommendList()
        brandCategoryLevel1Adapter = initBrandCategoryLevel1List().also {
            binding.firstList.layoutManager = LinearLayoutManager(context)
            binding.firstList.adapter = it
            it.setOnItemClickListener { _, _, position ->
                try {
                    brandCategoryLevel1Adapter.selectPosition(position)
                    // categoryChildren must line up index for index with categories; a shorter
                    // list or a non-MultiLevelData child throws here and is reported below rather
                    // than crashing.
                    updateBrandCategoryItems(categoryChildren[position])
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("BusinessBrandCategoryLevel1Adapter itemClick error", e))
                }
            }
        }
        brandCategoryLevel2Adapter = initBrandCategoryLevel2List(
            9.dp
        )
        investmentCostAdapter = initInvestmentCostList()
        // Posted because the parent has no measured height until the first layout pass.
        scheduleSectionHeights()
    }

    private fun initHotRecommendList(): BusinessHotRecommendAdapter {
        binding.thirdList.isNestedScrollingEnabled = false
        return BusinessHotRecommendAdapter().also {
            binding.thirdList.layoutManager = LinearLayoutManager(context)
            binding.thirdList.adapter = it
            binding.thirdList.addItemDecoration(LinearSpacingDecoration())
            // Single selection: a tap moves the highlight to the tapped row.
            it.setOnItemClickListener { _, _, position ->
                it.setSelectedPosition(position)
            }
        }
    }

    private fun initBrandCategoryLevel1List(): BusinessBrandCategoryLevel1Adapter {
        binding.firstList.isNestedScrollingEnabled = false
        return BusinessBrandCategoryLevel1Adapter().also {
            // Passes the categories list itself to the adapter rather than a copy of its current
            // items.
            it.setNewInstance(categories)
        }
    }

    private fun initBrandCategoryLevel2List(space: Int): BusinessBrandCategoryLevel2Adapter {
        return BusinessBrandCategoryLevel2Adapter().also {
            val gridLayoutManager = GridLayoutManager(context, 3)
            binding.secondList.isNestedScrollingEnabled = false
            binding.secondList.layoutManager = gridLayoutManager
            binding.secondList.adapter = it
            // Header rows return early; every other row toggles its own selection, so several can
            // stay selected across sections.
            it.setOnItemClickListener { _, _, position ->
                val itemData = it.data[position]
                // Section headers are not selectable
                if (itemData.isHeader) return@setOnItemClickListener
                it.toggleSelection(position)
            }
        }
    }

    private fun initInvestmentCostList(): BusinessInvestmentCostAdapter {
        binding.fourthList.isNestedScrollingEnabled = false
        return BusinessInvestmentCostAdapter().also {
            // Three columns with 10dp spacing between cells.
            val spacing = 10.dp
            val gridLayoutManager = GridLayoutManager(context, 3)
            binding.fourthList.layoutManager = gridLayoutManager
            binding.fourthList.adapter = it
            binding.fourthList.addItemDecoration(
                GridSpacingItemDecoration2(3, spacing)
            )
            it.setOnItemClickListener { _, _, position ->
                it.setSelectedPosition(position)
            }
        }
    }

    private fun scheduleSectionHeights() {
        post { adjustSectionHeights() }
    }

    /**
     * For a 1000px parent this gives 250px to contentLayout, 540px to firstLayout and 190px to
     * fourthList. Only one of these is visible at a time.
     */
    private fun adjustSectionHeights() {
        val parentHeight = (parent as ViewGroup).measuredHeight.toFloat()

        val contentLayoutParams = binding.contentLayout.layoutParams

        val firstLayoutParams = binding.firstLayout.layoutParams

        val fourthListParams = binding.fourthList.layoutParams

        contentLayoutParams.height = (parentHeight * 0.25f).toInt()
        firstLayoutParams.height = (parentHeight * 0.54f).toInt()
        fourthListParams.height = (parentHeight * 0.19f).toInt()
        // The layout params were changed in place without calling setLayoutParams, so a new layout
        // pass has to be requested explicitly.
        requestLayout()
    }

    fun setOnOptionListener(onOptionListener: OptionListener?) {
    }


    /**
     * Keeps each selected item's headerData once, in first-seen order. If getSelectedItems returns
     * null, nothing is collected.
     */
    private fun collectHeaders(
        clearHierarchy: Boolean,
    ) {
        try {
            val headers = mutableListOf<Any?>()
            brandCategoryLevel2Adapter.getSelectedItems()?.forEach {
                if (!headers.contains(it.headerData)) {
                    headers.add(it.headerData)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onCallback handle failed", e))
        }
    }

    private fun refreshHeaders() {
        collectHeaders(false)
    }

    /**
     * Hot recommendation goes back to row 0, while the level-1 and cost lists get -1, a position
     * no row has. The second-level grid is emptied, and recommend returns to
     * defaultRecommendValue, which shows the unchecked icon.
     */
    private fun resetSelections() {
        hotRecommendAdapter.setSelectedPosition(0)
        brandCategoryLevel1Adapter.selectPosition(-1)
        updateBrandCategoryItems(null)
        investmentCostAdapter.setSelectedPosition(-1)
        if (::businessConfig.isInitialized) businessConfig.recommend?.run {
            value = defaultRecommendValue
            updateRecommendIcon()
        }
        collectHeaders(true)
    }

    /**
     * The index is stored inside the posted block, so getIndex called right after setIndex still
     * returns the old value. Values other than 0, 1 and 2 change the index but leave visibility as
     * it is.
     */
    fun setIndex(index: Int) {
        post {
            this@BusinessOptionsView.index = index
            when (index) {
                0 -> {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.fourthList.visibility = View.GONE
                    binding.firstLayout.visibility = View.GONE
                }

                1 -> {
                    binding.firstLayout.visibility = View.VISIBLE
                    binding.fourthList.visibility = View.GONE
                    binding.contentLayout.visibility = View.GONE
                }

                2 -> {
                    binding.fourthList.visibility = View.VISIBLE
                    binding.firstLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.GONE
                }
            }
        }
    }

    fun getIndex() = index

    /**
     * Selection is cleared before the rows are replaced, so no selection points at a stale
     * position. For section A with children A1 and A2 and section B with none, the grid becomes
     * four rows: A header, A1, A2, B header. A null or empty list leaves the grid empty.
     */
    private fun updateBrandCategoryItems(children: List<CategoryItem>?) {
        brandCategoryLevel2Adapter.clearSelection()
        val allData = brandCategoryLevel2Adapter.data
        allData.clear()
        if (!children.isNullOrEmpty()) {
            val newData = mutableListOf<BusinessBrandSectionEntity>()
            for (section in children) {
                // Every element must be a MultiLevelData; any other type throws
                // ClassCastException.
                val sd = section as MultiLevelData
                newData.add(
                    BusinessBrandSectionEntity(true, sd, sd)
                )
                if (!sd.children.isNullOrEmpty()) {
                    for (app in sd.children) {
                        newData.add(
                            BusinessBrandSectionEntity(false, sd, app)
                        )
                    }
                }
            }
            allData.addAll(newData)
        }
        brandCategoryLevel2Adapter.notifyDataSetChanged()
    }

    private fun updateRecommendIcon() {
        businessConfig.recommend?.run {
            // Only a value of exactly 1 shows the checked icon; null, 0 or any other value shows
            // unchecked. Nothing changes when recommend is null.
            if (value != null && value == 1) {
                binding.imageView.setImageResource(R.drawable.ic_checked_icon)
            } else {
                binding.imageView.setImageResource(R.drawable.ic_unchecked_icon)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            binding.secondButton.id -> {
                resetSelections()
            }

            binding.firstButton.id -> refreshHeaders()

            binding.thirdLayout.id -> {
                if (::businessConfig.isInitialized) businessConfig.recommend?.run {
                    // Toggle: 1 becomes 0, and anything else, including null or 2, becomes 1.
                    if (value == null || value != 1) {
                        value = 1
                    } else {
                        value = 0
                    }
                    updateRecommendIcon()
                }
            }
        }
    }

    companion object

}
