/*
 * Backs the shop collection screen by loading a shop's fill page, calling the real-name check,
 * real-name fill and audit submission endpoints, and reshaping the loaded pages for display.
 * loadCollectDetail posts the raw Success result to detailLiveData. The caller then passes its
 * CollectData and page list to updatePages, which changes the pages in place: enabled state,
 * icons, header texts, sections, indexes and item types. The suspend calls return whatever
 * parseResult yields, so callers get either the payload or null after a toast or the expiry event.
 * Icons, descriptions and page ids for each category come from the companion's fixed map, keyed by
 * page name.
 */
package com.rendazo.sscm.shop.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.res4.DrawableIds
import app.res4.StringIds
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.CollectData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.MediaStyle
import com.rendazo.sscm.shop.data.Page
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.http.Http
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class CollectViewModel2 : ViewModel() {

    /**
     * Holds the latest fill page response. postValue lets the coroutine update it from any thread,
     * and observers receive the Success wrapper with its code and msg rather than parsed data.
     */
    val detailLiveData = MutableLiveData<Result2.Success<CollectData>>()

    /**
     * 填充收集栏数据
     */
    fun loadCollectDetail(keyId: Long) {
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("shopId", keyId)
            }
            val result = RetrofitUtil.requestForBaseResponse { Http.appService.getFillIndexPage(body.toString()) }
            detailLiveData.postValue(result)
        }
    }

    /**
     * 实名检查
     */
    suspend fun checkRealName(): Any? {
        val result = RetrofitUtil.requestForBaseResponse { Http.appService.checkRealName() }
        // Returns the payload, or null when the session expired, the code is nonzero or data is
        // missing. A null result has already been reported to the user through a toast or the
        // expiry event.
        return parseResult(result)
    }

    /**
     * 填写实名
     */
    suspend fun fillRealName(realName: String): Any? {
        val body = JsonObject().apply {
            addProperty("name", realName)
        }
        val result = RetrofitUtil.requestForBaseResponse { Http.appService.fillRealName(body.toString()) }
        return parseResult(result)
    }

    /**
     * 提交审核
     */
    suspend fun submitAudit(keyId: Long): Any? {
        val body = JsonObject().apply {
            addProperty("shopId", keyId)
        }
        val result = RetrofitUtil.requestForBaseResponse { Http.appService.submitAudit(body.toString()) }
        return parseResult(result)
    }

    /**
     * keyId 0 means a new shop, so only the 商铺地址 page is enabled. Otherwise every page is enabled
     * unless data.checkStatus equals STATUS_AUDIT. A page with no sections after the custom step
     * keeps only its flags, category info and header text.
     */
    fun updatePages(keyId: Long?, data: CollectData, pageList: List<Page>) {
        pageList.forEach { page ->
            if (keyId == 0L) {
                page.selfIsEnabled = page.name == "商铺地址"
            } else {
                page.selfIsEnabled = data.checkStatus != CollectData.STATUS_AUDIT
            }
            if (keyId != 0L && page.name == "商铺地址") {
                // For an existing shop, the address page is shown as fully filled whatever
                // fillPercent was loaded.
                page.fillPercent = "100"
            }
            categoryMap[page.name]?.let { item ->
                page.selfIconResId = item.resId
                page.selfDesc = item.text
                page.selfPageId = item.pageId
            }
            val isVideo = page.name == "商铺视频"
            val isImage = page.name == "商铺照片"
            val isCustom = isVideo || isImage
            if (isVideo) {
                page.selfHeaderText = "专家将根据你上传的视频做出专业点评"
            } else if (isImage) {
                page.selfHeaderText = "请上传至少3张包括门头、室内图在内的照片"
            }
            if (isCustom) {
                // 自定义，这里直接创建
                val fieldList = page.fieldList
                if (!fieldList.isNullOrEmpty()) {
                    // Video and photo pages arrive with flat fields, and each field becomes its
                    // own upload section holding only that field, so three fields give three
                    // sections. fieldList is then nulled, which stops this conversion from running
                    // again on a second call.
                    page.childList = fieldList.mapTo(mutableListOf()) { item ->
                        val list = mutableListOf(item)
                        Section(
                            name = item.name,
                            code = item.code,
                            remark = item.remark,
                            childList = list,
                            selfItemType = Section.ITEM_TYPE_UPLOAD_MEDIA
                        )
                    }
                    page.fieldList = null
                }
            }
            val sectionList = page.childList as MutableList<Section>?
            if (sectionList.isNullOrEmpty()) return@forEach
            if (isVideo) {
                // 添加视频的指南入口
                val guide = Section(
                    selfBottomText = "请尽量选择横屏拍摄的比例为4:3的视频，可以有最佳的展示效果。",
                    selfLinkText = "点我学习更多拍摄指南"
                )
                guide.selfItemType = Section.ITEM_TYPE_MEDIA_GUIDE
                guide.selfUrl = "/h5/#/shop/guide?type=video"
                // The guide is appended last, so the loop below gives it the highest selfIndex. It
                // has no childList, so the loop skips straight past its items.
                sectionList.add(guide)
            } else if (isImage) {
                // 添加照片的指南入口
                val guide = Section(
                    selfBottomText = "请尽量选择横屏拍摄的比例为4:3的照片，可以有最佳的展示效果。",
                    selfLinkText = "点我学习更多拍照指南"
                )
                guide.selfItemType = Section.ITEM_TYPE_MEDIA_GUIDE
                guide.selfUrl = "/h5/#/shop/guide?type=picture"
                sectionList.add(guide)
            }
            // selfIndex is the section's position in the list. Every item stores the same index in
            // selfIndexOfSection, which maps it back to its section.
            sectionList.forEachIndexed { index, section ->
                section.selfIndex = index
                val itemList = section.childList
                if (itemList.isNullOrEmpty()) return@forEachIndexed
                itemList.forEach { item ->
                    item.selfIndexOfSection = index
                    // Moves each item's fields into childList. The opening-date field gets a
                    // selectable range from the epoch to now, and an initial date of January 1 of
                    // the current year.
                    item.childList = item.fieldList
                    item.fieldList = null
                    item.childList?.forEach {
                        if (it.code == Item.KeyCode.OPENING_DATE.value) {
                            it.selfRangeDate = getDateRange()
                            it.selfInitDate = getYearStartDate()
                        }
                    }
                }
                val isBool = hasBoolItem(section)
                // 布尔类型
                if (isBool) {
                    // A section whose items contain a bool field takes the first item's name and
                    // children, so it shows as a single row. itemList still refers to the previous
                    // children when resolveMediaType runs.
                    with(itemList.first()) {
                        section.name = this.name
                        section.childList = this.childList
                    }
                }
                // The custom check comes first, so a photo or video section that also holds a bool
                // field still gets type 9.
                section.selfItemType = if (isCustom) {
                    9
                } else if (isBool) {
                    8
                } else {
                    7
                }
                resolveMediaType(section, index, itemList)
            }
        }
    }

    private fun resolveMediaType(section: Section, index: Int, itemList: List<Item>) {
        // Only upload sections are expanded. A first item whose dictType is IMAGE selects image,
        // and anything else, including an empty list, selects video.
        if (section.itemType != Section.ITEM_TYPE_UPLOAD_MEDIA) return
        val mediaType = if (itemList.firstOrNull()?.dictType == Item.DictType.IMAGE.value) {
            Item.DictType.IMAGE.value to Item.MediaType.IMAGE
        } else {
            Item.DictType.VIDEO.value to Item.MediaType.VIDEO
        }
        setupMediaItems(section, index, mediaType.first, mediaType.second)
    }

    private fun setupMediaItems(
        section: Section,
        index: Int,
        dictType: String,
        mediaType: Item.MediaType
    ) {
        val style = MediaStyle.IMAGE_OR_VIDEO
        section.selfMediaStyle = style
        // The first item acts as a template and is stamped with the media settings. The list is
        // then cleared and refilled with one copy per entry from parseValueList, plus a trailing
        // copy with item type 2. A value yielding two URLs therefore ends with three items.
        val childList = section.childList as MutableList<Item>?
        if (childList.isNullOrEmpty()) return
        val template = childList[0].apply {
            this.dictType = dictType
            this.selfIndexOfSection = index
            this.selfIsImage = mediaType == Item.MediaType.IMAGE
            this.selfMediaType = mediaType
            this.selfMediaStyle = style
        }
        childList.clear()
        CollectDataHelper.parseValueList(template)?.forEach { url ->
            val item = template.copy()
            item.selfUrl = url
            childList.add(item)
        }
        // 添加一个用于占位的
        val item = template.copy()
        item.selfItemType = 2
        childList.add(item)
    }

    private fun getYearStartDate(): Date {
        val calendar = Calendar.getInstance()
        // Only the month and day change, so the result is January 1 of this year at the current
        // time of day.
        calendar[Calendar.MONTH] = Calendar.JANUARY
        calendar[Calendar.DAY_OF_MONTH] = 1
        return calendar.time
    }

    private fun getDateRange(): Pair<Date, Date> {
        // The range runs from time 0 (the epoch) up to the moment of the call.
        val startDate = Date().also { it.time = 0L }
        val endDate = Date()
        return Pair(startDate, endDate)
    }

    private fun hasBoolItem(section: Section): Boolean {
        // True only when some item in the section has a child whose dictType is BOOL. A null or
        // empty childList gives false.
        return section.childList?.isNotEmpty() == true &&
                section.childList?.any { ite ->
                    ite.childList?.any { it.dictType == Item.DictType.BOOL.value } == true
                } == true
    }

    companion object {
        data class GroupItem(val resId: Int, val text: String, val pageId: String? = null)

        /**
         * Order returned by getCategories. 商铺视频 has a map entry but does not appear in this list.
         */
        private val categoryNames = listOf("商铺地址", "基本信息", "商铺照片", "租赁条件")
        /**
         * updatePages looks pages up here by name. A name missing from the map leaves that page's
         * icon, description and page id unchanged.
         */
        private val categoryMap = mapOf(
            "商铺地址" to GroupItem(DrawableIds.shop_collect_category_address, "将在地图中展示你的商铺"),
            "基本信息" to GroupItem(
                DrawableIds.shop_collect_category_base_info, "吸引求租人关注的商铺基本信息", "10360"
            ),
            "商铺照片" to GroupItem(
                DrawableIds.shop_collect_category_image, "一组好的照片会改变求租人的第一印象", "10361"
            ),
            "租赁条件" to GroupItem(
                DrawableIds.shop_collect_category_rent, "你希望以什么价格出租/转让你的铺", "10365"
            ),
            "商铺视频" to GroupItem(
                DrawableIds.shop_collect_category_video, "视频可以让求租人更直观地了解你的商铺", "10363"
            ),
        )

        /**
         * 获取类别名称
         */
        fun getCategories() = categoryNames

        /**
         * Checks run in order. A 401 code posts 1 on http-user-expired. Any other nonzero code
         * shows msg. Code 0 with null data shows the generic server error. Only code 0 with data
         * returns the data; every other case returns null.
         */
        fun parseResult(result: Result2.Success<*>): Any? {
            if (result.code == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
                return null
            }
            if (result.code != 0) {
                ToastUtils.show(result.msg)
                return null
            }
            if (result.data == null) {
                ToastUtils.show(StringIds.network_server_error)
                return null
            }
            return result.data
        }
    }
}
