/*
 * Shows a card that slides down from above the screen to just below the status bar and fills it
 * from popup data. It slides back up after five seconds or after a vertical swipe. The first show
 * call inflates the content and attaches the view to the activity's content view, and later calls
 * reuse that binding. isShowing blocks overlapping shows and is set before any image load. It is
 * cleared on hide, on a failed load, or when the view is detached once the load finishes.
 */
package com.rendazo.sscm.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.AvatarItemBinding
import app.ext.dpToPx
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.noober.background.drawable.DrawableCreator
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.HomeTopPopData
import com.blankj.utilcode.util.BarUtils
import kotlin.math.abs

class TopPopupView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
	
	
	private var isShowing = false
	
	private var binding: AvatarItemBinding? = null
	
	
	/**
	 * Measured once with unspecified specs and then cached, so later content changes do not alter
	 * the slide distance.
	 */
	private val measuredHeightLazy: Float by lazy {
		measure(0, 0)
		measuredHeight.toFloat()
	}
	
	private fun showAndScheduleHide() {
		// Cancels any queued hide so the five-second timer restarts from this show.
		removeCallbacks(hideAction)
		// Starts one height above and moves down by height plus status bar height, so height 200
		// and status bar 60 go from -200 to 60.
		translationY = -measuredHeightLazy
		visibility = View.VISIBLE
		animate()
			.translationYBy(measuredHeightLazy + BarUtils.getStatusBarHeight())
			.setDuration(200L)
		postDelayed(hideAction, 5000L)
	}
	
	private fun hide() {
		if (!isShowing) return
		isShowing = false
		// Goes 20 dp past fully hidden: height 200 targets -200 minus 20 dp in pixels.
		val targetY = -measuredHeight - dpToPx(20)
		animate()
			.translationY(targetY.toFloat())
			.setDuration(200L)
	}
	
	// 同一个 Runnable 实例，保证 removeCallbacks 能取消之前排队的隐藏
	private val hideAction = Runnable {
		hide()
	}
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Stays hidden and parked above the top until showAndScheduleHide makes it visible.
		visibility = View.GONE
		setOnTouchListener(this::consumeTouch)
		background = DrawableCreator.Builder()
			.setSolidColor(AppHelper.getColor(R.color.white))
			.setCornersRadius(dpToPx(5).toFloat())
			.build()
		translationZ = dpToPx(7).toFloat()
		translationY = -measuredHeightLazy
	}
	
	private fun consumeTouch(
		v: View,
		event: MotionEvent
	): Boolean {
		// Touches that reach this view stop here instead of passing to views behind the card.
		return true
	}
	
	private var lastTouchY = 0
	
	override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
		if (event?.action == MotionEvent.ACTION_DOWN) {
			lastTouchY = event.y.toInt()
		}
		// An up event farther than the touch slop from the down position, in either direction,
		// counts as a swipe and hides the card; the event is still dispatched.
		if (event?.action == MotionEvent.ACTION_UP && abs(event.y - lastTouchY) > ViewConfiguration.get(
				context
			).scaledTouchSlop
		) {
			hide()
		}
		return super.dispatchTouchEvent(event)
	}
	
	fun show(
		homeTopPopData: HomeTopPopData?,
		activity: Activity?,
		onlyImage: Boolean
	) {
		if (homeTopPopData == null || isShowing) return
		isShowing = true
		if (parent == null) {
			// Falls back to the top activity when none is given.
			val activity = (activity ?: ActivityUtils.getTopActivity()) ?: return
			binding = AvatarItemBinding.inflate(activity.layoutInflater)
			addView(
				binding?.root,
				ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				)
			)
			val parent = activity.findViewById<View>(android.R.id.content) as ViewGroup
			val layoutParams = ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			layoutParams.setMarginStart(dpToPx(15))
			layoutParams.setMarginEnd(dpToPx(15))
			parent.addView(this, layoutParams)
			// Raised so it draws above the content view's other children.
			bringToFront()
		}
		// The round image shows only when onlyImage is true.
		binding?.roundImage?.visibility = if (onlyImage) VISIBLE else GONE
		binding?.descText?.text = homeTopPopData.title
		binding?.nameText?.text = homeTopPopData.detail
		binding?.root?.setOnClickListener(RootClickListener(homeTopPopData))
		if (onlyImage) {
			binding?.roundImage?.setOnClickListener(ImageClickListener(homeTopPopData))
			Glide.with(context).asDrawable()
				.load(homeTopPopData.pictureUrl)
				.into(object : SimpleTarget<Drawable>() {
					override fun onResourceReady(
						resource: Drawable,
						transition: Transition<in Drawable>?
					) {
						// With an image, the card slides in only after loading and only while
						// attached; otherwise isShowing is released so a later show can run.
						if (isAttachedToWindow) {
							binding?.roundImage?.setImageDrawable(resource)
							showAndScheduleHide()
						} else {
							isShowing = false
						}
					}
					
					override fun onLoadFailed(errorDrawable: Drawable?) {
						isShowing = false
					}
				})
		} else {
			// Without an image, the card slides in at once.
			showAndScheduleHide()
		}
	}
	
	companion object
}
