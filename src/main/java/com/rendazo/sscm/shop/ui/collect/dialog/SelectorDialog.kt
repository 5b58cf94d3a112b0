/*
 * Lets the user fill in or pick a value for each Item in a list, with one pager page and one
 * header per item. newInstance copies the items into the arguments under "DATA", onCreate reads
 * them back, and onCreateView builds the headers and pager from them. A header tap switches the
 * page, and the page-change callback then runs updateSelection, which marks the item checked,
 * resizes the pager and moves input focus. onConfirm hands the list to ResultListener.onSelected
 * only when no item is empty, while onCancel calls onDismiss.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import app.ext.dpToPx
import app.shop.binding.InputDialogFragmentBinding
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.ui.collect.fragment.SelectorFragment
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import listeners.ViewClickListener
import ui.collect.adapter.ItemPagerAdapter

@SuppressLint("NotifyDataSetChanged")
class SelectorDialog : BaseDialogFragment(), SelectorFragment.SelectionListener {
    /**
     * Stays true until updateSelection first gets past its already-checked return, and decides
     * whether input focus is posted with a delay.
     */
    private var firstSelect = true
    /**
     * Remains null if the arguments are missing or reading them throws; then no pages are built
     * and onConfirm returns at once.
     */
    private var items: List<Item>? = null

    private var listener: ResultListener? = null

    interface ResultListener {
        fun onSelected(items: List<Item>)

        fun onDismiss()
    }

    /**
     * Assigned in onCreateView; switchPage, updateSelection and onConfirm all read it, so they
     * depend on the view existing.
     */
    private lateinit var mBinding: InputDialogFragmentBinding

    fun setListener(listener: ResultListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            items = this.arguments?.getParcelableArrayList<Item>("DATA")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Registered in populatePages and unregistered in onDestroyView, so it fires only while the
     * view exists.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                items?.let {
                    updateSelection(it, position)
                }
            }
        }

    // 用于保存弹窗内使用的headers
    private val itemViews = mutableListOf<InputHeaderView>()

    /**
     * Headers are added in item order, so itemViews[i], items[i] and page i always refer to the
     * same item, which updateSelection relies on.
     */
    private fun populatePages(items: List<Item>) {
        for ((i, item) in items.withIndex()) {
            val view = InputHeaderView(requireContext())
            view.bindItem(item)
            view.mBinding.contentRoot.setOnClickListener {
                switchPage(i)
            }
            itemViews.add(view)
            // The -1 height is MATCH_PARENT.
            val layoutParams = LinearLayoutCompat.LayoutParams(0, -1, 1.0f)
            // 使InputHeaderView宽度一致
            // default width: 0, weight: 1
            mBinding.header_layout.addView(view, layoutParams)
        }
        val adapter = ItemPagerAdapter(childFragmentManager, lifecycle, itemViews, items, this)
        mBinding.pager.adapter = adapter
        mBinding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // With swiping off, the page changes only through switchPage, which a header tap or
        // onConfirm triggers.
        mBinding.pager.isUserInputEnabled = false
        // Keeping every page alive off screen means a page's state survives while the user moves
        // between headers.
        mBinding.pager.offscreenPageLimit = items.size
        // show the first page
        switchPage(0)
    }

    private fun switchPage(index: Int) {
        mBinding.pager.setCurrentItem(index, false)
    }

    private fun resetHeaders() {
        for (view in itemViews) {
            view.dismissInputFocus()
        }
    }

    /**
     * @param position: page switched to
     */
    private fun updateSelection(items: List<Item>, position: Int) {
        // An item that is already checked returns before any resizing or focus change, which also
        // leaves firstSelect untouched.
        val item = items[position]
        if (item.selfIsChecked) {
            // already selected
            return
        }
        // update checked state of the headers
        for ((i, itemValue) in items.withIndex()) {
            // After this loop exactly one item is checked, the one at position.
            itemValue.selfIsChecked = i == position
            val headerView = itemViews[i]
            headerView.updateCheckedState(itemValue)
        }
        // auto adjust height per content by a ValueAnimator
        val existing = mBinding.pager.layoutParams.height
        // The target height is 46 dp for an INPUT item and 300 dp for any other item.
        val expect = if (item.dictType == Item.DictType.INPUT.value) dpToPx(46) else dpToPx(300)
        // For example, moving from a 46 dp input page to a 300 dp page animates the height upward
        // over 250 ms, while moving the other way sets the smaller height at once.
        if (expect > existing) {
            //expand: start height smaller than end height
            val animator = ValueAnimator.ofInt(existing, expect)
            animator.addUpdateListener {
                val lp = mBinding.pager.layoutParams
                lp.height = it.animatedValue as Int
                mBinding.pager.layoutParams = lp
            }
            animator.duration = 250
            animator.start()
        } else {
            val lp = mBinding.pager.layoutParams
            lp.height = expect
            mBinding.pager.layoutParams = lp
        }
        // The first selection only posts the focus request after 120 ms and skips resetHeaders;
        // later selections first clear focus on every header and then focus the input at once.
        if (firstSelect) {
            firstSelect = false
            if (item.isInputType()) {
                // show soft input on page display
                mBinding.root.postDelayed({
                    itemViews[position].focusInputAtEnd()
                }, 120)
            }
            return
        }
        resetHeaders()
        if (item.isInputType()) {
            itemViews[position].focusInputAtEnd()
        }
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onDestroyView() {
        mBinding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates without the container, and the background tap dismisses the dialog without
        // calling onDismiss.
        mBinding = InputDialogFragmentBinding.inflate(inflater)
        mBinding.bg_iv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                resetHeaders()
                dismiss()
            }
        })
        if (!items.isNullOrEmpty()) {
            populatePages(items!!)
        }
        return mBinding.root
    }

    override fun onConfirm() {
        if (items.isNullOrEmpty()) {
            return
        }
        // The item on the visible page is checked first, so the toast names what the user is
        // looking at.
        val targetItem = items!![mBinding.pager.currentItem]
        if (targetItem.isEmptyValue()) {
            ToastUtils.show(targetItem.emptyValueHintMsg())
            return
        }
        // The return inside this inline lambda exits onConfirm itself, so reaching the first empty
        // item jumps to its page without a toast and without notifying the listener.
        items!!.forEachIndexed { i, item ->
            if (item.isEmptyValue()) {
                switchPage(i)
                return
            }
        }
        resetHeaders()
        // The listener receives the dialog's own items, those restored from the arguments, with
        // their edits applied.
        listener?.onSelected(items!!)
        dismiss()
    }

    /**
     * This is the only dismissal path that calls onDismiss.
     */
    override fun onCancel() {
        resetHeaders()
        listener?.onDismiss()
        dismiss()
    }

    companion object Factory {

        /**
         * Each item is passed through copy(), and a non-null selfOptionList is set on the result
         * with forceSetOptionList before it goes into the "DATA" argument that onCreate reads
         * back.
         */
        fun newInstance(list: List<Item>): SelectorDialog {
            val items1 = ArrayList<Item>()
            list.forEach { item ->
                val item1 = item.copy()
                item.selfOptionList?.let {
                    item1.forceSetOptionList(it)
                }
                items1.add(item1)
            }
            val args = Bundle()
            args.putParcelableArrayList("DATA", items1)
            val dialog = SelectorDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
