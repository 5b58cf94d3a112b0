/*
 * Shows one collection page as a RecyclerView of sections and handles every edit the user makes to
 * the page's items. Each section type is drawn by its own provider, and the providers call back
 * into this fragment through the listener interfaces it implements. A tap is routed to an input,
 * select, date or selector dialog, a media picker, or another activity. Each result writes the new
 * value into the tapped item, refreshes its row and ends in submitItem. submitItem hands the item
 * to AttrTaskExecutor, and task progress comes back through onTaskChanged. The page, sections and
 * shop id are set by newInstance before the view exists, and all item tasks are cancelled when the
 * view is destroyed.
 */
package com.rendazo.sscm.shop.ui.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.ps.PSExt
import com.rendazo.sscm.imagepreview.ImagePreviewActivity
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.MediaStyle
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.data.Page
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.SelectItem
import com.rendazo.sscm.shop.data.SubmitStatus
import com.rendazo.sscm.shop.ui.collect.adapter.AreaSectionProvider
import com.rendazo.sscm.shop.ui.collect.adapter.BooleanSectionProvider
import com.rendazo.sscm.shop.ui.collect.adapter.CommonGroupSectionProvider
import com.rendazo.sscm.shop.ui.collect.adapter.ImageSectionProvider
import com.rendazo.sscm.shop.ui.collect.adapter.LeaseInfoSectionProvider
import com.rendazo.sscm.shop.ui.collect.adapter.MediaAndTextSectionProvider
import com.rendazo.sscm.shop.ui.collect.adapter.MediaSectionProvider
import com.rendazo.sscm.shop.ui.collect.adapter.SectionAdapter
import com.rendazo.sscm.shop.ui.collect.adapter.SectionGuideProvider
import com.rendazo.sscm.shop.ui.collect.adapter.TagSectionProvider
import com.rendazo.sscm.shop.ui.collect.adapter.TextSectionProvider
import com.rendazo.sscm.shop.ui.collect.dialog.DatePickerHelper
import com.rendazo.sscm.shop.ui.collect.dialog.InputDialog
import com.rendazo.sscm.shop.ui.collect.dialog.MultiSelectDialog
import com.rendazo.sscm.shop.ui.collect.dialog.SelectorDialog
import com.rendazo.sscm.shop.ui.collect.dialog.ShopNameDialog
import com.rendazo.sscm.shop.ui.collect.dialog.SingleSelectDialog
import com.rendazo.sscm.shop.ui.collect.dialog.TipDialog
import com.rendazo.sscm.shop.ui.collect.task.AttrTaskExecutor
import com.rendazo.sscm.shop.ui.collect.task.AttrTaskListener
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.utils.ItemTextHelper
import com.melvarex.android.vplayer.VideoPlayerActivity
import app.shop.callback.CheckableOption
import app.shop.callback.SectionChildListener
import app.shop.callback.SectionClickListener
import app.shop.callback.SectionHeaderListener
import decoration.FlexSpacingDecoration
import app.ext.dpToPx
import app.res4.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date

/**
 * Acts as the single listener for all section providers, so every provider callback about a child,
 * header, tag, lease info or section lands in this class.
 */
class CollectPageFragment : Fragment(),
    SectionHeaderListener,
    SectionChildListener,
    AttrTaskListener,
    TagSectionProvider.TagSectionListener,
    LeaseInfoSectionProvider.LeaseInfoListener, SectionClickListener {

    /**
     * These three fields are set only by newInstance; sections is the same list the adapter shows,
     * so changes to a section's children are visible to both.
     */
    private var shopId = 0L
    private var page: Page? = null
    private var sections: List<Section>? = null

    private lateinit var recyclerView: RecyclerView

    private lateinit var sectionAdapter: SectionAdapter

    /**
     * Remembered by onEditLeaseInfo so that onActivityResult knows which section receives the
     * edited lease items.
     */
    private var leaseSection: Section? = null

    /**
     * Applied as bottom padding with clipToPadding off, so the last rows can scroll up into the
     * padded area.
     */
    private var bottomPadding: Int = 0

    private lateinit var viewModel: CollectPageViewModel

    /**
     * Holds the tapped address item while StartCollectActivity runs for a result; onActivityResult
     * applies the address and clears these fields, except pendingIndex.
     */
    private var pendingItem: Item? = null
    private var pendingSection: Section? = null
    private var pendingIndex: Int = -1
    private var pendingAdapter: BaseQuickAdapter<*, *>? = null

    /**
     * Opens a picker for one file, chosen by the picker item's media type, and sends the pick to
     * insertPickedMedia; a cancelled pick changes nothing.
     */
    private fun pickImageOrVideo(section: Section, pickerItem: Item, adapter: BaseQuickAdapter<*, *>) {
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) = insertPickedMedia(result, section, pickerItem, adapter)
            override fun onCancel() {}
        }
        when (pickerItem.selfMediaType) {
            Item.MediaType.IMAGE -> PSExt.openImageSelector(requireActivity(), 1, listener)
            Item.MediaType.VIDEO -> PSExt.openVideoSelector(requireActivity(), 1, listener)
            else -> PSExt.openPictureSelector(requireActivity(), 1, listener)
        }
    }

    /**
     * Same as pickImageOrVideo, but the pick goes to insertPickedRespMedia, which inserts into the
     * section's selfRespList2 instead of its childList.
     */
    private fun pickMixMedia(section: Section, pickerItem: Item, adapter: BaseQuickAdapter<*, *>) {
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) = insertPickedRespMedia(result, section, pickerItem, adapter)
            override fun onCancel() {}
        }
        when (pickerItem.selfMediaType) {
            Item.MediaType.IMAGE -> PSExt.openImageSelector(requireActivity(), 1, listener)
            Item.MediaType.VIDEO -> PSExt.openVideoSelector(requireActivity(), 1, listener)
            else -> PSExt.openPictureSelector(requireActivity(), 1, listener)
        }
    }

    /**
     * Returns without change when childList is null or empty, nothing was picked, or the MIME type
     * is missing.
     */
    private fun insertPickedMedia(result: ArrayList<LocalMedia>?, section: Section, pickerItem: Item, adapter: BaseQuickAdapter<*, *>) {
        val childList = (section.childList as MutableList<Item>?)?.takeUnless { it.isEmpty() } ?: return
        val localMedia = result?.firstOrNull() ?: return
        val mime = localMedia.mimeType ?: return
        // Only MIME types starting with "image" or "video/mp4" are accepted; anything else shows a
        // toast and inserts nothing.
        val isImage = when {
            mime.startsWith("image") -> true
            mime.startsWith("video/mp4") -> false
            else -> {
                ToastUtils2.show("格式不支持")
                return
            }
        }
        if (!isImage) {
            try {
                // The limit is 1024 × 1024 × 1024 = 1,073,741,824 bytes; if reading the size
                // throws, the error is printed and the video is still accepted.
                if (File(localMedia.realPath).length() > 1024L * 1024L * 1024L) {
                    ToastUtils2.show("请选择不超过1G的视频")
                    return
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        val newItem = buildMediaItem(localMedia, pickerItem, isImage)
        // Inserting at size - 1 keeps the current last child at the end: with 3 children the new
        // item goes to index 2 and the old last child moves to index 3.
        val insertAt = childList.size - 1
        childList.add(insertAt, newItem)
        adapter.notifyItemInserted(insertAt)
        submitItem(section, newItem)
    }

    /**
     * Handles a pick of possibly several files. Unsupported files are skipped without notice, and
     * the toast appears only when none of them could be used.
     */
    private fun appendPickedMedia(result: ArrayList<LocalMedia>?, section: Section, pickerItem: Item, adapter: BaseQuickAdapter<*, *>) {
        if (result.isNullOrEmpty()) return
        val childList = (section.childList as MutableList<Item>?)?.takeUnless { it.isEmpty() } ?: return
        val newItems = mutableListOf<Item>()
        result.forEach {
            val mime = it.mimeType ?: return@forEach
            val isImage = when {
                mime.startsWith("image") -> true
                mime.startsWith("video/mp4") -> false
                else -> return@forEach
            }
            newItems.add(buildMediaItem(it, pickerItem, isImage))
        }
        if (newItems.isEmpty()) {
            ToastUtils2.show("格式不支持")
            return
        }
        // 插在与选择项同 code 的最后一项之后
        var insertAt = -1
        // Finds the last child that shares the picker item's code. For codes [A, A, B, X] and
        // picker code A, insertAt is 1, so new items start at index 2; with no match they go in
        // before the last child.
        childList.forEachIndexed { index, item ->
            if (pickerItem.code == item.code) {
                insertAt = index
            }
        }
        val positionStart = if (insertAt != -1) {
            insertAt + 1
        } else {
            childList.size - 1
        }
        childList.addAll(positionStart, newItems)
        // CollectViewModel.moveImagesToEnd may reorder the list, so the whole adapter is refreshed
        // instead of one inserted range.
        CollectViewModel.moveImagesToEnd(childList)
        adapter.notifyDataSetChanged()
        // Each new file is submitted as its own item, so each one gets its own task and its own
        // progress.
        newItems.forEach {
            submitItem(section, it)
        }
    }

    /**
     * Mirrors insertPickedMedia for sections whose media live in selfRespList2; the new item also
     * goes in before that list's last entry.
     */
    private fun insertPickedRespMedia(result: ArrayList<LocalMedia>?, section: Section, pickerItem: Item, adapter: BaseQuickAdapter<*, *>) {
        val childList = (section.selfRespList2 as MutableList<Item>?)?.takeUnless { it.isEmpty() } ?: return
        val localMedia = result?.firstOrNull() ?: return
        val mime = localMedia.mimeType ?: return
        val isImage = when {
            mime.startsWith("image") -> true
            mime.startsWith("video/mp4") -> false
            else -> {
                ToastUtils2.show("格式不支持")
                return
            }
        }
        val newItem = buildMediaItem(localMedia, pickerItem, isImage)
        val insertAt = childList.size - 1
        childList.add(insertAt, newItem)
        adapter.notifyItemInserted(insertAt)
        submitItem(section, newItem)
    }

    /**
     * Builds the row for a picked file. It copies the picker item's code, name, dict type and
     * section index, so a later onTaskChanged can refresh the right section row. It starts in
     * UPLOADING status with the local file path.
     */
    private fun buildMediaItem(localMedia: LocalMedia, pickerItem: Item, isImage: Boolean) = Item(
        code = pickerItem.code,
        name = pickerItem.name,
        dictType = pickerItem.dictType,
        selfSubmitStatus = SubmitStatus.UPLOADING,
        selfIndexOfSection = pickerItem.selfIndexOfSection,
        selfLocalPath = localMedia.realPath,
        selfIsImage = isImage
    )

    /**
     * Blank input is ignored. Otherwise the template item becomes a TAG child, is appended, and
     * carries the joined text of all the section's children as its value.
     */
    private fun applyTagInput(section: Section, item: Item, text: String?) {
        if (text.isNullOrBlank()) return
        val childList = section.childList as MutableList<Item>? ?: return
        item.dictType = Item.DictType.TAG.value
        item.selfText = text
        childList.add(item)
        item.value = CollectDataHelper.joinChildTexts(section)
        // Refreshes the whole section row through the outer adapter, because the tag row belongs
        // to that section's view.
        sectionAdapter.notifyItemChanged(section.selfIndex)
        // Cancels and clears the tasks of every child first, so submissions that carry an older
        // joined value stop before the new one starts.
        cancelItemTasks(childList)
        submitItem(section, item)
    }

    private fun dismissLoading() {
        (activity as? CommonBaseActivity?)?.dismissLoading()
    }

    /**
     * Filled by showSelectorDialogSuspend when an industry or shop-type field has no options yet;
     * each fetch overwrites the earlier value.
     */
    private var industryOptions: List<Option>? = null

    private var shopTypeOptions: List<Option>? = null

    /**
     * Passes the sections list itself to the adapter, and the same list is mutated elsewhere.
     * Every provider receives this fragment as its listener or listeners.
     */
    private fun initRecyclerView() {
        sectionAdapter = SectionAdapter(
            sections as MutableList<Section>?,
            TextSectionProvider(this),
            MediaSectionProvider(this, this),
            TagSectionProvider(this, this),
            AreaSectionProvider(this),
            LeaseInfoSectionProvider(this, this),
            MediaAndTextSectionProvider(this, this, this),
            ImageSectionProvider(this, this),
            SectionGuideProvider(this),
            CommonGroupSectionProvider(this),
            BooleanSectionProvider(this),
        )
        recyclerView = RecyclerView(requireContext()).apply {
            // With no item animator, the frequent notifyItemChanged calls from upload progress
            // redraw rows in place without change animations.
            itemAnimator = null
            adapter = sectionAdapter
            layoutManager = LinearLayoutManager(requireContext())
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addItemDecoration(
                FlexSpacingDecoration(
                    10.dpToPx(),
                    10.dpToPx(),
                    10.dpToPx()
                )
            )

            setPadding(0, 0, 0, bottomPadding)
            clipToPadding = false
        }
    }

    /**
     * Scoped to this fragment; submitItem uses its viewModelScope, and the selector flow uses it
     * to load option lists.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(CollectPageViewModel::class.java)
    }

    /**
     * Called from onDestroyView. It cancels the task of every item in each section's childList and
     * selfRespList2 but leaves the task references in place.
     */
    private fun cancelAllAttrTasks() {
        sections?.forEach { section ->
            section.childList?.forEach { item ->
                item.selfAttrTask?.cancel()
            }
            section.selfRespList2?.forEach { item ->
                item.selfAttrTask?.cancel()
            }
        }
    }

    /**
     * Unlike cancelAllAttrTasks, this also nulls each task reference after cancelling it.
     */
    private fun cancelItemTasks(list: List<Item>) {
        list.forEach {
            it.selfAttrTask?.cancel()
            it.selfAttrTask = null
        }
    }

    /**
     * Sends a payload with the change, so the media provider gets it in its partial bind instead
     * of a full rebind of the section.
     */
    private fun refreshMediaProgress(indexOfSection: Int) {
        sectionAdapter.notifyItemChanged(indexOfSection, MediaSectionProvider.RefreshPayload.instance)
    }

    /**
     * For an image, the gallery holds only children that are images with a non-empty path. For
     * children [image a, video, image b without a path, image c], tapping c opens [a, c] at index
     * 1.
     */
    private fun previewMedia(section: Section, indexOfItem: Int) {
        val childList = section.childList ?: return
        val item = childList[indexOfItem]
        if (item.selfIsImage) {
            val imageItems = childList.filter { !it.fitPath.isNullOrEmpty() && it.selfIsImage }
            val images = imageItems.map { it.fitPath!! }
            val index = images.indexOf(item.fitPath)
            ImagePreviewActivity.start(requireContext(), images, index)
        } else {
            // A video with a null or empty path opens nothing.
            item.fitPath?.takeIf { it.isNotEmpty() }?.let {
                VideoPlayerActivity.launch(requireContext(), it)
            }
        }
    }

    /**
     * Edits a copy shown as a plain INPUT field, prefilled with the tag text; only confirming
     * writes back to the real item.
     */
    private fun showTagInputDialog(section: Section, item: Item, indexOfItem: Int, adapter: BaseQuickAdapter<*, *>) {
        val inputItem = item.copy().apply {
            dictType = Item.DictType.INPUT.value
            value = selfText
        }
        InputDialog.newInstance(inputItem).also {
            it.setListener(object : InputDialog.OnInputConfirmListener {
                override fun onInputConfirmed(value: String?) {
                    item.selfText = value
                    // The item's value becomes the joined text of every child in the section, not
                    // just this tag.
                    item.value = CollectDataHelper.joinChildTexts(section)
                    adapter.notifyItemChanged(indexOfItem)
                    section.childList?.run {
                        cancelItemTasks(this)
                    }
                    submitItem(section, item)
                }
            })
        }.show(parentFragmentManager, "InputDialog")
    }

    private fun showTextInputDialog(section: Section, item: Item, indexOfItem: Int, adapter: BaseQuickAdapter<*, *>) {
        val callback: InputDialog.OnInputConfirmListener = object : InputDialog.OnInputConfirmListener {
            override fun onInputConfirmed(value: String?) {
                item.value = value
                adapter.notifyItemChanged(indexOfItem)
                submitItem(section, item)
            }
        }
        // The shop-name field gets its own dialog, but both dialogs share the same callback, which
        // stores the value, refreshes the row and submits.
        if (item.name == "店铺名称") {
            ShopNameDialog.create(item).also {
                it.setCallback(callback)
            }.show(parentFragmentManager, "InputDialog")
        } else {
            InputDialog.newInstance(item).also {
                it.setListener(callback)
            }.show(parentFragmentManager, "InputDialog")
        }
    }

    private fun showSingleSelectDialog(section: Section, item: Item, indexOfItem: Int, adapter: BaseQuickAdapter<*, *>) {
        // Nothing opens when the item has no option list. A confirmed choice stores the option's
        // key, or null if the choice is null.
        val childList = item.selfOptionList ?: return
        SingleSelectDialog.create(childList).also {
            it.listener = (object : SingleSelectDialog.SelectListener {
                override fun onOptionSelected(option: CheckableOption?) {
                    val selected = option as Option?
                    item.value = selected?.key
                    adapter.notifyItemChanged(indexOfItem)
                    submitItem(section, item)
                    // These follow-ups read the formatted text after the new value is set. For
                    // business status, true is passed only when that text equals "营业中". For
                    // property type, the text itself is passed to updateOutsideEnv.
                    if (item.name == "经营状态") {
                        val value = ItemTextHelper.formatItem(item) == "营业中"
                        (activity as? CollectActivity?)?.updateBusinessHistory(value)
                    } else if (item.name == "物业类型") {
                        val propertyType = ItemTextHelper.formatItem(item)
                        (activity as? CollectActivity?)?.updateOutsideEnv(propertyType, section)
                    }
                }
            })
        }.show(parentFragmentManager, "SingleSelectDialog")
    }

    private fun showMultiSelectDialog(section: Section, item: Item, adapter: BaseQuickAdapter<*, *>, indexOfItem: Int) {
        val childList = item.selfOptionList ?: return
        // The dialog works on copies, so toggling checks inside it leaves the original options
        // unchanged until the choice is confirmed.
        val checkedList = childList.map { it.copy() }.toList()
        MultiSelectDialog.newInstance(ArrayList(checkedList)).also {
            it.listener = (object : MultiSelectDialog.OnSelectedListener {
                override fun onSelected(list: List<CheckableOption>) {
                    val data = list as List<Option>
                    // Each original option is checked only if an option with the same key is in
                    // the confirmed list.
                    childList.forEach { child ->
                        child.setCheckedOption(data.any { it.key == child.key })
                    }
                    item.value = CollectDataHelper.joinCheckedKeys(data)
                    adapter.notifyItemChanged(indexOfItem)
                    submitItem(section, item)
                    // A change to this field recomputes the outside environment from the same
                    // section's property-type text; see getPropertyType.
                    if (item.name == "点位特征") {
                        (activity as? CollectActivity?)?.updateOutsideEnv(getPropertyType(section), section)
                    }
                }
            })
        }.show(parentFragmentManager, "MULTI_SELECT_DIALOG")
    }

    private fun showDayRangeDialog(section: Section, item: Item, adapter: BaseQuickAdapter<*, *>, indexOfItem: Int) {
        DatePickerHelper.show(requireContext(), object : DatePickerHelper.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                // Stores the picked day as text in the zero-padded yyyy-MM-dd pattern.
                item.value = TimeUtils.date2String(date, "yyyy-MM-dd")
                adapter.notifyItemChanged(indexOfItem)
                submitItem(section, item)
            }
        })
    }

    /**
     * Every edit path ends here. It marks the page dirty, then starts the item's task on the view
     * model's scope, tied to the view lifecycle, with this fragment as the listener for
     * onTaskChanged. viewLifecycleOwner throws when no view exists, so this must run between
     * onCreateView and onDestroyView.
     */
    private fun submitItem(section: Section, item: Item) {
        page?.selfIsDirty = true
        AttrTaskExecutor.execute(
            viewModel.viewModelScope,
            viewLifecycleOwner,
            shopId,
            section,
            item,
            this
        )
    }

    /**
     * Does nothing unless onEditLeaseInfo recorded a section. The returned list becomes the
     * section's children.
     */
    private fun setSectionMedia(list: ArrayList<Item>) {
        val section = leaseSection ?: return
        section.childList = list
        // Reuses and clears the existing selfRespList2, or creates and attaches a new one. It is
        // then filled with the filterRentFieldItems results that have a non-blank value.
        val respList = (section.selfRespList2 as MutableList<Item>?)?.also { it.clear() }
            ?: ArrayList<Item>().also { section.selfRespList2 = it }
        CollectViewModel.filterRentFieldItems(list).forEach {
            val value = it.value
            if (!value.isNullOrBlank()) {
                respList.add(it)
            }
        }
        sectionAdapter.notifyItemChanged(section.selfIndex)
    }

    /**
     * Runs on lifecycleScope. Only industry and shop-type fields are checked for missing options,
     * and the dialog opens at once when none are missing.
     */
    private suspend fun showSelectorDialogSuspend(item: Item, section: Section, adapter: BaseQuickAdapter<*, *>, indexOfItem: Int) {
        // A field of its own (no children) is picked alone.
        val selectorList = item.childList ?: listOf(item)
        if (selectorList.isEmpty()) return
        val retryList = mutableListOf<String>()
        selectorList.forEach {
            if (it.code == Item.KeyCode.INDUSTRY.value) {
                if (it.selfOptionList == null) {
                    retryList.add(Item.KeyCode.INDUSTRY.value)
                }
            } else if (it.code == Item.KeyCode.SHOP_TYPE.value) {
                if (it.selfOptionList == null) {
                    retryList.add(Item.KeyCode.SHOP_TYPE.value)
                }
            }
        }
        if (retryList.isEmpty()) {
            showSelectorDialog(item, selectorList, section, adapter, indexOfItem)
        } else {
            showLoading()
            // Loads only the missing lists on the IO dispatcher; the loading indicator stays up
            // until the loads finish.
            withContext(Dispatchers.IO) {
                retryList.forEach {
                    if (it == Item.KeyCode.INDUSTRY.value) {
                        industryOptions = viewModel.getIndustryList()
                    } else if (it == Item.KeyCode.SHOP_TYPE.value) {
                        shopTypeOptions = viewModel.getShopTypeList()
                    }
                }
            }
            dismissLoading()
            // 选项仍未取到时不弹出选择框
            selectorList.forEach {
                if (it.code == Item.KeyCode.INDUSTRY.value) {
                    if (it.selfOptionList == null) {
                        it.forceSetOptionList(industryOptions ?: return)
                    }
                } else if (it.code == Item.KeyCode.SHOP_TYPE.value) {
                    if (it.selfOptionList == null) {
                        it.forceSetOptionList(shopTypeOptions ?: return)
                    }
                }
            }
            showSelectorDialog(item, selectorList, section, adapter, indexOfItem)
        }
    }

    /**
     * Results are matched to selectorList by position, so selectedItems must have at least as many
     * entries as selectorList. The values are written onto the items in selectorList, which are
     * the parent's own children or the parent itself.
     */
    private fun showSelectorDialog(item: Item, selectorList: List<Item>, section: Section, adapter: BaseQuickAdapter<*, *>, indexOfItem: Int) {
        SelectorDialog.newInstance(selectorList).also {
            it.setListener(object: SelectorDialog.ResultListener {
                override fun onSelected(selectedItems: List<Item>) {
                    selectorList.forEachIndexed { i, cloned ->
                        cloned.value = selectedItems[i].value
                    }
                    // Only the parent item is submitted, even when the values changed on its
                    // children.
                    submitItem(section, item)
                    adapter.notifyItemChanged(indexOfItem)
                }

                override fun onDismiss() {
                }
            })
        }.show(parentFragmentManager, "InputDialogFragment")
    }

    private fun showLoading() {
        (activity as? CommonBaseActivity?)?.showLoading(StringIds.shop_loading)
    }

    /**
     * Offers the section's selfRespList2 entries as choices. The chosen option is mapped back by
     * its index in optionList, which relies on toSelectItems producing one entry per item in the
     * same order.
     */
    private fun showRespSingleSelect(section: Section, adapter: BaseQuickAdapter<*, *>) {
        val childList = section.selfRespList2 ?: return
        val optionList = CollectDataHelper.toSelectItems(childList)
        val selectListener = object : SingleSelectDialog.SelectListener {
            override fun onOptionSelected(option: CheckableOption?) {
                val checkedOption = option as SelectItem
                val index = optionList.indexOf(checkedOption)
                val pickerItem = childList[index]
                val listener = object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) = appendPickedMedia(result, section, pickerItem, adapter)
                    override fun onCancel() {}
                }
                when (pickerItem.selfMediaType) {
                    // Image pickers here allow up to 2 files, and video and mixed pickers allow 1;
                    // appendPickedMedia adds the result to childList.
                    Item.MediaType.IMAGE -> PSExt.openImageSelector(requireActivity(), 2, listener)
                    Item.MediaType.VIDEO -> PSExt.openVideoSelector(requireActivity(), 1, listener)
                    else -> PSExt.openPictureSelector(requireActivity(), 1, listener)
                }
            }
        }
        SingleSelectDialog.create(optionList).also {
            it.listener = selectListener
        }.show(parentFragmentManager, "SingleSelectDialog")
    }

    /**
     * Plays the tapped selfRespList2 entry in the video player whatever its media type; a null or
     * empty path does nothing.
     */
    override fun onSectionClick(
        section: Section,
        indexOfItem: Int,
        adapter: BaseQuickAdapter<*, *>
    ) {
        val childList = section.selfRespList2 ?: return
        val item = childList[indexOfItem]
        val url = item.fitPath
        if (!url.isNullOrEmpty()) {
            VideoPlayerActivity.launch(requireContext(), url)
        }
    }

    /**
     * Media sections only preview. Common-group sections go to the selector flow. Every other
     * section is dispatched by the tapped child's dict type, and a null dict type is ignored.
     */
    override fun onChildClick(section: Section, indexOfItem: Int, adapter: BaseQuickAdapter<*, *>) {
        if (section.itemType == Section.ITEM_TYPE_MEDIA || section.itemType == Section.ITEM_TYPE_UPLOAD_MEDIA) {
            previewMedia(section, indexOfItem)
        } else {
            val childList = section.childList ?: return
            val item = childList[indexOfItem]
            if (section.itemType == Section.ITEM_TYPE_COMMON_GROUP) {
                lifecycleScope.launch {
                    showSelectorDialogSuspend(item, section, adapter, indexOfItem)
                }
                return
            }
            val dataType = item.dictType ?: return
            when (dataType) {
                Item.DictType.INPUT.value, Item.DictType.TEXTAREA.value -> {
                    // When the host's shopType is 1, the shop-address field is filled from
                    // StartCollectActivity instead of a text dialog. The tap context is parked in
                    // the pending fields until onActivityResult.
                    if (shopType == 1L && item.name == "商铺地址") {
                        pendingItem = item
                        pendingSection = section
                        pendingIndex = indexOfItem
                        pendingAdapter = adapter
                        StartCollectActivity.launchById(this, shopId, REQUEST_CODE_SELECT_ADDRESS)
                    } else {
                        showTextInputDialog(section, item, indexOfItem, adapter)
                    }
                }
                Item.DictType.TAG.value -> {
                    showTagInputDialog(section, item, indexOfItem, adapter)
                }
                Item.DictType.SINGLE.value -> {
                    showSingleSelectDialog(section, item, indexOfItem, adapter)
                }
                Item.DictType.MULTIPLE.value -> {
                    showMultiSelectDialog(section, item, adapter, indexOfItem)
                }
                Item.DictType.DAY_RANGE.value -> {
                    showDayRangeDialog(section, item, adapter, indexOfItem)
                }
                Item.DictType.SHOP_TYPE.value, Item.DictType.INDUSTRY.value,
                Item.DictType.FLOOR.value, Item.DictType.YEAR_MONTH_PICKER.value -> {
                    lifecycleScope.launch { showSelectorDialogSuspend(item, section, adapter, indexOfItem) }
                }
                Item.DictType.BOOL.value -> {
                    // Flips the stored text: if isTrue() holds, the value becomes "0", otherwise
                    // "1".
                    item.value = if (item.isTrue()) "0" else "1"
                    adapter.notifyItemChanged(indexOfItem)
                    submitItem(section, item)
                }
                else -> {
                    LogUtils.log("onItemClick: dictType not support.")
                }
            }
        }
    }

    /**
     * Removes a media child: MIX sections remove from selfRespList2, and all others from
     * childList.
     */
    override fun onSectionChildClick(
        section: Section,
        indexOfItem: Int,
        adapter: BaseQuickAdapter<*, *>
    ) {
        val respItem = section.selfMediaStyle == MediaStyle.MIX
        val removedItems = (if (respItem) section.selfRespList2 else section.childList) as MutableList<Item>?
        val removedItem = removedItems?.removeAt(indexOfItem) ?: return
        // Marks the item CANCELED and stops its task before resubmitting it, so an upload still
        // running for it does not continue.
        removedItem.selfSubmitStatus = SubmitStatus.CANCELED
        removedItem.selfAttrTask?.cancel()
        adapter.notifyItemRangeRemoved(indexOfItem, 1)
        val code = removedItem.code
        if (code != null) {
            // The removed item is resubmitted with the section's remaining URLs for the same code,
            // read after the removal, so the submitted value no longer includes it.
            removedItem.value = CollectDataHelper.getMediaUrls(section, code)
        }
        submitItem(section, removedItem)
    }

    /**
     * 返回 section 中物业类型项的显示文本
     */
    private fun getPropertyType(section: Section): String? {
        // Returns the formatted text of the first child named "物业类型", or null when the section has
        // no children or no such child.
        val childList = section.childList ?: return null
        childList.forEach {
            if (it.name == "物业类型") {
                return ItemTextHelper.formatItem(it)
            }
        }
        return null
    }

    /**
     * Read from the host only when it is a CollectActivity; any other host gives 0.
     */
    private val shopType: Long
        get() = (context as? CollectActivity?)?.shopType ?: 0L

    override fun onItemClick(
        section: Section,
        pickerItem: Item,
        adapter: BaseQuickAdapter<*, *>
    ) {
        // MIX and IMAGE_OR_VIDEO styles pick a single file directly; any other style first asks
        // which selfRespList2 entry to add to.
        when(pickerItem.selfMediaStyle) {
            MediaStyle.MIX -> pickMixMedia(section, pickerItem, adapter)
            MediaStyle.IMAGE_OR_VIDEO -> pickImageOrVideo(section, pickerItem, adapter)
            else -> showRespSingleSelect(section, adapter)
        }
    }

    /**
     * The removed tag is resubmitted carrying the joined text of the tags left after removal:
     * removing b from [a, b, c] submits the text joined from a and c.
     */
    override fun onRemoveTag(section: Section, indexOfItem: Int, adapter: BaseQuickAdapter<*, *>) {
        val childList = section.childList as MutableList<Item>? ?: return
        val count = childList.removeAt(indexOfItem)
        count.value = CollectDataHelper.joinChildTexts(section)
        adapter.notifyItemRemoved(indexOfItem)
        cancelItemTasks(childList)
        submitItem(section, count)
    }

    override fun onAddTag(section: Section) {
        // Uses a copy of the first selfRespList2 entry, with its value cleared, as the new tag's
        // template; nothing happens when that list is null or empty.
        val firstItem = section.selfRespList2?.takeUnless { it.isEmpty() }?.get(0)?.copy() ?: return
        firstItem.value = null
        InputDialog.newInstance(firstItem).also {
            it.setListener(object : InputDialog.OnInputConfirmListener {
                override fun onInputConfirmed(value: String?) {
                    applyTagInput(section, firstItem, value)
                }
            })
        }.show(parentFragmentManager, "InputDialog")
    }

    /**
     * The section id is sent as tepId; the local shopId shadows the field, so this.shopId is used
     * for the shop. Nothing opens without both an id and a child list.
     */
    override fun onEditLeaseInfo(section: Section) {
        val shopId = section.id ?: return
        val childList = section.childList ?: return
        leaseSection = section
        LeaseInfoActivity.start(
            fragment = this,
            shopId = this.shopId,
            tepId = shopId,
            items = childList,
            requestCode = REQUEST_CODE_EDIT_LEASE_INFO
        )
    }

    /**
     * Both request codes read the "data" extra: a parcelable item list for lease info and a string
     * for the address. Results that are not OK, or that have no data, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EDIT_LEASE_INFO && resultCode == Activity.RESULT_OK && data != null) {
            val resultItems = data.getParcelableArrayListExtra<Item>("data")
            resultItems?.let(::setSectionMedia)
        }
        if (requestCode == REQUEST_CODE_SELECT_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            val address = data.getStringExtra("data")
            // The pending fields are cleared only when item, section and adapter are all present;
            // pendingIndex keeps its last value.
            pendingItem?.let { item ->
                pendingSection?.let { section ->
                    pendingAdapter?.let { adapter ->
                        item.value = address
                        adapter.notifyItemChanged(pendingIndex)
                        submitItem(section, item)
                        pendingItem = null
                        pendingSection = null
                        pendingAdapter = null
                    }
                }
            }
        }
    }

    /**
     * The view is built in code, so a new RecyclerView and adapter are made each time the view is
     * created. The view model is needed only later, when submitItem runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initRecyclerView()
        initViewModel()
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the work of every item task, since submitItem ties them to this view's lifecycle.
        cancelAllAttrTasks()
    }

    /**
     * For image and video items, the item's section index tells which row gets the progress
     * payload. A failed task shows its message as a toast.
     */
    override fun onTaskChanged(item: Item) {
        if (item.dictType == Item.DictType.IMAGE.value || item.dictType == Item.DictType.VIDEO.value) {
            refreshMediaProgress(item.selfIndexOfSection)
        }
        if (item.selfSubmitStatus == SubmitStatus.ERROR) {
            ToastUtils2.show(item.selfMessage)
        }
    }

    /**
     * section点击事件，点击后显示tip dialog
     */
    override fun onHeaderClick(section: Section) {
        // Shows the section's tip in a dialog.
        TipDialog.newInstance(section).show(parentFragmentManager, "TipDialog")
    }

    // BaseQuickAdapter.data 的 setter 为 internal
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun refreshSections() {
        // Only the page named "铺外环境" gets its sections list handed to the adapter again and stored
        // in sections. Every page then has all its rows rebound.
        val newPage = page
        if (newPage?.name == "铺外环境") {
            val newSections = newPage.childList
            if (newSections != null) {
                sectionAdapter.setNewInstance(newSections as MutableList<Section>)
                sections = newSections
            }
        }
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * newInstance sets fields directly on the instance instead of in arguments. A fragment made
     * any other way has no page, sections or shop id, and the adapter receives a null list.
     */
    companion object Factory {
        fun newInstance(shopId: Long, page: Page, bottomPadding: Int = 0): CollectPageFragment {
            return CollectPageFragment().apply {
                this.page = page
                sections = page.childList
                this.shopId = shopId
                this.bottomPadding = bottomPadding
            }
        }

        /**
         * These two codes tell apart the activities started for a result: lease editing and
         * address selection.
         */
        private const val REQUEST_CODE_EDIT_LEASE_INFO = 1
        private const val REQUEST_CODE_SELECT_ADDRESS = 2
    }

}
