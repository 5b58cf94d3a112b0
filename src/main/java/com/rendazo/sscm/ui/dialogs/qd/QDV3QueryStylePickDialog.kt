/*
 * Shows a full-screen dialog where the user picks one of three query styles (business area, radius
 * or isochrone) and, for radius, one of four radius stops on a seek bar. The dialog edits its own
 * QueryStyleData instance and a selectedRadius field. Option clicks change the style and call
 * updateStyleButtons to repaint the three option views. Seek bar releases snap to a stop and go
 * through updateRadius, which recolors the stop labels and resyncs the bar. Nothing reaches the
 * caller until the title view is clicked, which finalizes the radius, logs a click event, hands
 * the data to onStylePickListener and dismisses.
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
import android.text.Spannable
import android.text.SpannableStringBuilder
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

/**
 * 选择查询方式（商圈、半径、等时圈）的弹窗
 */
class QDV3QueryStylePickDialog(
    context: Context,
    currentStyleData: QueryStyleData,
    private val isochroneData: IsochroneData,
    private val onStylePickListener: ((QueryStyleData, IsochroneData) -> Unit),
) : AppCompatDialog(context, R.style.Popup_Dialog), ViewClickListener {
    /**
     * Inflated on first use, which happens in onCreate after init has set ownerActivity, so the
     * activity's inflater is preferred and the context's inflater is the fallback.
     */
    private val binding by lazy {
        val inflater = ownerActivity?.layoutInflater ?: LayoutInflater.from(context)
        PlayerPanelBinding.inflate(inflater)
    }
    /**
     * A new instance built from the caller's style and radius, so edits made while the dialog is
     * open stay off the caller's object until confirmation passes this one to the listener.
     */
    private var queryStyleData = QueryStyleData(currentStyleData.queryStyle, currentStyleData.radiusInKm)
    /**
     * Radius of the current stop, starting at HalfOfOne; it is the value confirmation stores when
     * the style is RADIUS.
     */
    private var selectedRadius = PoiData.Companion.Radius.HalfOfOne.value

    /**
     * Only an Activity context can be the owner; any other context leaves ownerActivity null, and
     * the binding falls back to LayoutInflater.from.
     */
    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }

    /**
     * Enables or disables the bar and tints only its progress layer, looked up by
     * android.R.id.progress inside a LayerDrawable. If the drawable is not layered, nothing is
     * tinted, and any exception is reported rather than thrown.
     */
    private fun setSeekBarEnabled(enabled: Boolean) {
        binding.seekBar.isEnabled = enabled
        kotlin.runCatching {
            (binding.seekBar.progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)?.apply {
                if (enabled) {
                    colorFilter = PorterDuffColorFilter(
                        Color.parseColor("#347FFF"),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    colorFilter = PorterDuffColorFilter(
                        Color.parseColor("#C0C4CD"),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("QD V3 Radius SeekBar Error", it))
        }
    }

    private fun bindSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Snaps the release point to the nearest of four stops (0, 33, 66 or 100) with
            // cut-offs at 16, 50 and 83. For example, a release at 40 gives 33 and so Radius.One,
            // and a release at 83 gives 100 and Radius.Three.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progressValue: Int
                val radius: Double
                val segment: Int = binding.seekBar.progress
                progressValue = when {
                    segment < 16 -> {
                        0
                    }
                    segment < 50 -> {
                        33
                    }
                    segment < 83 -> {
                        66
                    }
                    else -> {
                        100
                    }
                }
                // The animated setProgress overload exists only from API 24, so older devices jump
                // straight to the stop.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.seekBar.setProgress(progressValue, true)
                } else {
                    binding.seekBar.progress = progressValue
                }
                radius = when (progressValue) {
                    0 -> PoiData.Companion.Radius.HalfOfOne.value
                    33 -> PoiData.Companion.Radius.One.value
                    66 -> PoiData.Companion.Radius.Two.value
                    else -> PoiData.Companion.Radius.Three.value
                }
                updateRadius(radius)
            }
        })
        // Applies the incoming radius only when the dialog opened in RADIUS style; for other
        // styles selectedRadius keeps its HalfOfOne default.
        if (queryStyleData.queryStyle == QueryStyle.RADIUS) {
            queryStyleData.radiusInKm?.let { updateRadius(it) }
        }
    }

    /**
     * Returns early when the stop has not changed, so repeated releases on the same stop do
     * nothing. Otherwise it resets all four labels to the default color, highlights the one
     * matching the new radius and moves the bar to that stop. A radius outside the four known
     * values highlights no label.
     */
    private fun updateRadius(radius: Double) {
        if (selectedRadius == radius) return
        selectedRadius = radius
        val defaultColor = Color.parseColor("#121622")
        val styleColor = ColorUtils.getColor(R.color.colorPrimary)
        binding.textSeven.setTextColor(defaultColor)
        binding.textFour.setTextColor(defaultColor)
        binding.textFive.setTextColor(defaultColor)
        binding.textSix.setTextColor(defaultColor)
        when (selectedRadius) {
            PoiData.Companion.Radius.HalfOfOne.value -> {
                binding.textSeven.setTextColor(styleColor)
            }
            PoiData.Companion.Radius.One.value -> {
                binding.textFour.setTextColor(styleColor)
            }
            PoiData.Companion.Radius.Two.value -> {
                binding.textFive.setTextColor(styleColor)
            }
            PoiData.Companion.Radius.Three.value -> {
                binding.textSix.setTextColor(styleColor)
            }
        }
        syncSeekBarProgress()
    }

    /**
     * Inverse of the mapping in onStopTrackingTouch; any radius other than the first three stops
     * lands on 100.
     */
    private fun syncSeekBarProgress() {
        binding.seekBar.progress = when (selectedRadius) {
            PoiData.Companion.Radius.HalfOfOne.value -> 0
            PoiData.Companion.Radius.One.value -> 33
            PoiData.Companion.Radius.Two.value -> 66
            else -> 100
        }
    }

    /**
     * Rebuilds the backgrounds on each call and gives exactly one of the three option views a
     * stroked background and the selected check image, keyed on queryStyleData.queryStyle. The
     * isochrone panel always keeps its gradient and gains a stroke only when selected. The seek
     * bar is enabled only for RADIUS.
     */
    private fun updateStyleButtons() {
        val enabledBg = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(5).toFloat())
            .setSolidColor(Color.parseColor("#F7F8FB"))
            .setStrokeWidth(dpToPx(1).toFloat())
            .setStrokeColor(Color.parseColor("#347FFF"))
            .build()
        val unselectedBg = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(5).toFloat())
            .setSolidColor(Color.parseColor("#F7F8FB"))
            .build()
        val selectedBg = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(5).toFloat())
            .setStrokeWidth(dpToPx(1).toFloat())
            .setStrokeColor(Color.parseColor("#347FFF"))
            .setGradientAngle(0)
            .setGradientColor(
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#FFF0DF")
            )
            .build()
        val disabledBg = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(5).toFloat())
            .setGradientAngle(0)
            .setGradientColor(
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#FFF0DF")
            )
            .build()
        when (queryStyleData.queryStyle) {
            QueryStyle.BUSINESS_AREA -> {
                binding.container.background = enabledBg
                binding.imageTwo.setImageResource(R.drawable.lib_common_check_box_selected)
                binding.controlPanel.background = unselectedBg
                binding.imageNine.setImageResource(R.drawable.lib_common_check_box_unselected)
                binding.panel.background = disabledBg
                binding.imageFive.setImageResource(R.drawable.lib_common_check_box_unselected)
                setSeekBarEnabled(false)
            }
            QueryStyle.RADIUS -> {
                binding.container.background = unselectedBg
                binding.imageTwo.setImageResource(R.drawable.lib_common_check_box_unselected)
                binding.controlPanel.background = enabledBg
                binding.imageNine.setImageResource(R.drawable.lib_common_check_box_selected)
                binding.panel.background = disabledBg
                binding.imageFive.setImageResource(R.drawable.lib_common_check_box_unselected)
                setSeekBarEnabled(true)
            }
            QueryStyle.ISOCHRONE -> {
                binding.container.background = unselectedBg
                binding.imageTwo.setImageResource(R.drawable.lib_common_check_box_unselected)
                binding.controlPanel.background = unselectedBg
                binding.imageNine.setImageResource(R.drawable.lib_common_check_box_unselected)
                binding.panel.background = selectedBg
                binding.imageFive.setImageResource(R.drawable.qd_isochrone_check_box_selected)
                setSeekBarEnabled(false)
            }
        }
    }

    /**
     * Dismisses before posting the link event; when svipLink is null the dialog simply closes.
     */
    private fun openSvipLink() {
        dismiss()
        isochroneData.svipLink?.postLinkEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the screen and lets the window draw behind a transparent status bar.
        window?.apply {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
        setContentView(binding.root)
        // Needs the views created by setContentView, so it cannot run earlier.
        bindSeekBar()
        // A null allow counts as not allowed: the bottom counter panel hides and imageFour, which
        // opens the link, shows instead. A null count is shown as 0.
        if (isochroneData.allow == true) {
            binding.bottomPanel.visibility = View.VISIBLE
            binding.imageFour.visibility = View.GONE
            val value = isochroneData.count ?: 0
            val text = value.toString()
            val styleSpan = StyleSpan(Typeface.BOLD)//字体
            val colorSpan = ForegroundColorSpan(Color.parseColor("#C46321"))//颜色
            val sizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(13.0f))//大小
            val builder = SpannableStringBuilder("本月还可查询${text}次")
            // Offset 6 is the length of the fixed prefix before the number, so all three spans
            // cover just the digits; for a count of 12 they run from 6 to 8.
            builder.setSpan(colorSpan, 6, 6 + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(styleSpan, 6, 6 + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(sizeSpan, 6, 6 + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.textEleven.text = builder
        } else {
            binding.bottomPanel.visibility = View.GONE
            binding.imageFour.visibility = View.VISIBLE
        }
        // Each option view gets its own listener, while a tap on root or closeIcon dismisses
        // without reporting a choice.
        binding.root.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.container.setOnClickListener(this)
        binding.controlPanel.setOnClickListener(this)
        binding.panel.setOnClickListener(this)
        binding.title.setOnClickListener(this)
        binding.imageFour.setOnClickListener(this)
        updateStyleButtons()
    }

    override fun onViewClick(view: View) {
        when (view) {
            // Picking a style only repaints the options; the choice is not delivered until the
            // title is clicked.
            binding.container -> {
                queryStyleData.queryStyle = QueryStyle.BUSINESS_AREA
                updateStyleButtons()
            }
            binding.panel -> {
                queryStyleData.queryStyle = QueryStyle.ISOCHRONE
                updateStyleButtons()
            }
            binding.root,
            binding.closeIcon -> {
                dismiss()
            }
            binding.controlPanel -> {
                queryStyleData.queryStyle = QueryStyle.RADIUS
                updateStyleButtons()
            }
            binding.imageFour -> {
                openSvipLink()
            }
            // The title acts as the confirm action. The radius is kept only for RADIUS and cleared
            // otherwise, the style is logged as 0, 1 or 2, and the listener receives this dialog's
            // QueryStyleData instance before dismissal.
            binding.title -> {
                when (queryStyleData.queryStyle) {
                    QueryStyle.RADIUS -> {
                        queryStyleData.radiusInKm = selectedRadius
                    }
                    else -> {
                        queryStyleData.radiusInKm = null
                    }
                }
                val styleName = when (queryStyleData.queryStyle) {
                    QueryStyle.BUSINESS_AREA -> "0"
                    QueryStyle.RADIUS -> "1"
                    QueryStyle.ISOCHRONE -> "2"
                }
                ClickEventManager.upload("10548", styleName, "5480810", "5480812")
                onStylePickListener.invoke(queryStyleData, isochroneData)
                dismiss()
            }
        }
    }
}
