/*
 * Shows sample form items in a selector dialog, both right after the screen is laid out and each
 * time a button is tapped. The companion object holds fixed Item trees that differ in dict type,
 * input type, hint, preset value and dictionary JSON. After the base class runs its data setup,
 * initData binds the views from the container view and wires the button. It then posts a call that
 * opens the dialog once. Each opening hands SelectorDialog a new list of two top-level items, one
 * of which also nests the other.
 */
package com.rendazo.sscm.shop.ui.collect

import android.view.View
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.ui.collect.dialog.SelectorDialog
import app.ui.binding.InputDialogButtonBinding
import listener.ViewClickListener

class InputTestActivity : CommonBaseActivity() {
    companion object {
        /**
         * A DAY_RANGE item whose child list holds one more DAY_RANGE item with the same name and
         * hint. The same instance is also the last child of buildAreaItem, so the dialog meets it
         * both at top level and nested.
         */
        private val dateItem = Item(
            name = "开业日期",
            dictType = Item.DictType.DAY_RANGE.value,
            childList = listOf(
                Item(
                    name = "开业日期",
                    dictType = Item.DictType.DAY_RANGE.value,
                    selfHint = "请选择",
                )
            ),
            selfHint = "请选择",
        )

        /**
         * A text INPUT item with two children: a text INPUT preset to "ABC", then dateItem.
         * Companion properties are initialized in the order they are written, so dateItem must
         * stay declared above this one, or the child list would be built before dateItem has a
         * value.
         */
        private val buildAreaItem = Item(
            name = "建筑面积（m²）",
            dictType = Item.DictType.INPUT.value,
            selfHint = "请输入",
            inputType = Item.InputType.TEXT.value,
            childList = listOf(
                Item(
                    name = "品牌",
                    value = "ABC",
                    dictType = Item.DictType.INPUT.value,
                    inputType = Item.InputType.TEXT.value,
                    selfHint = "请输入",
                ),
                dateItem
            )
        )

        private val initDateItem = Item(
            name = "开业日期",
            dictType = Item.DictType.DAY_RANGE.value,
            selfHint = "请选择",
        )

        private val contactIdentitySingleItem = Item(
            name = "联系人身份",
            dictType = Item.DictType.SINGLE.value,
            selfHint = "请选择",
            dictValue = """[{"key":"1","value":"中介"},{"key":"2","value":"二房东"},{"key":"3","value":"承租人"},{"key":"4","value":"其它"}]""",
        )

        private val contactIdentityMultiItem = Item(
            name = "联系人身份",
            dictType = Item.DictType.MULTIPLE.value,
            selfHint = "请选择",
            dictValue = """[{"key":"1","value":"中介"},{"key":"2","value":"二房东"},{"key":"3","value":"承租人"},{"key":"no_value","value":"无"}]""",
        )

        private val shopTypeLevel2Item = Item(
            name = "商铺类型",
            value = "2B",
            code = Item.KeyCode.INDUSTRY.value,
        )

        private val industryLevel3Item = Item(
            name = "3-level 物品",
            value = "1C11",
            dictType = Item.DictType.INDUSTRY.value,
            dictValue = """[{"key":"1","value":"中介","childList":[{"key":"1A","value":"中介 - a1","childList":[{"key":"1B1","value":"3A - 1"},{"key":"1C1","value":"3A - 2"}]},{"key":"1B","value":"中介 - b2","childList":[{"key":"1B11","value":"3A - 111111"},{"key":"1C11","value":"3A - 222222"}]},{"key":"1C","value":"中介 - c3"}]},{"key":"2","value":"二房东","childList":[{"key":"2A","value":"二房东1"},{"key":"2B","value":"二房东2"}]},{"key":"3","value":"承租人","childList":[{"key":"3A","value":"承租人 - a1"},{"key":"3B","value":"承租人 - b2"},{"key":"3C","value":"承租人 - c3"}]},{"key":"4","value":"其它","childList":[{"key":"4444","value":"92iwowowowpqwq"}]}]""",
        )

        private val operatingDurationItem = Item(
            name = "经营时长",
            value = "330",
            inputType = Item.DictType.YEAR_MONTH_PICKER.value,
        )

        private val floorSelectorItem = Item(
            name = "多楼层",
            dictType = Item.DictType.FLOOR.value,
        )

        private val multiFloorItem = Item(
            name = "多楼层",
            value = """{"type":"multiple_floors","begin":9,"end":20,"total":39}""",
            dictType = Item.DictType.FLOOR.value
        )

        private val singleFloorItem = Item(
            name = "单楼层",
            value = """{"type":"single_floor","begin":3,"total":28}""",
            dictType = Item.DictType.FLOOR.value
        )
    }


    /**
     * Whatever layout is returned here must contain views with the ids container,
     * showInputDialogBtn and clRootAlias, because initData binds and uses them.
     */
    override fun getLayoutId(): Int {
        return R.layout.shop_input_test
    }

    /**
     * Assigned only in initData; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: InputDialogButtonBinding

    /**
     * The base setup runs first, then binding, so the listener and the posted call both see an
     * assigned binding.
     */
    override fun initData() {
        super.initData()
        binding = InputDialogButtonBinding.bind(findViewById(R.id.container))
        // Every tap opens a new dialog through the same path as the automatic opening.
        binding.showInputDialogBtn.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                showSelectorDialog()
            }
        })
        // Opens the dialog once the layout has been attached
        binding.clRootAlias.post {
            showSelectorDialog()
        }
    }

    /**
     * Each call builds a new list and a new dialog instance and shows it under the tag
     * "InputDialogFragment". There is no lookup of an existing fragment with that tag first.
     */
    private fun showSelectorDialog() {
        SelectorDialog.newInstance(
            arrayListOf(buildAreaItem, dateItem)
        ).show(supportFragmentManager, "InputDialogFragment")
    }
}
