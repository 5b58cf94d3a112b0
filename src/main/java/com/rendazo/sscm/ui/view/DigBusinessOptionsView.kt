/*
 * Builds an options panel holding two lists, industry categories and distance radii, and shows one
 * of them depending on setIndex. setData fills both lists from the page data. A tap on either list
 * first marks that row as selected in its adapter, then reports the row's entity to the registered
 * listener. show, hide and isShowing toggle and read the whole panel's visibility.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DigBusinessOptionsBinding
import com.rendazo.sscm.data.DigBusinessPageData
import com.rendazo.sscm.entity.NameValueEntity
import com.rendazo.sscm.ui.adapter.DigBusinessOptionsAdapter

class DigBusinessOptionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OptionsSelectedListener {
        fun onCategorySelected(nameValueEntity: NameValueEntity)
        fun onRadiusSelected(nameValueEntity: NameValueEntity)
    }

    /**
     * Nullable: with no listener set, taps still move the selection but are reported nowhere.
     */
    private var optionsSelectedListener: OptionsSelectedListener? = null

    private val binding = DigBusinessOptionsBinding.inflate(LayoutInflater.from(context))
    private val industryAdapter = DigBusinessOptionsAdapter()
    private val distanceAdapter = DigBusinessOptionsAdapter()

    init {
        addView(binding.root)
        initIndustryList()
        initDistanceList()
    }

    private fun initDistanceList() {
        (binding.distanceList as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = distanceAdapter
            // The selection is updated before the callback, so the listener already sees the
            // tapped row as selected.
            distanceAdapter.setOnItemClickListener { _, _, position ->
                setDistanceSelectedIndex(position)
                optionsSelectedListener?.onRadiusSelected(distanceAdapter.getItem(position))
            }
        }
    }

    private fun initIndustryList() {
        (binding.industryList as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = industryAdapter
            industryAdapter.setOnItemClickListener { _, _, position ->
                setIndustrySelectedIndex(position)
                optionsSelectedListener?.onCategorySelected(industryAdapter.getItem(position))
            }
        }
    }

    /**
     * index: 0-业种排序，1-相对位置
     */
    private var index = -1
    /**
     * Unlike the visibility change, which waits for the next frame, the index is stored at once,
     * so getIndex reflects it immediately. The initial -1 and any other value leave both lists'
     * visibility untouched.
     */
    fun setIndex(index: Int) {
        this.index = index
        post {
            when (index) {
                0 -> {
                    binding.industryList.visibility = View.VISIBLE
                    binding.distanceList.visibility = View.GONE
                }

                1 -> {
                    binding.industryList.visibility = View.GONE
                    binding.distanceList.visibility = View.VISIBLE
                }

                else -> Unit

            }
        }
    }

    fun setOnOptionsSelectedListener(onOptionsSelectedListener: OptionsSelectedListener?) {
        optionsSelectedListener = onOptionsSelectedListener
    }

    /** The page's industries and radii to choose from. */
    fun setData(pageData: DigBusinessPageData) {
        // Both lists are replaced together, so a page without one of the conditions still resets
        // that list.
        industryAdapter.setList(pageData.categoryCondition)
        distanceAdapter.setList(pageData.radiusCondition)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Only this view's own flag counts: INVISIBLE reads as not showing, and a hidden parent is not
     * checked.
     */
    fun isShowing() = visibility == View.VISIBLE

    /**
     * Public so callers can restore a selection without firing the listener, which only item taps
     * do.
     */
    fun setIndustrySelectedIndex(selectedPosition: Int) {
        industryAdapter.setSelectedPosition(selectedPosition)
    }

    fun setDistanceSelectedIndex(selectedPosition: Int) {
        distanceAdapter.setSelectedPosition(selectedPosition)
    }

    fun getIndex() = index

    companion object
}
