/*
 * Turns a form Item's stored value into one display string, chosen by its dictType. formatItem
 * dispatches to per-type formatters, and each returns null when the value is missing, empty or
 * unparseable. Choice values are resolved against item.selfOptionList, so that list must be filled
 * before formatting. JSON values are decoded through CollectDataHelper.
 */
package com.rendazo.sscm.shop.ui.collect.utils

import com.blankj.utilcode.util.GsonUtils
import com.rendazo.sscm.shop.data.FloorData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option

object ItemTextHelper {

    /**
     * A null or unknown dictType yields null. TEXTAREA and TAG return their raw value or selfText
     * unchanged. FLOOR returns null from the whole method when the value is null.
     */
    fun formatItem(item: Item): String? {
        val dictType = item.dictType ?: return null
        return when (dictType) {
            Item.DictType.INPUT.value -> formatInput(item)

            Item.DictType.TEXTAREA.value -> item.value

            Item.DictType.DAY_RANGE.value -> formatDayRange(item)

            Item.DictType.TAG.value -> item.selfText

            Item.DictType.SINGLE.value -> formatSingle(item)

            Item.DictType.MULTIPLE.value -> formatMultiple(item)

            Item.DictType.YEAR_MONTH_PICKER.value -> formatYearMonth(item)

            Item.DictType.SHOP_TYPE.value, Item.DictType.INDUSTRY.value -> formatKeyValue(item)

            Item.DictType.FLOOR.value -> {
                formatFloor(item.value ?: return null)
            }

            else -> null
        }
    }

    /**
     * The value is read as a total month count, not a year, and a non-numeric value gives null.
     * The operating-time code adds a prefix to the duration text.
     */
    private fun formatYearMonth(item: Item): String? {
        val year = item.value
        val months = formatMonths(year?.toIntOrNull())
        if (months.isNullOrEmpty()) {
            return null
        }
        return if (item.code == Item.KeyCode.OPERATING_TIME.value) {
            "营业${months}"
        } else {
            months
        }
    }

    /**
     * A month total splits into years and remainder: 30 gives 2 years 6 months, 24 gives only 2
     * years, and 7 gives only 7 months. Null and zero both give null.
     */
    fun formatMonths(integer: Int?): String? {
        if (integer == null || integer == 0) {
            return null
        }
        val year = integer / 12
        val month = integer % 12
        return when {
            month == 0 -> "${year}年"
            year > 0 -> "${year}年${month}个月"
            else -> "${month}个月"
        }
    }

    /**
     * Only the opening-date code gets a suffix. Other codes return the value as is, even when it
     * is null or empty.
     */
    private fun formatDayRange(item: Item): String? {
        val value = item.value
        return if (item.code != Item.KeyCode.OPENING_DATE.value) {
            value
        } else if (value.isNullOrEmpty()) {
            null
        } else {
            "${value}开业"
        }
    }

    /**
     * The unit is appended with no separator, so value "50" with unit "kg" gives "50kg".
     */
    private fun formatInput(item: Item): String? {
        val value = item.value ?: return null
        if (value.isEmpty()) {
            return null
        }
        val unit = item.unit
        return if (unit != null) {
            "$value$unit"
        } else {
            value
        }
    }

    /**
     * The value is JSON for a KeyValue, and only its value part is shown. A parse failure gives
     * null.
     */
    private fun formatKeyValue(item: Item): String? {
        val value = item.value ?: return null
        if (value.isEmpty()) {
            return null
        }
        return CollectDataHelper.parseKeyValue(value)?.value
    }

    /**
     * Returns the value of the first option whose key equals the stored value, or null when none
     * matches.
     */
    private fun formatSingle(item: Item): String? {
        val value = item.value ?: return null
        if (value.isEmpty()) {
            return null
        }
        val optionList = item.selfOptionList ?: return null
        if (optionList.isEmpty()) {
            return null
        }
        for (option in optionList) {
            if (option.key == value) {
                return option.value
            }
        }
        return null
    }

    /**
     * Output follows optionList order, not the stored key order, and each option appears at most
     * once. Entries are joined with 、 and the trailing one is removed. When nothing matches, the
     * result is an empty string, not null.
     */
    private fun formatMultiple(item: Item): String? {
        val value = item.value ?: return null
        if (value.isEmpty()) {
            return null
        }
        val keyList = CollectDataHelper.jsonToStringList(value) ?: return null

        val optionList = item.selfOptionList ?: return null
        if (optionList.isEmpty()) {
            return null
        }
        val matchedOptions = mutableListOf<Option>()
        for (option in optionList) {
            for (key in keyList) {
                if (option.key == key) {
                    matchedOptions.add(option)
                    break
                }
            }
        }
        val builder = StringBuilder()
        matchedOptions.forEach {
            builder.append(it.displayText).append("、")
        }
        if (builder.isNotEmpty()) {
            builder.delete(builder.length - 1, builder.length)
        }
        return builder.toString()
    }

    /**
     * Matches the same way as formatMultiple but returns the displayText values as a list. The
     * list may hold nulls and is empty when nothing matches.
     */
    fun getDisplayTexts(item: Item): List<String?>? {
        val value = item.value ?: return null
        if (value.isEmpty()) {
            return null
        }
        val keyList = CollectDataHelper.jsonToStringList(value) ?: return null

        val optionList = item.selfOptionList ?: return null
        if (optionList.isEmpty()) {
            return null
        }
        val matchedOptions = mutableListOf<String?>()
        for (option in optionList) {
            for (key in keyList) {
                if (option.key == key) {
                    matchedOptions.add(option.displayText)
                    break
                }
            }
        }
        return matchedOptions
    }

    /**
     * A single floor shows begin and total, multiple floors show begin~end and total, and a
     * building shows only the total. For example, begin 3, end 5 and total 20 give "3~5层/共20层". An
     * unknown type or any thrown error gives null.
     */
    private fun formatFloor(value: String): String? {
        return try {
            val floorData = GsonUtils.fromJson(value, FloorData::class.java)
            when (floorData?.type) {
                FloorData.Type.SINGLE_FLOOR.value -> {
                    "${floorData.begin}层/共${floorData.total}层"
                }

                FloorData.Type.MULTIPLE_FLOORS.value -> {
                    "${floorData.begin}~${floorData.end}层/共${floorData.total}层"
                }

                FloorData.Type.BUILDING.value -> {
                    "共${floorData.total}层"
                }

                else -> null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
