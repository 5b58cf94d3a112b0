/*
 * Builds and reads the JSON strings and option trees behind a collection form. Section URLs, child
 * texts and checked option keys are serialized with GsonUtils into JSON arrays, with null when
 * nothing qualifies. getOptionList and jsonToStringList parse stored JSON and mark matching
 * options as checked. The picker trees (year/month, single floor, floor range, building) are built
 * lazily once, so every call returns the same list instances.
 */
package com.rendazo.sscm.shop.ui.collect.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.data.KeyValue
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.MediaStyle
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.SelectItem

object CollectDataHelper {

    /**
     * The media style picks the source: MIX reads selfRespList2, IMAGE_OR_VIDEO takes every child,
     * and any other style keeps only children whose code equals keyCode. Null or empty URLs are
     * skipped, and the result is null when none remain or serialization throws.
     */
    fun getMediaUrls(section: Section, keyCode: String): String? {
        val urls = mutableListOf<String>()
        if (section.selfMediaStyle == MediaStyle.MIX) {
            section.selfRespList2?.forEach { item ->
                item.selfUrl?.takeIf { it.isNotEmpty() }?.let { urls.add(it) }
            }
        } else if (section.selfMediaStyle == MediaStyle.IMAGE_OR_VIDEO) {
            section.childList?.forEach { item ->
                item.selfUrl?.takeIf { it.isNotEmpty() }?.let { urls.add(it) }
            }
        } else {
            section.childList?.forEach { item ->
                if (item.code == keyCode) {
                    item.selfUrl?.takeIf { it.isNotEmpty() }?.let { urls.add(it) }
                }
            }
        }
        if (urls.isEmpty()) {
            return null
        }
        return try {
            GsonUtils.toJson(urls)
        } catch (e: Exception) {
            null
        }
    }

    fun joinChildTexts(section: Section): String? {
        val list = section.childList ?: return null
        // Blank texts are dropped, so child texts "A", " " and null give ["A"].
        val texts = list.mapNotNull { it.selfText?.takeIf { text -> text.isNotBlank() } }
        if (texts.isEmpty()) return null
        return try {
            GsonUtils.toJson(texts)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Keeps the keys of checked options in list order, dropping null keys. Unlike the other
     * serializers here, this call is not wrapped in try.
     */
    fun joinCheckedKeys(list: List<Option>): String? {
        val keys = list
            .filter { it.isCheckedOption }
            .mapNotNull { it.key }
        if (keys.isEmpty()) {
            return null
        }
        return GsonUtils.toJson(keys)
    }

    /**
     * Years 0 to 30 each hold month children. Year 0 starts at month 1, so zero years with zero
     * months cannot be picked.
     */
    private val YEAR_MONTH_LIST: ArrayList<Option> by lazy {
        ArrayList<Option>().apply {
            for (year in 0..30) {
                val yearOption = Option("$year", "${year}年")
                add(yearOption)
                val monthList = ArrayList<Option>()
                for (month in (if (year == 0) 1 else 0)..11) {
                    monthList.add(Option("$month", "${month}个月"))
                }
                yearOption.childList = monthList
            }
        }
    }

    /**
     * The year-month picker gets the shared tree with nothing marked. Other types parse dictValue
     * into a fresh list and, when a value exists, flag selections: SINGLE flags the first option
     * whose key equals the raw value, and MULTIPLE flags the first match for each entry of the
     * value's JSON array. For example, value ["2","5"] checks options 2 and 5. The result is null
     * when dictValue is missing or unparseable.
     */
    fun getOptionList(item: Item): List<Option>? {
        if (item.dictType == Item.DictType.YEAR_MONTH_PICKER.value) {
            return YEAR_MONTH_LIST
        }
        val dictValue = item.dictValue ?: return null
        val optionList: List<Option> = toKvList(dictValue) ?: return null
        val value = item.value
        if (value != null && item.dictType != null) {
            when (item.dictType) {
                Item.DictType.SINGLE.value -> {
                    for (option in optionList) {
                        if (option.key == value) {
                            option.isCheckedOption = true
                            break
                        }
                    }
                }

                Item.DictType.MULTIPLE.value -> {
                    val valueList = jsonToStringList(value)
                    if (valueList != null) {
                        for (text in valueList) {
                            for (option in optionList) {
                                if (text == option.key) {
                                    option.isCheckedOption = true
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        return optionList
    }

    private fun toKvList(json: String): List<Option>? {
        return try {
            // The anonymous TypeToken keeps the generic element type, so Gson builds Option
            // objects and not maps.
            val type = object : TypeToken<List<Option>>() {}.type
            GsonUtils.fromJson<List<Option>>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun parseValueList(item: Item): List<String>? {
        val json = item.value ?: return null
        return jsonToStringList(json)
    }

    /**
     * Start floors run from -9 to 99 without 0. Each start's totals run from max(start, 1) to 99,
     * so start 5 offers totals 5..99 and start -3 offers 1..99.
     */
    private val SINGLE_FLOOR_LIST: ArrayList<Option> by lazy {
        ArrayList<Option>().apply {
            for (start in -9..99) {
                if (start == 0) continue
                val startOption = Option("$start", "${start}层")
                add(startOption)
                val floorList = ArrayList<Option>()
                for (total in (if (start > 1) start else 1)..99) {
                    if (total == 0) continue
                    floorList.add(Option("$total", "共${total}层"))
                }
                startOption.childList = floorList
            }
        }
    }

    fun getSingleFloorList(): ArrayList<Option> {
        return SINGLE_FLOOR_LIST
    }

    fun getBuildingList(): ArrayList<Option> = BUILDING_LIST

    fun getMultiFloorList(): ArrayList<Option> = MULTI_FLOOR_LIST

    /**
     * The tree has three levels: start floor, then end floor from start to 99 skipping 0, then
     * totals from max(end, 1) to 99. Start -2 offers ends -2, -1, 1…99, and end 10 offers totals
     * 10..99.
     */
    private val MULTI_FLOOR_LIST: ArrayList<Option> by lazy {
        ArrayList<Option>().apply {
            for (start in -9..99) {
                if (start == 0) continue
                val startOption = Option("$start", "${start}层")
                add(startOption)
                val endList = ArrayList<Option>()
                for (end in start..99) {
                    if (end == 0) continue
                    val endOption = Option("$end", "${end}层")
                    endList.add(endOption)
                    val totalList = ArrayList<Option>()
                    endOption.childList = totalList
                    for (total in (if (end > 1) end else 1)..99) {
                        totalList.add(Option("$total", "共${total}层"))
                    }
                }
                startOption.childList = endList
            }
        }
    }

    private val BUILDING_LIST: ArrayList<Option> by lazy {
        ArrayList<Option>().apply {
            for (total in 1..99) {
                add(Option("$total", "共${total}层"))
            }
        }
    }

    fun toSelectItems(itemList: List<Item>): List<SelectItem> {
        // A null name becomes an empty string, and order and size are kept.
        return itemList.map { SelectItem(it.name ?: "") }
    }

    fun parseKeyValue(json: String): KeyValue? {
        return try {
            GsonUtils.fromJson(json, KeyValue::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Null elements are allowed in the parse and then removed, so ["a",null,"b"] yields ["a","b"].
     * Malformed input prints the trace and returns null.
     */
    fun jsonToStringList(json: String): List<String>? {
        return try {
            val type = object : TypeToken<MutableList<String?>>() {}.type
            GsonUtils.fromJson<MutableList<String?>>(json, type).filterNotNull().toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
