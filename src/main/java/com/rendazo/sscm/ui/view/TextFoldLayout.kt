/*
 * Wraps a folding text view with a toggle row whose label and arrow icon follow the fold state.
 * Fold changes from the text view update the label and rotate the icon. Fold states reported
 * before attach are queued, and on attach the newest one decides whether the toggle row shows. A
 * click on the toggle calls onTriggerFold first and then flips the text view's fold state.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.FoldTextBinding
import span.BaseLinkSpan
import java.util.concurrent.ConcurrentLinkedQueue

class TextFoldLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
	private var expandText: String = "查看完整回答"
	private var collapseText: String = "收起"
	
	private var binding: FoldTextBinding
	
	/**
	 * Fold states reported before attach are queued; onAttachedToWindow applies only the newest
	 * one and drops the rest.
	 */
	private val pendingFolds = ConcurrentLinkedQueue<Boolean>()
	
	/**
	 * Binds to an existing first child when there is one, otherwise inflates the layout and adds
	 * it; listeners are bound only after binding is set.
	 */
	init {
		if (childCount == 0) {
			binding = FoldTextBinding.inflate(LayoutInflater.from(context), this, false)
			addView(binding.root)
		} else {
			val rootView = getChildAt(0)
			binding = FoldTextBinding.bind(rootView)
		}
		bindListeners()
	}
	
	private fun bindListeners() {
		binding.foldText.setOnFoldListener(object : AutoFoldTextView.OnFoldListener {
			override fun onFoldQueued(isFolded: Boolean) {
				pendingFolds.offer(isFolded)
			}
			
			override fun onFoldChanged(isFolded: Boolean) {
				updateToggleText(isFolded)
				// The icon sits at 0 degrees when folded and turns to 180 when expanded, over 200
				// ms.
				binding.icon.animate().rotation(if (isFolded) 0f else 180f).setDuration(200)
			}
		})
		
		binding.container.setOnClickListener(this::onToggleClick)
	}
	
	private fun onToggleClick(v: View) {
		// Runs before the state flips, so isFolded here is still the old value and its negation is
		// the new one.
		onTriggerFold?.invoke(!binding.foldText.isFolded)
		binding.foldText.updateFoldState(!binding.foldText.isFolded)
	}
	
	// 点击展开/收起时回调，参数为切换后的折叠状态。
	var onTriggerFold: ((Boolean) -> Unit)? = null
	
	
	private fun updateToggleText(isFold: Boolean) {
		val label = if (isFold) expandText else collapseText
		binding.label.text = label
	}
	
	/**
	 * For a non-negative width, getChildMeasureSpec gives an exact spec, so 300 becomes EXACTLY
	 * 300; height stays unspecified.
	 */
	fun measureChild(root: View, width: Int) {
		val parentHeightSpec = ViewGroup.getChildMeasureSpec(
			MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		root.measure(
			ViewGroup.getChildMeasureSpec(
				MeasureSpec.AT_MOST,
				0,
				width
			), parentHeightSpec
		)
	}
	
	var text: CharSequence
		get() = binding.foldText.text
		set(value) {
			binding.foldText.text = value
		}
	
	fun enableLinkMovement() {
		binding.foldText.movementMethod = LinkMovementMethod.getInstance()
	}
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		
		var latestFold: Boolean? = null
		// Keeps only the last queued value: true then false leaves false, which hides the toggle
		// row.
		while (true) {
			latestFold = pendingFolds.poll() ?: break
		}
		latestFold?.let { isFolded ->
			binding.container.visibility = if (isFolded) VISIBLE else GONE
		}
	}
	
	fun setSpanList(spanList: List<BaseLinkSpan>) {
		binding.foldText.setSpanList(spanList)
	}
	
	fun setTextColor(color: Int) {
		binding.foldText.setTextColor(color)
	}
	
	fun setTextSize(size: Float) {
		binding.foldText.setTextSize(size)
	}
}
