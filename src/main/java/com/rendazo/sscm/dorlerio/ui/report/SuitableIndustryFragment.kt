/*
 * Shows a suitable-industry summary built from a SuitableIndustry read from the fragment arguments
 * under "params". It shows a highlighted main-shop count, two title texts, a two-series radar
 * chart and a row of recommendation tags. initView relies on mBinding having been set by
 * createView, because every renderer writes through it. renderRadarView plots each industry's cnt
 * against its rimCnt as the current-area and surrounding-area series, scales the radial axis to
 * the largest value and labels each spoke with an industry name. renderRecommendTags rebuilds the
 * tag container from the recommendation strings.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.utils.SpanUtils
import com.rendazo.sscm.dorlerio.R
import com.rendazo.sscm.dorlerio.data.Industry
import com.rendazo.sscm.dorlerio.data.SuitableIndustry
import app.obmeno.binding.FeatureTagItemBinding
import app.obmeno.binding.SuitableIndustryBinding
import com.github.mikephil.charting.formatter.ValueFormatter
import ext.colorRes
import app.ext.dpToPx
import app.ext.reportError

class SuitableIndustryFragment : BaseFragment() {

    /**
     * Assigned in createView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SuitableIndustryBinding
    /**
     * Stays null when no "params" parcelable was passed. In that case the texts fall back to "-"
     * or null, the chart is hidden and no tags are added.
     */
    private var suitableIndustry: SuitableIndustry? = null

    /**
     * A null or empty list leaves qflTag untouched. All tags share one background drawable and
     * are fixed at 111dp wide.
     */
    private fun renderRecommendTags(data: List<String>?) {
        if (!data.isNullOrEmpty()) {
            val tagBackground = DrawableCreator.Builder()
                .setCornersRadius(2.dpToPx().toFloat())
                .setSolidColor(Color.parseColor("#33B1CEFF"))
                .build()
            // Clearing first makes a repeat call replace the tags instead of appending to them.
            // For empty input this clear is skipped, so earlier tags remain.
            mBinding.qflTag.removeAllViews()
            data.forEach {
                // The root is a text view; each tag gets a fresh one from the fragment's
                // layoutInflater.
                val feature = FeatureTagItemBinding.inflate(layoutInflater)
                feature.root.text = it
                feature.root.setTextColor(Color.parseColor("#FF487BD4"))
                feature.root.background = tagBackground
                mBinding.qflTag.addView(
                    feature.root, ViewGroup.LayoutParams(
                        111.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    private fun renderRadarView(industries: List<Industry>?) {
        if (!industries.isNullOrEmpty()) {
            try {
                // Entries are added in industries order, so entry i of each series and spoke i
                // both belong to industries[i]; IndustryNameFormatter depends on this.
                val puzhouValues = ArrayList<RadarEntry>()
                val nearestSquareValues = ArrayList<RadarEntry>()
                mBinding.rcFeature.description.text = ""
                // Shows the chart again in case an earlier call with an empty list hid it.
                if (mBinding.rcFeature.visibility != View.VISIBLE) mBinding.rcFeature.visibility = View.VISIBLE
                var max = 0f
                industries.forEach {
                    // A null count is plotted as 0 rather than dropped, which keeps both series
                    // the same length as industries.
                    val cnt = it.cnt?.toFloat() ?: 0f
                    val rimCnt = it.rimCnt?.toFloat() ?: 0f
                    puzhouValues.add(RadarEntry(cnt))
                    nearestSquareValues.add(RadarEntry(rimCnt))
                    // max is the largest value across both series. For (cnt 12, rimCnt 30) and
                    // (25, 8) it ends at 30; if every value is 0 it stays 0.
                    max = maxOf(max, (cnt.coerceAtLeast(rimCnt)))
                }
                val puzhouSet = RadarDataSet(puzhouValues, "当前片区").apply {
                    setColor(Color.parseColor("#FF009DD9"))
                    fillDrawable = DrawableCreator.Builder()
                        .setGradientAngle(90)
                        .setGradientColor(
                            Color.parseColor("#66009DD9"), Color.parseColor("#33009DD9")
                        )
                        .build()
                    setDrawFilled(true)
                    setLineWidth(2f)
                    setDrawHighlightCircleEnabled(true)
                    setDrawHighlightIndicators(false)
                }
                val nearestSquareSet = RadarDataSet(nearestSquareValues, "周边片区").apply {
                    setColor(Color.parseColor("#FF0FCF9B"))
                    fillDrawable = DrawableCreator.Builder()
                        .setGradientAngle(90)
                        .setGradientColor(
                            Color.parseColor("#660FCF9B"), Color.parseColor("#330FCF9B")
                        )
                        .build()
                    setDrawFilled(true)
                    // Only the surrounding-area set gets an explicit fill alpha: 180 out of 255.
                    setFillAlpha(180)
                    setLineWidth(2f)
                    setDrawHighlightCircleEnabled(true)
                    setDrawHighlightIndicators(false)
                }
                val dataSets = ArrayList<RadarDataSet>()
                dataSets.add(puzhouSet)
                dataSets.add(nearestSquareSet)
                val data = RadarData(dataSets)
                data.setValueTextSize(10f)
                data.setValueTypeface(Typeface.DEFAULT_BOLD)
                data.setDrawValues(true)
                // Both series print their values through the truncating formatter, so 7.9 shows as
                // 7.
                data.setValueFormatter(WholeNumberFormatter())
                puzhouSet.setValueTextColor(Color.parseColor("#FF009DD9"))
                nearestSquareSet.setValueTextColor(Color.parseColor("#FF11A47C"))
                mBinding.rcFeature.data = data
                mBinding.rcFeature.invalidate()
                mBinding.rcFeature.animateXY(400, 400, Easing.EaseInOutQuad)
                mBinding.rcFeature.xAxis.let {
                    it.textSize = 10f
                    it.yOffset = 0f
                    it.xOffset = 0f
                    it.setValueFormatter(IndustryNameFormatter(industries))
                    it.setTextColor(Color.parseColor("#FF676C84"))
                }
                mBinding.rcFeature.yAxis.run {
                    setLabelCount(industries.size, false)
                    textSize = 9f
                    // The radial axis runs from 0 to the largest plotted value, so the biggest
                    // entry reaches the outer ring.
                    axisMinimum = 0f
                    setDrawLabels(false)
                    axisMaximum = max
                }
                mBinding.rcFeature.legend.run {
                    isEnabled = true
                    formSize = 8f
                    xEntrySpace = 40f
                    yOffset = 20f
                    verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    orientation = Legend.LegendOrientation.HORIZONTAL
                    textColor = Color.parseColor("#FF8893A7")
                }
            } catch (error: Throwable) {
                // Any chart failure is reported and swallowed. The chart stays visible with
                // whatever settings were applied before the throw.
                reportError(Throwable("updateRadarView error", error))
            }
        } else {
            // With a null or empty list the chart is hidden and takes no space.
            mBinding.rcFeature.visibility = View.GONE
        }
    }

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = SuitableIndustryBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun getLayoutId() = -1

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        // getParcelable yields null when arguments are absent or hold no "params" entry.
        suitableIndustry = arguments?.getParcelable("params")
        // 主力店
        mBinding.tvMainShop.text = SpanUtils.highlightText(
            "主力店${suitableIndustry?.mainShopCnt ?: "-"}家",
            colorRes(R.color.bg_blue),
            listOf(suitableIndustry?.mainShopCnt ?: "-")
        )
        mBinding.tvMainShopDetail.text = suitableIndustry?.topTitle
        mBinding.tvFeatureDetail.text = suitableIndustry?.downTitle

        // 图表
        renderRadarView(suitableIndustry?.indusList)
        // 推荐标签
        renderRecommendTags(suitableIndustry?.recommendList)
    }

    /**
     * Truncates toward zero: 12.7 becomes "12" and -0.5 becomes "0".
     */
    class WholeNumberFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }
    }

    /**
     * Turns an axis value into the name of the industry at that index.
     */
    class IndustryNameFormatter(private val industries: List<Industry>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The modulo wraps large indices: with 5 industries, value 6 maps to index 1.
            // industries is non-empty here because renderRadarView only builds this formatter for
            // a non-empty list. A null name gives an empty label.
            val index = value.toInt() % industries.size
            return industries[index].name.orEmpty()
        }
    }

}
