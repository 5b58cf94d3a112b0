/*
 * Shows a small share card for one demand entry and shares it as a mini-program message.
 * newInstance stores the entry as a Parcelable argument, and demandData reads it back.
 * onCreateView inflates the card, binds it through bindData and wires iconView to the share. The
 * card is sized as a fraction of the screen and closes on outside taps, with no window animation.
 */
package com.rendazo.sscm.ui.dialogs.share

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import app.binding.ItemDetailBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.AppShareSaasDemandData
import com.rendazo.sscm.wxapi.WXUtil
import listeners.ViewClickListener
import com.rendazo.android.common.utils.ScreenUtils

/**
 * Share card for one demand entry. Create it through newInstance, which puts the entry in the
 * arguments; without one the card keeps the layout's default texts and shares with null fields.
 */
class AppShareV2SaasDemandDialog : BaseDialogFragment() {

    companion object {
        /**
         * newInstance writes under this key and demandData reads from it, so both must use the
         * same key.
         */
        private const val KEY_DEMAND_DATA = "key_input"

        fun newInstance(data: AppShareSaasDemandData) = AppShareV2SaasDemandDialog().apply {
            arguments = Bundle().apply { putParcelable(KEY_DEMAND_DATA, data) }
        }
    }

    private lateinit var binding: ItemDetailBinding

    /**
     * Unparcels the arguments again on every read, so the share click reads them once per field,
     * six times in all.
     */
    private val demandData: AppShareSaasDemandData?
        get() = arguments?.getParcelable(KEY_DEMAND_DATA)

    private fun bindData(data: AppShareSaasDemandData) {
        // Colors and resizes every occurrence of the unit mark in areaStr to grey at
        // getDimenPx(10), leaving the number in the view's own style.
        val areaTitleSpan = SpanBuilder(data.areaStr)
            .setForegroundColorForAll("㎡", Color.parseColor("#676C84"))
            .setAbsoluteSizeForAll("㎡", AppHelper.getDimenPx(10))
            .getSpannable()

        // The unit text in rentStr is only recolored; its size stays the view's own.
        val priceSpan = SpanBuilder(data.rentStr)
            .setForegroundColor("元/月", Color.parseColor("#676C84"))
            .getSpannable()

        binding.itemSubtitle.text = data.areaTitle
        binding.itemTitle.text = areaTitleSpan
        binding.itemExtra.text = data.rentTile
        binding.itemHint.text = priceSpan
        binding.itemValue.text = data.desc
    }

    /**
     * A quarter of the screen height, truncated; for example, 2400px gives 600.
     */
    override fun getLayoutHeight(): Int {
        return (ScreenUtils.getScreenHeight(Utils.getApp()) * 0.25).toInt()
    }

    /**
     * For example, a 1080px width times 0.67 is 723.6, truncated to 723.
     */
    override fun getLayoutWidth(): Int {
        return (ScreenUtils.getScreenWidth(Utils.getApp()) * 0.67).toInt()
    }

    override fun isWindowAnimationDisabled(): Boolean {
        return true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemDetailBinding.inflate(inflater)
        binding.iconView.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // page is passed in both of these slots. The thumbnail is the card drawn as it is
                // now; drawToBitmap needs a laid-out view, which it is once it can be clicked.
                WXUtil.shareMiniProgram(
                    ActivityUtils.getTopActivity(),
                    demandData?.miniProgramId,
                    demandData?.url,
                    demandData?.title,
                    demandData?.page,
                    demandData?.page,
                    binding.root.drawToBitmap(),
                    demandData?.transaction
                )
                // Dismisses right after the share call, whatever its outcome.
                dismiss()
            }
        })
        // Views are bound only here, once, from the arguments.
        demandData?.let { bindData(it) }

        return binding.root
    }

}
