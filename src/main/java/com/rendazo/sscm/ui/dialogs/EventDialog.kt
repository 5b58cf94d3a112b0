/*
 * Shows a promotional pop-up in one of two modes. When the pop data has coupons, it shows a coupon
 * list over the supplied bitmap, with sizes taken from that bitmap's height. Otherwise it shows a
 * single clickable image that opens the pop's link. show() records the pop for analytics and
 * displays the dialog only when pop data exists. Every dismissal notifies the external listener
 * and reports the closed pop to the server; taps on the image or close button run the callbacks
 * from setCallbacks, or upload a click event when none is set.
 */
package com.rendazo.sscm.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogEventBinding
import app.ext.ErrorReporter
import com.bumptech.glide.Glide
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.sscm.MainNavigator
import com.rendazo.sscm.data.EventPopData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.adapter.EventCouponAdapter
import com.rendazo.sscm.util.AnalyticsUtils
import com.rendazo.sscm.util.PageTracker
import imageloader.ImageLoader
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONArray
import org.json.JSONObject
import com.rendazo.android.common.utils.ScreenUtils

/**
 * popData may be null; image becomes the list background in coupon mode and is loaded into the
 * image view otherwise.
 */
class EventDialog(context: Context, private val popData: EventPopData?, private val image: Bitmap) :
        Dialog(context, 2131886371), ViewClickListener {
    private val binding = DialogEventBinding.inflate(layoutInflater)
    private var dismissListener: OnDismissListener? = null
    private var couponCallback: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null

    init {
        if (context is Activity) {
            ownerActivity = context
        }
        // Runs on every dismissal, whatever caused it: the external listener first, then a
        // closePop request sent from the default coroutine scope.
        setOnDismissListener {
            dismissListener?.onDismiss()
            if (popData != null) {
                // Report the closed pop together with its coupon ids
                CoroutineScopes.getDefaultScope().launch {
                    val jsonObject = JSONObject()
                    val couponArray = JSONArray()
                    if (!popData.coupons.isNullOrEmpty()) {
                        for (data in popData.coupons!!) {
                            data.id?.let { id ->
                                couponArray.put(id.toLong())
                            }
                        }
                    }
                    val dialogId = popData.dialogId
                    // A missing or negative dialogId means there is no server-side pop to close,
                    // so no request is sent.
                    if (dialogId == null || dialogId < 0) {
                        return@launch
                    }
                    jsonObject.put("dialogId", dialogId)
                    jsonObject.put("coupons", couponArray)
                    jsonObject.put("forceClose", true)
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.closePop(jsonObject.toString())
                    }
                }
            }
        }
    }

    fun setDismissListener(listener: OnDismissListener?) {
        this.dismissListener = listener
    }

    fun setCallbacks(onCouponClick: (() -> Unit)?, onCloseClick: (() -> Unit)?) {
        couponCallback = onCouponClick
        closeCallback = onCloseClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener(this)
        // Coupon mode: hides the single image, shows the list layout and states the coupon count
        // in the subtitle.
        if (!popData?.coupons.isNullOrEmpty()) {
            binding.imageView.visibility = View.GONE
            binding.layout.visibility = View.VISIBLE
            binding.subtitleText.text = "恭喜你获得${popData?.coupons?.size}张优惠券"
            try {
                binding.divider.background = BitmapDrawable(image)
                // The background is stretched to screen width while keeping its aspect ratio, e.g.
                // screen 1080 and image 540x800 give proportion 2.0 and a height of 1600.
                val proportion = ScreenUtils.getScreenWidth(context) * 1.0 / image.width
                val layoutParams = binding.divider.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = (image.height * proportion).toInt()
                binding.divider.layoutParams = layoutParams
                // The sizes below scale with the height of the background image
                val tipsLP = binding.subtitleText.layoutParams
                if (tipsLP is ConstraintLayout.LayoutParams) {
                    // With a height of 1600 this margin is (1600*0.0035).toInt() = 5; the list
                    // below gets height 736 and bottom margin 150, and the title gets margin 84.
                    tipsLP.bottomMargin = (layoutParams.height * 0.0035f).toInt()
                }
                binding.subtitleText.layoutParams = tipsLP
                val rvLayoutParams = binding.recyclerView.layoutParams
                rvLayoutParams.height = (layoutParams.height * 0.46f).toInt()
                if (rvLayoutParams is ConstraintLayout.LayoutParams) {
                    rvLayoutParams.bottomMargin = (layoutParams.height * 0.094f).toInt()
                }
                binding.recyclerView.layoutParams = rvLayoutParams
                val titleLP = binding.titleText.layoutParams
                if (titleLP is ConstraintLayout.LayoutParams) {
                    titleLP.bottomMargin = (layoutParams.height * 0.0527f).toInt()
                }
                binding.titleText.layoutParams = titleLP
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                // With a height of 1600 this is (1600*0.0226).toInt() = 36 px of spacing.
                val spaceDecoration = (layoutParams.height * 0.0226).toInt()
                binding.recyclerView.addItemDecoration(SpacingItemDecoration(spaceDecoration))
                // The second argument is the item height, e.g. (1600*0.1459f).toInt() = 233 for a
                // height of 1600.
                val adapter = EventCouponAdapter(2131493494, (layoutParams.height * 0.1459f).toInt())
                popData?.coupons?.let {
                    adapter.data.addAll(it)
                }
                // Any coupon tap closes the dialog and, if init captured an owning Activity, opens
                // the coupon web page.
                adapter.setOnItemClickListener { _, _, _ ->
                    dismiss()
                    if (ownerActivity != null) {
                        MainNavigator.openWebPage(ownerActivity!!, "#/coupons")
                    }
                }
                binding.recyclerView.adapter = adapter
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onBindEventData failed with data=$popData", e))
            }
        } else {
            binding.layout.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            // Image mode: the bitmap goes into the image view, and the view becomes the click
            // target for the pop's link.
            Glide.with(binding.imageView).load(image).into(binding.imageView)
            binding.imageView.setOnClickListener {
                dismiss()
                AppRouter.openLink(ownerActivity, popData?.link)
                // The coupon callback replaces the default click upload rather than adding to it.
                if (couponCallback == null) {
                    ClickEventManager.upload(PageTracker.getLatestTrackPoint()?.pageId,
                            popData?.dialogId?.toString(),"10200", "10201")
                } else {
                    couponCallback?.invoke()
                }
            }
            val url = popData?.pictureUrl
            // A pictureUrl takes priority over the bgRes resource id.
            if (url != null) {
                ImageLoader.loadImage(context, url, binding.imageView)
            } else {
                popData?.bgRes?.let {
                    binding.imageView.setImageResource(it.toInt())
                }
            }
        }
    }

    /**
     * Closing through the button follows the same rule as the image: closeCallback replaces the
     * default click upload.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            binding.closeButton.id -> {
                this.dismiss()
                if (closeCallback == null) {
                    ClickEventManager.upload(PageTracker.getLatestTrackPoint()?.pageId,
                        popData?.dialogId?.toString(),"10200", "10202")
                }else {
                    closeCallback?.invoke()
                }
            }
        }
    }

    /**
     * Gives even adapter positions the full space on the left and odd positions on the right, with
     * about 8.3% of it on the other side; e.g. space 36 gives left 36 and right 2 at position 0.
     */
    class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            outRect.left = if (position % 2 == 0) {
                space
            } else {
                (space * 0.083f).toInt()
            }
            outRect.right = if (position % 2 != 0) {
                space
            } else {
                (space * 0.083f).toInt()
            }
        }
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * The analytics event is tracked even when popData is null, but the dialog is shown and
     * widened to full screen width only when pop data exists.
     */
    override fun show() {
        AnalyticsUtils.trackEventPop(popData)
        if (popData != null) {
            super.show()
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = lp
        }
    }
}
