/*
 * Loads a shop's collection detail from the network and reshapes its page, section and item tree
 * in place for display. loadCollectDetail posts the fetched result to detailLiveData, and
 * normalizePages is then run over the page list. normalizePages indexes each section, picks its
 * type and hands it to a builder that rewrites childList and selfRespList2. While it scans items,
 * two special items cause it to copy the "经营历史" or "铺外环境" page's sections into selfLv3List and
 * then filter or toggle that page's visible sections against this copy.
 */
package com.rendazo.sscm.shop.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.MediaStyle
import com.rendazo.sscm.shop.data.Page
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.http.Http
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.utils.ItemTextHelper
import kotlinx.coroutines.launch

class CollectViewModel : ViewModel() {

    /**
     * Holds the latest detail response, posted from a coroutine.
     */
    val detailLiveData = MutableLiveData<Result2.Success<*>>()

    fun loadCollectDetail(shopId: Long) {
        // The request body is a JSON object with a single shopId field, sent as its string form.
        val params = JsonObject()
        params.addProperty("shopId", shopId)
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
        // postValue is used because the launch may complete off the main thread.
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getDetail(params.toString())
            }
            detailLiveData.postValue(result as Result2.Success<*>)
        }
    }

    /**
     * Rewrites every page in place. Section indexes restart at 0 on each page and count every
     * section, including those without items, so an item's selfIndexOfSection matches its
     * section's position.
     */
    fun normalizePages(pageList: List<Page>) {
        for (page in pageList) {
            // Pages without sections are skipped entirely.
            val childList = page.childList ?: continue
            var sectionIndex = 0
            for (section in childList) {
                section.selfIndex = sectionIndex
                val name = section.name
                // selfIsRequired is left untouched when a section has no name.
                if (name != null) {
                    section.selfIsRequired =
                        name == "店铺亮点"
                                || name == "解说视频"
                }
                // The cast lets the builders below add, remove and clear items in this same list.
                val itemList = section.childList as MutableList<Item>?
                if (itemList != null) {
                    for (item in itemList) {
                        item.selfIndexOfSection = sectionIndex
                        // LOCATION items are turned into plain INPUT items before any builder sees
                        // them.
                        if (item.dictType == Item.DictType.LOCATION.value) {
                            item.dictType = Item.DictType.INPUT.value
                        }
                        // The business-history sections must be copied into selfLv3List first,
                        // because showCurrentTenantForHistory does nothing while that copy is
                        // empty.
                        if (item.name == "经营状态") {
                            applyBusinessHistoryLv3(pageList)
                            val mStatus = ItemTextHelper.formatItem(item)
                            if (mStatus == "营业中") {
                                showCurrentTenantForHistory(pageList)
                            }
                        } else if (item.name == "物业类型") {
                            // The street page is copied before it is filtered, so
                            // filterLv3Sections selects from the full section set. If that page
                            // comes later in pageList, only the sections it keeps are indexed and
                            // typed by this loop.
                            applyStreetLv3(pageList)
                            val mStreetType = ItemTextHelper.formatItem(item)
                            // hasStreetFeature reads the current section's items, so the "点位特征"
                            // item only counts if it is in the same section as "物业类型".
                            applyStreetFilter(pageList, mStreetType, hasStreetFeature(itemList))
                        }
                    }
                    // The type is resolved after the item loop, so it sees the dictType values
                    // already rewritten above.
                    section.selfItemType = resolveSectionType(section)
                    dispatchSection(section, sectionIndex, itemList)
                }
                sectionIndex++
            }
        }
    }

    // Builds the display data of a section according to the type from resolveSectionType
    private fun dispatchSection(
        section: Section,
        sectionIndex: Int,
        itemList: MutableList<Item>,
    ) {
        when (section.itemType) {
            Section.ITEM_TYPE_MEDIA -> {
                if (section.name == "解说视频") {
                    buildImageOrVideoMedia(section, sectionIndex)
                } else {
                    buildGroupMedia(itemList, section, sectionIndex)
                }
            }

            Section.ITEM_TYPE_TAG -> buildInputTags(itemList, section)
            Section.ITEM_TYPE_LEASE_INFO -> keepValuedItems(itemList, section)
            Section.ITEM_TYPE_MEDIA_AND_TEXT -> applyMixVideoStyle(section, sectionIndex)
            else -> {}
        }
    }

    /**
     * Checks run in order: a name containing "客流采样" wins over every other check, then the four
     * exact names, then any IMAGE or VIDEO item. For example, a section named "照片" with one VIDEO
     * item resolves to MEDIA, and a section with a null childList resolves to TEXT.
     */
    private fun resolveSectionType(section: Section): Int {
        if (section.name?.contains("客流采样") == true) {
            return Section.ITEM_TYPE_MEDIA_AND_TEXT
        }
        when (section.name) {
            "店铺亮点" -> return Section.ITEM_TYPE_TAG
            "解说视频" -> return Section.ITEM_TYPE_MEDIA
            "主观评价" -> return Section.ITEM_TYPE_TEXT_AREA
            "租赁信息" -> return Section.ITEM_TYPE_LEASE_INFO
        }
        val items = section.childList ?: return Section.ITEM_TYPE_TEXT
        for (item in items) {
            if (Item.DictType.IMAGE.value == item.dictType
                || Item.DictType.VIDEO.value == item.dictType
            ) {
                return Section.ITEM_TYPE_MEDIA
            }
        }
        return Section.ITEM_TYPE_TEXT
    }

    /**
     * Only the first item is used, as the template for a single video field. The list is emptied
     * and refilled with one copy per stored URL, followed by addBtnItem, which is marked with
     * selfItemType 2.
     */
    private fun buildImageOrVideoMedia(
        section: Section,
        sectionIndex: Int,
    ) {
        section.selfMediaStyle = MediaStyle.IMAGE_OR_VIDEO
        val dataList = section.childList as MutableList<Item>?
        if (dataList.isNullOrEmpty()) {
            return
        }
        val videoItem = dataList[0]
        // These fields are set before copying, so every URL copy and addBtnItem inherits VIDEO
        // settings and the section index.
        videoItem.dictType = Item.DictType.VIDEO.value
        videoItem.selfIndexOfSection = sectionIndex
        videoItem.selfIsImage = false
        videoItem.selfMediaType = Item.MediaType.VIDEO
        videoItem.selfMediaStyle = MediaStyle.IMAGE_OR_VIDEO
        dataList.clear()
        // When parseValueList returns null, the list ends up holding only addBtnItem.
        val valueList = CollectDataHelper.parseValueList(videoItem)
        valueList?.forEach { url ->
            val copy = videoItem.copy()
            copy.selfUrl = url
            dataList.add(copy)
        }
        val addBtnItem = videoItem.copy()
        addBtnItem.selfItemType = 2
        dataList.add(addBtnItem)
    }

    /**
     * Each stored URL becomes its own copy. Copies whose URL contains ".mp4" are moved ahead of
     * the image copies, and a fresh addBtnItem goes last. The original field items are kept in
     * selfRespList2, and childList is replaced by the expanded list.
     */
    private fun buildGroupMedia(
        itemList: MutableList<Item>,
        section: Section,
        sectionIndex: Int,
    ) {
        section.selfMediaStyle = MediaStyle.GROUP
        val allMediaList = mutableListOf<Item>()
        for (item in itemList) {
            // selfMediaType comes from dictType, while selfIsImage below comes from the URL text,
            // so the two can disagree on one copy.
            item.selfMediaType = if (item.dictType == Item.DictType.VIDEO.value) {
                Item.MediaType.VIDEO
            } else {
                Item.MediaType.IMAGE
            }
            // An item with no parsable value adds nothing, but it still keeps its place in
            // selfRespList2.
            val mediaUrls = CollectDataHelper.parseValueList(item) ?: continue
            val mediaItems = mutableListOf<Item>()
            for (url in mediaUrls) {
                val copy = item.copy()
                copy.selfUrl = url
                copy.selfIsImage = !url.contains(".mp4")
                mediaItems.add(copy)
            }
            allMediaList.addAll(mediaItems)
        }
        moveImagesToEnd(allMediaList)
        val addBtnItem = Item()
        addBtnItem.selfItemType = 2
        addBtnItem.selfIndexOfSection = sectionIndex
        addBtnItem.selfMediaStyle = MediaStyle.GROUP
        allMediaList.add(addBtnItem)
        section.selfRespList2 = itemList
        section.childList = allMediaList
    }

    /**
     * Only the first VIDEO item is taken out of childList, leaving the remaining text items there.
     * Its URL copies and a trailing addBtnItem become selfRespList2. When there is no video item,
     * only selfMediaStyle changes.
     */
    private fun applyMixVideoStyle(
        section: Section,
        sectionIndex: Int,
    ) {
        section.selfMediaStyle = MediaStyle.MIX
        val dataList = section.childList as MutableList<Item>? ?: return
        var videoItem: Item? = null
        for (item in dataList) {
            if (item.dictType == Item.DictType.VIDEO.value) {
                videoItem = item
                break
            }
        }
        if (videoItem == null) {
            return
        }
        videoItem.selfIndexOfSection = sectionIndex
        videoItem.selfIsImage = false
        videoItem.selfMediaType = Item.MediaType.VIDEO
        videoItem.selfMediaStyle = MediaStyle.MIX
        dataList.remove(videoItem)
        val mediaItems = mutableListOf<Item>()
        val valueList = CollectDataHelper.parseValueList(videoItem)
        if (valueList != null) {
            for (url in valueList) {
                val copy = videoItem.copy()
                copy.selfUrl = url
                mediaItems.add(copy)
            }
        }
        val addBtnItem = videoItem.copy()
        addBtnItem.selfItemType = 2
        mediaItems.add(addBtnItem)
        section.selfRespList2 = mediaItems
    }

    /**
     * The first item becomes the editable tag input: text, up to 7 characters, required. It is
     * exposed through selfRespList2, and childList is replaced by one TAG copy per string parsed
     * from its JSON value. For example, a value holding two strings gives childList two tag items
     * whose selfText is each string.
     */
    private fun buildInputTags(
        itemList: MutableList<Item>,
        section: Section,
    ) {
        val sourceItem = itemList.firstOrNull() ?: return
        sourceItem.dictType = Item.DictType.INPUT.value
        sourceItem.inputType = Item.InputType.TEXT.value
        sourceItem.selfMaxLength = 7
        sourceItem.isRequired = 1
        section.selfRespList2 = listOf(sourceItem)
        val optionList = mutableListOf<Item>()
        val value = sourceItem.value
        if (value != null) {
            val tagList = CollectDataHelper.jsonToStringList(value)
            if (tagList != null) {
                for (tag in tagList) {
                    // The copies inherit the input settings just applied; only dictType and
                    // selfText differ.
                    val tagItem = sourceItem.copy()
                    tagItem.dictType = Item.DictType.TAG.value
                    tagItem.selfText = tag
                    optionList.add(tagItem)
                }
            }
        }
        // An empty list results when the value is null or does not parse, and the other original
        // items of the section are dropped.
        section.childList = optionList
    }

    /**
     * After the rent-status filtering, only items with a non-blank value survive, plus the "租赁状态"
     * item, which is kept even when blank.
     */
    private fun keepValuedItems(
        itemList: MutableList<Item>,
        section: Section,
    ) {
        val filtered = filterRentFieldItems(itemList)
        val displayItems = mutableListOf<Item>()
        for (item in filtered) {
            if (!item.value.isNullOrBlank() || item.name == "租赁状态") {
                displayItems.add(item)
            }
        }
        section.selfRespList2 = displayItems
    }

    /**
     * Picks which street-environment sections stay visible. The candidate names depend on
     * mStreetType, and the five forced names are added when isStreetType is true. The result is
     * rebuilt in selfLv3List order and replaces page.childList. It does nothing when the page has
     * no sections or no selfLv3List copy.
     */
    fun filterLv3Sections(
        page: Page,
        mStreetType: String?,
        isStreetType: Boolean,
    ) {
        val itemList = page.childList
        if (itemList.isNullOrEmpty()) {
            return
        }
        val lv3Sections = page.selfLv3List
        if (lv3Sections.isNullOrEmpty()) {
            return
        }
        val streetLv3SectionList = lv3Sections
        var filteredLv3: MutableList<Section>
        if (mStreetType != null) {
            // For example, a type found in placeTypes keeps only the sections named in
            // storefrontTypes. If isStreetType is also true, the forced names present in
            // selfLv3List are added as well.
            filteredLv3 =
                if (placeTypes.contains(mStreetType)) {
                    matchSectionsByName(
                        storefrontTypes, streetLv3SectionList)
                } else if (residentialTypes.contains(mStreetType)) {
                    matchSectionsByName(
                        streetLocationFeatures,
                        streetLv3SectionList)
                } else {
                    matchSectionsByName(defaultSectionNames, streetLv3SectionList)
                }
        } else {
            filteredLv3 =
                matchSectionsByName(defaultSectionNames, streetLv3SectionList)
        }
        if (isStreetType) {
            for (streetSectionName in forcedSectionNames) {
                for (section in streetLv3SectionList) {
                    if (streetSectionName == section.name) {
                        // This duplicate check stops a section from being added twice when both
                        // name lists contain it.
                        var already = false
                        for (existing in filteredLv3) {
                            if (section == existing) {
                                already = true
                            }
                        }
                        if (!already) {
                            filteredLv3.add(section)
                        }
                        break
                    }
                }
            }
        }
        // Keep the original order of the lv3 sections
        val matchedSections = mutableListOf<Section>()
        for (sectionName in streetLv3SectionList) {
            for (expectedLv3Section in filteredLv3) {
                if (sectionName == expectedLv3Section) {
                    matchedSections.add(sectionName)
                    break
                }
            }
        }
        page.childList = matchedSections
    }

    /**
     * True when a "点位特征" item's display texts include "沿街". The method returns false at once if a
     * matching item has no display texts.
     */
    fun hasStreetFeature(respList: MutableList<Item>): Boolean {
        for (item in respList) {
            if (item.name == "点位特征") {
                val values = ItemTextHelper.getDisplayTexts(item) ?: return false
                for (value in values) {
                    if (value == "沿街") {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun applyStreetFilter(
        pageList: List<Page>,
        mStreetType: String?,
        streetType: Boolean,
    ) {
        for (page in pageList) {
            // Only the first page with this name is filtered.
            if (page.name == "铺外环境") {
                filterLv3Sections(page, mStreetType, streetType)
                break
            }
        }
    }

    /**
     * Copies the section list into a new list, so later changes to childList leave selfLv3List
     * intact as the full set to filter from.
     */
    private fun applyStreetLv3(pageList: List<Page>) {
        for (page in pageList) {
            if (page.name != "铺外环境") {
                continue
            }
            val childList = page.childList
            if (childList != null) {
                val list3 = mutableListOf<Section>()
                list3.addAll(childList)
                page.selfLv3List = list3
            }
            break
        }
    }

    /**
     * Snapshots the business-history sections the same way, so the "当前租户" section can be taken out
     * and put back later.
     */
    private fun applyBusinessHistoryLv3(pageList: List<Page>) {
        for (page in pageList) {
            if (page.name != "经营历史") {
                continue
            }
            val childList = page.childList
            if (childList != null) {
                val list3 = mutableListOf<Section>()
                list3.addAll(childList)
                page.selfLv3List = list3
            }
            break
        }
    }

    private fun showCurrentTenantForHistory(pageList: List<Page>) {
        for (page in pageList) {
            if (page.name == "经营历史") {
                toggleCurrentTenantSection(page, true)
                break
            }
        }
    }

    /**
     * Showing inserts the "当前租户" section from selfLv3List at position 0, unless childList already
     * has one. Hiding removes the first one in childList. Both directions do nothing when
     * childList or selfLv3List is empty.
     */
    fun toggleCurrentTenantSection(page: Page, show: Boolean) {
        // The cast allows the insert and remove below to change the page's own list.
        val childList = page.childList as MutableList<Section>?
        if (childList.isNullOrEmpty()) {
            return
        }
        val lv3List = page.selfLv3List
        if (lv3List.isNullOrEmpty()) {
            return
        }
        if (show) {
            var currentTenantInChild: Section? = null
            for (section in childList) {
                if (section.name == "当前租户") {
                    currentTenantInChild = section
                    break
                }
            }
            if (currentTenantInChild != null) {
                return
            }
            var currentTenantInLv3: Section? = null
            for (section in lv3List) {
                if (section.name == "当前租户") {
                    currentTenantInLv3 = section
                    break
                }
            }
            if (currentTenantInLv3 == null) {
                return
            }
            childList.add(0, currentTenantInLv3)
        } else {
            var currentTenantInChild: Section? = null
            for (section in childList) {
                if (section.name == "当前租户") {
                    currentTenantInChild = section
                    break
                }
            }
            if (currentTenantInChild == null) {
                return
            }
            childList.remove(currentTenantInChild)
        }
    }

    companion object {
        /**
         * These three fields are shown only when the status is "不可租", and are dropped otherwise.
         */
        private val rentFieldNames = listOf("预估月租金下限", "预估月租金上限", "预计可租赁日期")

        /**
         * Property types here select storefrontTypes in filterLv3Sections.
         */
        private val placeTypes =
            listOf("购物中心", "百货商场", "美食广场", "大型卖场", "其它商业区")

        private val storefrontTypes = listOf("铺前", "门前客流", "楼层", "商场")

        /**
         * Property types here select streetLocationFeatures in filterLv3Sections.
         */
        private val residentialTypes = listOf("住宅小区", "城中村", "公寓宿舍")

        private val streetLocationFeatures =
            listOf("指引性", "可见性", "便利性", "门前客流", "交通性", "小区")

        private val defaultSectionNames =
            listOf("指引性", "可见性", "便利性", "门前客流", "交通性")

        private val forcedSectionNames =
            listOf("指引性", "可见性", "便利性", "门前客流", "交通性")

        /**
         * Without a "租赁状态" item the result is empty. A status with an empty value returns only
         * that item. A status of "不可租" returns the status item followed by the rent fields in list
         * order. Any other status returns every item except the rent fields, with the status item
         * in its original place. For example, a list of status, lower bound and area with an
         * available status yields status and area.
         */
        fun filterRentFieldItems(list: MutableList<Item>): MutableList<Item> {
            val targetList = mutableListOf<Item>()
            var rentStatusItem: Item? = null
            for (item in list) {
                if (item.name == "租赁状态") {
                    rentStatusItem = item
                    break
                }
            }
            val statusItem = rentStatusItem ?: return targetList
            if (statusItem.value.isNullOrEmpty()) {
                targetList.add(statusItem)
                return targetList
            }
            // The formatted display text is compared here, not the raw value.
            val status = ItemTextHelper.formatItem(statusItem)
            if (status == "不可租") {
                targetList.add(statusItem)
                for (item in list) {
                    for (fieldName in rentFieldNames) {
                        if (fieldName == item.name) {
                            targetList.add(item)
                        }
                    }
                }
            } else {
                for (item in list) {
                    var isRentField = false
                    for (fieldName in rentFieldNames) {
                        if (fieldName == item.name) {
                            isRentField = true
                        }
                    }
                    if (!isRentField) {
                        targetList.add(item)
                    }
                }
            }
            return targetList
        }

        // Puts the non-image items first and the images after them
        fun moveImagesToEnd(allItemList: MutableList<Item>) {
            // The split keeps the relative order within each group.
            val videoItems = mutableListOf<Item>()
            val imageItems = mutableListOf<Item>()
            for (item in allItemList) {
                if (item.selfIsImage) {
                    imageItems.add(item)
                } else {
                    videoItems.add(item)
                }
            }
            allItemList.clear()
            allItemList.addAll(videoItems)
            allItemList.addAll(imageItems)
        }

        /**
         * Results follow the order of templateNames, not sectionList. Only the first section
         * matching each name is taken, and names with no matching section are skipped.
         */
        private fun matchSectionsByName(
            templateNames: List<String>,
            sectionList: List<Section>,
        ): MutableList<Section> {
            val result = mutableListOf<Section>()
            for (templateName in templateNames) {
                for (section in sectionList) {
                    if (templateName == section.name) {
                        result.add(section)
                        break
                    }
                }
            }
            return result
        }
    }
}
