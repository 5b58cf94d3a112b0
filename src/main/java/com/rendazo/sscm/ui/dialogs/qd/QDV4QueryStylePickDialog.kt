/*
 * Lets the user pick a query style (business area, radius or isochrone) in a full-screen dialog
 * and returns the choice through onStylePickListener when confirmed. Clicks on the three option
 * panels change a private copy of the style data and call updateStyleBackgrounds, which redraws
 * backgrounds and check icons and enables the seek bar only for the radius style. The seek bar
 * snaps to four steps. updateRadiusSelection keeps the step label colors and the bar position in
 * line with selectedRadius. Confirming writes that radius into the copy only for the radius style,
 * reports a click event, calls the listener and dismisses.
 */
package com.rendazo.sscm.ui.dialogs.qd

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDialog
import app.binding.PlayerPanelBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.R
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.QueryStyle
import com.rendazo.sscm.data.QueryStyleData
import com.rendazo.sscm.manager.event.ClickEventManager
import listeners.ViewClickListener

// QD V4 查询方式选择弹窗（商圈 / 半径 / 等时圈）
class QDV4QueryStylePickDialog(
    context: Context,
    currentStyleData: QueryStyleData,
    private val isochroneData: IsochroneData,
    private val onStylePickListener: (QueryStyleData, IsochroneData) -> Unit
) : AppCompatDialog(context, R.style.QDDialogDark), ViewClickListener {

    /**
     * Inflated on first access, which happens in onCreate after init has set ownerActivity, so an
     * Activity context supplies its own inflater.
     */
    private val binding by lazy {
        val inflater = ownerActivity?.layoutInflater ?: LayoutInflater.from(context)
        PlayerPanelBinding.inflate(inflater)
    }

    /**
     * A new instance built from the caller's fields, so option clicks mutate only this dialog's
     * object until it is handed to the listener.
     */
    private var styleData = QueryStyleData(
        currentStyleData.queryStyle,
        currentStyleData.radiusInKm
    )
    /**
     * Starts at the HalfOfOne step, so a later updateRadiusSelection with that same value returns
     * early and repaints nothing.
     */
    private var selectedRadius = PoiData.Companion.Radius.HalfOfOne.value

    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }

    /**
     * Enables or disables the bar and tints only the progress layer with SRC_IN, leaving the track
     * and thumb untouched.
     */
    private fun updateSeekBarState(enabled: Boolean) {
        binding.seekBar.isEnabled = enabled
        try {
            val progressDrawable = binding.seekBar.progressDrawable
            val layerDrawable = progressDrawable as? LayerDrawable
            // Stays null when the drawable is not a LayerDrawable or has no progress layer, and
            // then no tint is applied.
            val colorDrawable = layerDrawable?.findDrawableByLayerId(android.R.id.progress)
            if (colorDrawable != null) {
                val pgCol = if (enabled) "#347FFF" else "#C0C4CD"
                colorDrawable.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(pgCol),
                    PorterDuff.Mode.SRC_IN
                )
            }
        } catch (e: Throwable) {
            // The failure is reported and swallowed, so a tinting problem never stops the dialog
            // from showing.
            ErrorReporter.report(Throwable(
                message = "QD V3 Radius SeekBar Error",
                cause = e
            ))
        }
    }

    /**
     * Must run after setContentView. It installs the snapping listener and, for an initial radius
     * style, marks the saved radius.
     */
    private fun initSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // snap the released position to the nearest of the four radius steps
                val progress = binding.seekBar.progress
                // Each range rounds to the nearest step. For example, a release at 40 falls in
                // 16..49, snaps to 33 and selects Radius.One, while 90 snaps to 100 and selects
                // Radius.Three.
                val targetProgress = when {
                    progress < 16 -> 0
                    progress < 50 -> 33
                    progress < 83 -> 66
                    else -> 100
                }
                // The two-argument setProgress overload, which animates the move, exists only from
                // API 24, so older devices jump straight to the step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.seekBar.setProgress(targetProgress, true)
                } else {
                    binding.seekBar.progress = targetProgress
                }
                val radius = when (targetProgress) {
                    33 -> PoiData.Companion.Radius.One.value
                    66 -> PoiData.Companion.Radius.Two.value
                    100 -> PoiData.Companion.Radius.Three.value
                    else -> PoiData.Companion.Radius.HalfOfOne.value
                }
                updateRadiusSelection(radius)
            }

        })
        if (styleData.queryStyle == QueryStyle.RADIUS) {
            // A radius style with no saved radius leaves the default selection in place.
            updateRadiusSelection(styleData.radiusInKm?.toDouble() ?: return)
        }
    }

    /**
     * Single place that changes selectedRadius: it repaints the four step labels and then moves
     * the bar to match.
     */
    private fun updateRadiusSelection(radiusInKm: Double) {
        // Skipping equal values avoids redundant repaints when the snapped step has not changed.
        if (selectedRadius == radiusInKm) {
            return
        }
        selectedRadius = radiusInKm
        val normal = Color.parseColor("#121622")
        val selected = ColorUtils.getColor(com.mobile.auth.R.color.colorPrimary)
        // All four labels are reset first, so at most one stays highlighted. A radius matching no
        // step leaves all four in the normal color.
        binding.textSeven.setTextColor(normal)
        binding.textFour.setTextColor(normal)
        binding.textFive.setTextColor(normal)
        binding.textSix.setTextColor(normal)
        when (selectedRadius) {
            PoiData.Companion.Radius.HalfOfOne.value -> {
                binding.textSeven.setTextColor(selected)
            }
            PoiData.Companion.Radius.One.value -> {
                binding.textFour.setTextColor(selected)
            }
            PoiData.Companion.Radius.Two.value -> {
                binding.textFive.setTextColor(selected)
            }
            PoiData.Companion.Radius.Three.value -> {
                binding.textSix.setTextColor(selected)
            }
            else -> {
            }
        }
        updateSeekBarProgress()
    }

    private fun updateSeekBarProgress() {
        // Inverse of the snapping in onStopTrackingTouch. Any value other than the first three
        // steps, including Radius.Three, maps to 100.
        val newProgress = when (selectedRadius) {
            PoiData.Companion.Radius.HalfOfOne.value -> {
                0
            }
            PoiData.Companion.Radius.One.value -> {
                33
            }
            PoiData.Companion.Radius.Two.value -> {
                66
            }
            else -> {
                100
            }
        }
        binding.seekBar.progress = newProgress
    }

    /**
     * New drawables are built on every call. The stroke variants mark the selected option and the
     * plain ones mark the rest.
     */
    private fun updateStyleBackgrounds() {
        val blueStroke = DrawableCreator.Builder()
            .setCornersRadius(5.dpToPx().toFloat())
            .setSolidColor(Color.parseColor("#F7F8FB"))
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#347FFF"))
            .build()

        val whiteBg = DrawableCreator.Builder()
            .setCornersRadius(5.dpToPx().toFloat())
            .setSolidColor(Color.parseColor("#F7F8FB"))
            .build()

        val orangeStroke = DrawableCreator.Builder()
            .setCornersRadius(5.dpToPx().toFloat())
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#347FFF"))
            .setGradientAngle(0)
            .setGradientColor(
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#FFF0DF")
            )
            .build()

        val orangeBg = DrawableCreator.Builder()
            .setCornersRadius(5.dpToPx().toFloat())
            .setGradientAngle(0)
            .setGradientColor(
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#FFF0DF")
            )
            .build()


        // Exactly one panel gets a stroke and a selected check icon per style. The seek bar is
        // usable only for RADIUS, and an unmatched style changes nothing.
        when (styleData.queryStyle) {
            QueryStyle.BUSINESS_AREA -> {
                binding.container.background = blueStroke
                binding.imageTwo.setImageResource(R.drawable.lib_common_check_box_selected)
                binding.controlPanel.background = whiteBg
                binding.imageNine.setImageResource(R.drawable.lib_common_check_box_unselected)
                binding.panel.background = orangeBg
                binding.imageFive.setImageResource(R.drawable.lib_common_check_box_unselected)
                updateSeekBarState(false)
            }
            QueryStyle.RADIUS -> {
                binding.container.background = whiteBg
                binding.imageTwo.setImageResource(R.drawable.lib_common_check_box_unselected)
                binding.controlPanel.background = blueStroke
                binding.imageNine.setImageResource(R.drawable.lib_common_check_box_selected)
                binding.panel.background = orangeBg
                binding.imageFive.setImageResource(R.drawable.lib_common_check_box_unselected)
                updateSeekBarState(true)
            }
            QueryStyle.ISOCHRONE -> {
                binding.container.background = whiteBg
                binding.imageTwo.setImageResource(R.drawable.lib_common_check_box_unselected)
                binding.controlPanel.background = whiteBg
                binding.imageNine.setImageResource(R.drawable.lib_common_check_box_unselected)
                binding.panel.background = orangeStroke
                binding.imageFive.setImageResource(R.drawable.qd_isochrone_check_box_selected)
                updateSeekBarState(false)
            }
            else -> {

            }
        }
    }

    /**
     * Dismisses first, then posts the link only when one is present.
     */
    private fun openSvipLink() {
        dismiss()
        isochroneData.svipLink?.postLinkEvent()
    }

    /**
     * Sizes the window to fill the screen and lets it draw behind the status bar before the
     * content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = 0
        }
        setContentView(binding.root)

        // Called after setContentView so the bar exists, and before updateStyleBackgrounds, which
        // then sets its enabled state.
        initSeekBar()

        // A null allow counts as not allowed, which shows imageFour (the link trigger) instead of
        // the remaining-count panel.
        if (isochroneData.allow == true) {
            binding.bottomPanel.visibility = View.VISIBLE
            binding.imageFour.visibility = View.GONE

            // A missing count is shown as 0.
            val countText = isochroneData.count?.toString() ?: 0.toString()
            val boldSpan = StyleSpan(Typeface.BOLD)
            val foreSpan = ForegroundColorSpan(Color.parseColor("#C46321"))
            val sizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(13f))
            SpannableStringBuilder("本月还可查询${countText}次").apply {
                // The span starts at index 6 because the literal prefix before the count is six
                // characters long, and it ends after the count's digits. For example, a count of
                // 12 spans indices 6 to 8.
                setSpan(foreSpan, 6, 6 + countText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(boldSpan, 6, 6 + countText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(sizeSpan, 6, 6 + countText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.textEleven.text = this
            }

        } else {
            binding.bottomPanel.visibility = View.GONE
            binding.imageFour.visibility = View.VISIBLE
        }

        // This dialog handles every click in onViewClick, so each listed view must appear there as
        // a branch to do anything.
        binding.root.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.container.setOnClickListener(this)
        binding.controlPanel.setOnClickListener(this)
        binding.panel.setOnClickListener(this)
        binding.title.setOnClickListener(this)
        binding.imageFour.setOnClickListener(this)

        // Draws the initial selection from the copied style data once all views are wired.
        updateStyleBackgrounds()
    }

    /**
     * Branches match views by equality against the binding's own views.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.root, binding.closeIcon -> {
                dismiss()
            }
            // The title acts as the confirm action. Only the radius style carries a radius, and
            // every other style clears it to null.
            binding.title -> {
                if (styleData.queryStyle == QueryStyle.RADIUS) {
                    styleData.radiusInKm = selectedRadius
                } else {
                    styleData.radiusInKm = null
                }
                // Maps the style to 0, 1 or 2 for the click report.
                val type = when (styleData.queryStyle) {
                    QueryStyle.BUSINESS_AREA -> 0
                    QueryStyle.RADIUS -> 1
                    QueryStyle.ISOCHRONE -> 2
                    else -> {}
                }
                ClickEventManager.upload("10548", "$type", "5480810", "5480812")
                // The listener receives this dialog's copy before dismissal, so the caller sees
                // the final selection.
                onStylePickListener(styleData, isochroneData)
                dismiss()
            }
            binding.imageFour -> {
                openSvipLink()
            }
            binding.container -> {
                styleData.queryStyle = QueryStyle.BUSINESS_AREA
                updateStyleBackgrounds()
            }
            binding.controlPanel -> {
                styleData.queryStyle = QueryStyle.RADIUS
                updateStyleBackgrounds()
            }
            binding.panel -> {
                styleData.queryStyle = QueryStyle.ISOCHRONE
                updateStyleBackgrounds()
            }
        }
    }

}
