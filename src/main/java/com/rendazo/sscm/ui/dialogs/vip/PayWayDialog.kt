/*
 * Bottom-anchored, full-width dialog that lists payment methods from the activity-scoped
 * VipPromoteViewModel and lets the user pick one. Each time the model's payListLive emits,
 * renderPayWays rebuilds one CheckItemBinding row per entry and checks the row at selectedIndex,
 * and tapping a row moves the check and updates selectedIndex. The confirm text passes the list
 * entry at selectedIndex to the confirm callback without dismissing, while the close image
 * dismisses. The price shown comes from promoteData on the same model, which VipPromoteDialog
 * fills in.
 */
package com.rendazo.sscm.ui.dialogs.vip

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.CheckItemBinding
import app.binding.HeaderBinding
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayWayData
import app.ext.dpToPx
import imageloader.ImageLoader
import listeners.ViewClickListener

class PayWayDialog : BaseDialogFragment(), ViewClickListener {

    /**
     * Inflated lazily through BackgroundLibrary.inject(context), so it must not be touched before
     * the fragment has a context; onCreateView returns its root.
     */
    val binding: HeaderBinding by lazy { HeaderBinding.inflate(BackgroundLibrary.inject(context)) }

    private val viewModel: VipPromoteViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity).get(VipPromoteViewModel::class.java)
    }

    /**
     * Kept across re-renders, so a new emission keeps the earlier choice; if the new list is
     * shorter, getOrNull leaves no row checked.
     */
    var selectedIndex = 0
    private var confirmCallback: ((PayWayData?) -> Unit)? = null

    private fun initEvent() {
        binding.alphaText.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        viewModel.payListLive.observe(this) {
            renderPayWays(it)
        }
    }

    private fun renderPayWays(it: List<PayWayData>) {
        binding.textFirst.text = "\u00A5${viewModel.promoteData?.price}"
        val viewBindingList = ArrayList<CheckItemBinding>()
        // Resolves the row from the tapped view's tag, falling back to row 0 when the tag is
        // missing or not an Int, then unchecks every row before checking the chosen one.
        val clickEventChecker = { view: View ->
            val selected = view.tag as? Int ?: 0
            selectedIndex = selected
            viewBindingList.forEach { it.checkBox.isChecked = false }
            viewBindingList.getOrNull(selectedIndex)?.checkBox?.isChecked = true
        }
        // Drops rows from an earlier emission so rows are not duplicated.
        binding.linearLayout.removeAllViews()
        binding.linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.intrinsicHeight = 0.5.dpToPx()
        shapeDrawable.paint.color = Color.parseColor("#EDF1FB")
        binding.linearLayout.dividerDrawable = shapeDrawable
        it.forEachIndexed { index, payWayData ->
            val viewBinding = CheckItemBinding.inflate(layoutInflater)
            binding.linearLayout.addView(viewBinding.root)
            viewBindingList.add(viewBinding)
            viewBinding.labelText.text = payWayData.name
            ImageLoader.loadImageWithRadius(viewBinding.iconImage, payWayData.icon)
            // The row index is kept as tag on the row and all its children, so any tapped view resolves to it
            viewBinding.root.tag = index
            viewBinding.root.children.forEach { child ->
                child.tag = index
            }
        }
        viewBindingList.forEach {
            it.root.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    clickEventChecker(v)
                }
            })
        }
        // Shows the current selection on first render, e.g. selectedIndex 1 with three entries
        // checks the second row.
        viewBindingList.getOrNull(selectedIndex)?.checkBox?.isChecked = true
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getTheme(): Int {
        return R.style.DialogBottom
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDialogCancelable(): Boolean {
        return true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    fun setConfirmCallback(callback: ((PayWayData?) -> Unit)?) {
        this.confirmCallback = callback
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            binding.closeImage.id -> {
                dismiss()
            }
            binding.alphaText.id -> {
                // Reads the live list at tap time, so the callback gets null when the list has not
                // emitted yet or selectedIndex is past its end.
                confirmCallback?.invoke(viewModel.payListLive.value?.getOrNull(selectedIndex))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }
}
