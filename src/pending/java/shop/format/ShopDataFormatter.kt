/*
 * Turns a form Item's stored value into display text, choosing the format by the item's dictType.
 * format hands each type to a private helper: some look up option labels, one appends a unit, one
 * renders month counts as years and months, one parses floor JSON, and some add a suffix or
 * prefix. Most helpers return null when the value is missing or empty. getSelectedDisplayTexts
 * matches options the same way as the multiple-choice helper but returns the labels as a list
 * instead of joined text.
 */
package shop.format

import com.blankj.utilcode.util.GsonUtils
import com.rendazo.sscm.shop.data.FloorData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper

object ShopDataFormatter {

    // ---------------- 显示字符串 ----------------
    fun formatMonthDuration(value: Int?): String? {
        // Null and 0 both mean no duration, so the result is null rather than "0个月".
        if (value == null || value == 0) return null

        // Integer division and remainder split the count; for example, 15 months gives years 1 and
        // months 3, which renders as "1年3个月".
        val years = value / 12
        val months = value % 12

        // The order of branches matters. An exact multiple of 12 is caught first (24 gives "2年"),
        // and under a year only months are shown (5 gives "5个月"). A negative count gives negative
        // parts, so -5 gives "-5个月".
        return when {
            months == 0 -> "${years}年"
            years > 0 -> "${years}年${months}个月"
            else -> "${months}个月"
        }
    }

    /**
     * A value that is not numeric fails toIntOrNull, so the result is null. Only the
     * operating-time code gets the 营业 prefix; for example, "15" gives "营业1年3个月".
     */
    private fun formatYearMonth(item: Item): String? {
        return formatMonthDuration(item.value?.toIntOrNull())
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                if (item.code == Item.KeyCode.OPERATING_TIME.value) {
                    "营业$it"
                } else {
                    it
                }
            }
    }

    /**
     * Returns the value of the first option whose key equals the stored value. It gives null if
     * the value is empty, if the option list is missing, or if no option matches.
     */
    private fun formatSingleOption(item: Item): String? {
        val value = item.value ?: return null
        if (value.isEmpty()) return null
        val list = item.selfOptionList
        if (list.isNullOrEmpty()) return null
        var selectedOption: Option? = null
        for (option in list) {
            if (option.key == value) {
                selectedOption = option
                break
            }
        }

        return selectedOption?.value
    }

    /**
     * The stored value is a JSON list of selected keys. Labels come out in option-list order, not
     * selection order, and an option is added only once even if its key is repeated in the
     * selection.
     */
    private fun formatMultipleOptions(item: Item): String? {
        val valueJson = item.value ?: return null
        if (valueJson.isEmpty()) return null

        // If CollectDataHelper returns no list, the formatting stops with null.
        val selectedKeys = CollectDataHelper.jsonToStringList(valueJson) ?: return null
        val options = item.selfOptionList ?: return null
        if (options.isEmpty()) return null

        val selectedOptions = ArrayList<Option>()
        for (option in options) {
            for (key in selectedKeys) {
                if (option.key == key) {
                    selectedOptions.add(option)
                    break
                }
            }
        }

        val sb = StringBuilder()
        for (option in selectedOptions) {
            sb.append(option.getDisplayText()).append("、")
        }
        // Removes the trailing 、 separator. For example, keys a and c matched against options a, b
        // and c give "甲、丙". If nothing matches, the result is an empty string rather than null.
        if (sb.isNotEmpty()) {
            sb.delete(sb.length - 1, sb.length)
        }
        return sb.toString()
    }

    /**
     * Only the opening-date code is decorated: it appends 开业 to a non-empty value, and an empty
     * value gives null. Every other code passes the value through unchanged, even when it is
     * empty.
     */
    private fun formatDayRange(item: Item): String? {
        val value = item.value
        if (item.code == Item.KeyCode.OPENING_DATE.value) {
            return value?.takeIf { it.isNotEmpty() }?.let { "${it}开业" }
        }
        return value
    }

    /**
     * The value is a key-value encoding parsed by CollectDataHelper. Only its value part is shown,
     * and a null parse result gives null.
     */
    private fun formatShopType(item: Item): String? {
        val value = item.value ?: return null
        if (value.isEmpty()) return null
        return CollectDataHelper.parseKeyValue(value)?.value
    }

    private fun formatFloor(value: String?): String? {
        // Any throwable raised while parsing the FloorData JSON is printed and turned into null
        // instead of being propagated.
        val floorData = try {
            GsonUtils.fromJson(value, FloorData::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
        // The floor type chooses the layout. An unrecognised type, or a null parse result, falls
        // through to null.
        floorData?.let {
            when (it.type) {
                FloorData.Type.SINGLE_FLOOR.value -> {
                    // "3层/共18层"
                    return "${it.begin}层/共${it.total}层"
                }

                FloorData.Type.MULTIPLE_FLOORS.value -> {
                    // "1~3层/共18层"
                    return "${it.begin}~${it.end}层/共${it.total}层"
                }

                FloorData.Type.BUILDING.value -> {
                    // "共18层"
                    return "共${it.total}层"
                }
            }
        }
        return null
    }

    private fun formatInput(item: Item): String? {
        val value = item.value ?: return null
        if (value.isEmpty()) return null
        // Without a unit the bare value is returned. Otherwise the unit is appended with no space,
        // so "50" with unit "m" gives "50m".
        val unit = item.unit ?: return value
        return "$value$unit"
    }

    fun format(item: Item): String? {
        // An item with no dictType, or with a type not listed here, shows nothing. TEXTAREA values
        // and TAG self text are returned as they are, without the empty check the helpers apply.
        val dictType = item.dictType ?: return null
        return when (dictType) {
            // 值后追加单位
            Item.DictType.INPUT.value ->
                formatInput(item)

            // 不需要处理，直接使用value
            Item.DictType.TEXTAREA.value -> item.value

            Item.DictType.DAY_RANGE.value -> formatDayRange(item)

            Item.DictType.TAG.value -> item.selfText

            Item.DictType.SINGLE.value -> formatSingleOption(item)

            Item.DictType.MULTIPLE.value -> formatMultipleOptions(item)

            // 例如：营业1年3个月
            Item.DictType.YEAR_MONTH_PICKER.value -> formatYearMonth(item)


            // Shop type and industry share the same key-value parsing.
            Item.DictType.SHOP_TYPE.value,
            Item.DictType.INDUSTRY.value ->
                formatShopType(item)

            Item.DictType.FLOOR.value ->
                formatFloor(item.value)

            else -> null
        }
    }




    /**
     * If no option matches, the result is an empty list. A missing or empty value, an unparsable
     * list or a missing option list gives null.
     */
    fun getSelectedDisplayTexts(item: Item): List<String>? {
        val valueJson = item.value ?: return null
        if (valueJson.isEmpty()) return null

        val selectedCodes = CollectDataHelper.jsonToStringList(valueJson) ?: return null
        val options = item.selfOptionList ?: return null
        if (options.isEmpty()) return null

        val selectedTexts = ArrayList<String>()
        for (option in options) {
            for (code in selectedCodes) {
                if (option.key == code) {
                    selectedTexts.add(option.getDisplayText())
                    break
                }
            }
        }

        return selectedTexts
    }
}
