/*
 * Shows a bottom-anchored, full-width dialog with a category list beside a vertical pager that has
 * one page per category. Tapping a category checks it and switches the pager to the same index. A
 * StructInfo chosen inside a page is forwarded to listener and closes the dialog. One literal
 * category name triggers onSelectOtherStructInfo instead. The data must be supplied through
 * newInstance before the view is created.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewpager2.widget.ViewPager2
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.shop.data.StructCategoryData
import com.rendazo.sscm.shop.data.StructInfo
import com.rendazo.sscm.shop.ui.collect.adapter.StructCategoryAdapter
import app.res4.DrawableIds
import app.shop.binding.CollectL2PickerDialogBinding
import listeners.ViewClickListener

class StructAddressPickerDialog : BaseDialogFragment() {
    private lateinit var binding: CollectL2PickerDialogBinding
    private lateinit var adapter: StructCategoryAdapter
    /**
     * The selfIsChecked flags of these items are changed in place, so the caller's objects see the
     * selection too.
     */
    private var structList: List<StructCategoryData>? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var selectedPosition = 0
    /**
     * Receives the final choice, and calls on it are skipped while it is null.
     */
    var listener: StructSelectListener? = null

    interface StructSelectListener {
        fun onSelectOtherStructInfo()
        fun onSelectStructInfo(data: StructInfo)
    }

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CollectL2PickerDialogBinding.inflate(inflater)
        binding.cancel.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })
        // Without a list, only the cancel button is wired, and the category list and pager stay
        // empty.
        val list = structList ?: return binding.root
        // Checks the first category so the list matches the pager's initial page 0.
        list.forEachIndexed { index, searchStructInfo ->
            searchStructInfo.selfIsChecked = index == 0
        }
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), DrawableIds.shop_collect_single_select_divider)?.let { drawable ->
            decoration.setDrawable(drawable)
        }
        // The adapter shares this same list, so flag changes made in selectPosition appear after
        // notifyDataSetChanged.
        adapter = StructCategoryAdapter(list as MutableList<StructCategoryData>)
        adapter.setOnItemClickListener { _, _, position ->
            selectPosition(position)
        }
        binding.category.adapter = adapter
        binding.category.addItemDecoration(decoration)

        // The other-struct callback is left empty here because selectPosition handles that case
        // from the category list.
        binding.pager.adapter = StructPagerAdapter(this, latitude, longitude, list, object : StructSelectListener {
            override fun onSelectStructInfo(data: StructInfo) {
                listener?.onSelectStructInfo(data)
                this@StructAddressPickerDialog.dismiss()
            }

            override fun onSelectOtherStructInfo() {

            }
        })
        binding.pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Swiping is disabled, so the page changes only through setCurrentItem in selectPosition.
        binding.pager.isUserInputEnabled = false
        return binding.root
    }

    /**
     * Out-of-range and already-checked positions are ignored. For example, with three categories
     * and index 0 checked, tapping 2 checks only item 2, redraws the list and jumps to page 2
     * without animation.
     */
    private fun selectPosition(position: Int) {
        val list = structList ?: return
        if (position >= list.size) {
            return
        }
        if (list[position].selfIsChecked) {
            return
        }
        // This category opens no page: the dialog notifies the listener and closes, and the
        // checked item stays unchanged.
        if (list[position].typeName == "其它") {
            listener?.onSelectOtherStructInfo()
            this@StructAddressPickerDialog.dismiss()
            return
        }
        selectedPosition = position
        list.forEachIndexed { index, structInfo ->
            structInfo.selfIsChecked = index == position
        }
        adapter.notifyDataSetChanged()
        binding.pager.setCurrentItem(position, false)
    }

    companion object {

        /**
         * Values are stored in plain fields rather than an arguments Bundle, so they must be set
         * before onCreateView runs.
         */
        fun newInstance(structDataList: List<StructCategoryData>, latitude: Double, longitude: Double): StructAddressPickerDialog =
            StructAddressPickerDialog().apply {
                this.structList = structDataList
                this.latitude = latitude
                this.longitude = longitude
            }
    }
}
