/*
 * Renders one single-choice form field from itemData, either as a tappable grid of options or as a
 * row that opens a picker; createView chooses between them by displayType. Both paths parse
 * dictValue into key/value options and show the label that matches the stored value. On a user
 * choice, both store that option's value in selectedValue, set selected and call notifyAoiChanged.
 * notifyAoiChanged tells the listener when the "aoiType" field moves away from its stored value.
 * keyValue and isReady read selectedValue, and isEditable reports whether the user has picked
 * anything.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import com.rendazo.sscm.dorlerio.ui.claim.adapter.DorleRioClaimGatheringSingleGridAdapter
import app.ext.ErrorReporter
import app.ext.dpToPx
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import app.res2.MapExt
import dorlerio.R

class SingleVBuilder(context: Context, itemData: ModuleInputItemData, vBuilderListener: VBuilderListener) :
    BaseVBuilder(context, itemData, vBuilderListener) {
    /**
     * Option value stored for the field. It starts as itemData.fieldValue and, in grid mode, is
     * replaced during setup by the adapter's selected item.
     */
    private var selectedValue: String? = null
    /**
     * Becomes true on the first user pick in either mode and is never cleared here.
     */
    private var selected: Boolean = false

    init {
        itemData.inputController = this
        selectedValue = itemData.fieldValue
    }

    /**
     * Fills a three-column grid with the parsed options and pre-selects the first option whose
     * value equals the stored field value.
     */
    private fun initGrid(itemView: View) {
        try {
            val items = MapExt.parseKeyValueJson(itemData.dictValue)
            val rvItem = itemView.findViewById<RecyclerView>(R.id.rv_item)
            val adapter = DorleRioClaimGatheringSingleGridAdapter()
            adapter.addData(items)
            // 根据当前值回显选中项
            itemData.fieldValue?.let { cur ->
                val idx = items.indexOfFirst { it.value == cur }
                // indexOfFirst takes the first match when values repeat; -1 means no match, which
                // leaves the adapter's selection untouched.
                if (idx >= 0) {
                    adapter.setSelectedPosition(idx)
                }
            }
            adapter.setOnItemClickListener(GridItemClickListener(listener = { _, _, i ->
                adapter.setSelectedPosition(i)
                adapter.getSelectedItem().let {
                    // A click that leaves no selected item stores "" rather than null, and isReady
                    // treats "" as missing.
                    selectedValue = it?.value ?: ""
                }
                selected = true
                notifyAoiChanged(selectedValue)
            }))
            rvItem.adapter = adapter
            rvItem.layoutManager = GridLayoutManager(context.applicationContext, 3)
            rvItem.addItemDecoration(GridSpacingItemDecoration(3, 8.dpToPx(), false))
            // This runs after pre-selection, so selectedValue now mirrors the adapter. If the
            // adapter reports no selection, a stored value that matched no option becomes null.
            selectedValue = adapter.getSelectedItem()?.value
        } catch (e: Throwable) {
            // Any failure above is reported and leaves the grid only partly set up.
            ErrorReporter.report(Throwable("single grid init error", e))
        }
    }

    private fun notifyAoiChanged(newValue: String?) {
        // Fires only for the field coded "aoiType" and compares against the originally stored
        // fieldValue, not the previous pick. With stored "1", picking "2" calls
        // onTypeChanged("2"), picking "2" again calls it again, and picking "1" calls nothing.
        if (itemData.fieldCode == "aoiType" && newValue != null) {
            if (newValue != itemData.fieldValue) {
                listener.onTypeChanged(newValue)
            }
        }
    }

    /**
     * Shows the label of the stored value. Only when context is an Activity does it wire the row
     * to an option picker titled with the field name; otherwise tapping the row does nothing.
     */
    private fun initPicker(itemView: View) {
        try {
            val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
            tvContent.hint = itemData.hint ?: "请选择"
            val items = MapExt.parseKeyValueJson(itemData.dictValue)
            if (!itemData.fieldValue.isNullOrEmpty()) {
                // Every option is checked, so if values repeat, the last matching label is the one
                // shown.
                items.forEach {
                    if (it.value == itemData.fieldValue) {
                        tvContent.text = it.key
                    }
                }
            }
            val activity = context as? Activity
            if (activity != null) {
                val builder =
                    MapExt.buildPickerView(activity, itemData.fieldName ?: "请选择", { v1, v2, v3, v ->
                        onPickerOptionSelected(items, tvContent, v1, v2, v3, v)
                    }, null)
                builder.setPicker(items)
                val clRoot = itemView.findViewById<View>(R.id.cl_single_action)
                clRoot.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        try {
                            // Hides the soft keyboard before the picker appears.
                            KeyboardUtils.hideSoftInput(context as Activity)
                            builder.show()
                        } catch (e: Throwable) {
                            ErrorReporter.report(Throwable("single picker click error", e))
                        }
                    }
                })
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("single picker init error", e))
        }
    }

    /**
     * Uses only options1, as an index into keyValues; the other option levels and the view are
     * ignored. selected is set before the lookup, so it stays true even when an out-of-range index
     * is caught and reported.
     */
    private fun onPickerOptionSelected(
        keyValues: List<CMKeyValueData>,
        tvContent: TextView,
        options1: Int,
        option2: Int,
        option3: Int,
        view: View?
    ) {
        try {
            selected = true
            selectedValue = keyValues[options1].value
            tvContent.text = keyValues[options1].key
            notifyAoiChanged(selectedValue)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowPricePicker onOptionsSelect error", e))
        }
    }

    override val keyValue: CMKeyValueData
        get() {
        return CMKeyValueData(itemData.fieldCode, selectedValue)
    }

    override val isEditable: Boolean
        get() {
        return selected
    }

    override fun createView(): View {
        // displayType decides both the layout and, further down, whether initGrid or initPicker
        // runs; any value other than Grid uses the picker.
        val itemView = if (itemData.displayType == ModuleInputItemData.DisplayType.Grid.value) {
            LayoutInflater.from(context).inflate(R.layout.ugcm_layout_claim_gathering_point_single_grid, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.ugcm_layout_claim_gathering_point_single_picker, null)
        }
        val tvRequire = itemView.findViewById<TextView>(R.id.tv_require)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val fieldName = itemData.fieldName ?: ""
        val desc = itemData.desc ?: ""
        val titleColor = Color.parseColor("#FF121622")
        val descColor = Color.parseColor("#FF676C84")
        // Field name in bold 14sp, description in normal 12sp
        try {
            // As in the multi builder, the name takes [0, fieldName.length) and the description
            // the rest; e.g. "Type" plus "(opt)" gives 0..4 and 4..9.
            val spannable = SpannableStringBuilder(fieldName + desc)
            val titleStyle = StyleSpan(Typeface.BOLD)
            val titleColorSpan = ForegroundColorSpan(titleColor)
            val titleSize = AbsoluteSizeSpan(SizeUtils.sp2px(14.0f))
            val descStyle = StyleSpan(Typeface.NORMAL)
            val descColorSpan = ForegroundColorSpan(descColor)
            val descSize = AbsoluteSizeSpan(SizeUtils.sp2px(12.0f))
            spannable.setSpan(titleColorSpan, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(titleStyle, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(titleSize, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                descStyle, fieldName.length, fieldName.length + desc.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                descColorSpan, fieldName.length, fieldName.length + desc.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                descSize, fieldName.length, fieldName.length + desc.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvTitle.text = spannable
        } catch (e: Throwable) {
            tvTitle.text = fieldName + desc
            ErrorReporter.report(Throwable("composeTitleAndDesc error"))
        }
        if (itemData.isRequired == 1) {
            tvRequire.visibility = View.VISIBLE
        }
        if (itemData.displayType == ModuleInputItemData.DisplayType.Grid.value) {
            initGrid(itemView)
        } else {
            initPicker(itemView)
        }
        return itemView
    }

    /**
     * Only required fields (isRequired == 1) can fail. An empty string fails just like null, with
     * the hint or a default prompt plus the field name as the message.
     */
    override fun isReady(): ValidationResult {
        if (itemData.isRequired == 1) {
            if (selectedValue.isNullOrEmpty()) {
                return ValidationResult(false, itemData.hint ?: "请选择${itemData.fieldName}")
            }
        }
        return ValidationResult(true, "")
    }

    /**
     * Adapts a Kotlin lambda to the OnItemClickListener2 interface by forwarding each click's
     * adapter, view and position unchanged.
     */
    class GridItemClickListener(private val listener: (adapter: BaseQuickAdapter<*, *>, view: View, i: Int) -> Unit) :
        OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            listener.invoke(adapter, view, i)
        }
    }
}
