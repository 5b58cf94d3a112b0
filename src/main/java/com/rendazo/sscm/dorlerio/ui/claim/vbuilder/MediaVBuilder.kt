/*
 * Shows a form field where the user picks images or videos, uploads each pick and reports the
 * uploaded URLs. createView builds the styled title, fills the grid adapter from the saved JSON
 * value and wires the click handlers. Picks come back through onResult, and each one becomes an
 * adapter item with its own upload task that reports progress through onItemChanged. The adapter's
 * list is the shared state: isReady, keyValue and the placeholder logic all read it. Media items
 * sit before an "add" placeholder item, which stays at the end while the limit still allows more.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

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
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ps.PSExt
import com.rendazo.sscm.imagepreview.ImagePreviewActivity
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.CMMediaData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import com.rendazo.sscm.dorlerio.ui.claim.adapter.MediaSelectAdapter
import com.rendazo.sscm.dorlerio.ui.claim.task.ImageUploadTask
import com.rendazo.sscm.dorlerio.ui.claim.task.TaskListener
import com.rendazo.sscm.dorlerio.ui.claim.task.VideoUploadTask
import com.melvarex.android.vplayer.VideoPlayerActivity
import app.obmeno.binding.MediaListBinding
import app.common.ui.JsonHelper
import listeners.OnItemChildClickListener
import listeners.OnItemClickListener2
import app.res2.LayoutIds
import app.res2.ViewIds
import app.ext.ErrorReporter
import app.ext.dpToPx

/**
 * Serves as the field's view builder, the picker's result callback and the listener for every
 * upload task it creates.
 */
class MediaVBuilder(context: Context, itemData: ModuleInputItemData, vBuilderListener: VBuilderListener) :
    BaseVBuilder(context, itemData, vBuilderListener), OnResultCallbackListener<LocalMedia>, TaskListener {

    private lateinit var binding: MediaListBinding
    private lateinit var mediaSelectAdapter: MediaSelectAdapter
    /**
     * Set to true by any add or remove and exposed as isEditable. Nothing here ever resets it.
     */
    private var changed = false

    init {
        // Registers this builder on the item data so the item can reach it for validation and
        // values.
        itemData.inputController = this
    }

    override fun createView(): View {
        // Inflating with a null parent skips the layout params of the XML root.
        val inflate = LayoutInflater.from(context).inflate(LayoutIds.ugcm_layout_claim_gathering_point_media, null)
        binding = MediaListBinding.bind(inflate)
        val spannableStringBuilder = SpannableStringBuilder()
        val fieldName = itemData.fieldName ?: ""
        val desc = itemData.desc ?: ""
        val titleColor = Color.parseColor("#FF121622")
        val descColor = Color.parseColor("#FF676C84")
        try {
            // Title and description are joined into one string, and the spans index into it. For
            // example, "Photos" (6 chars) plus "(max 3)" (7 chars) gives title spans over [0,6)
            // and description spans over [6,13).
            spannableStringBuilder.append(fieldName).append(desc)
            val titleBoldSpan = StyleSpan(Typeface.BOLD)
            val titleColorSpan = ForegroundColorSpan(titleColor)
            val titleSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(14f))
            val descNormalSpan = StyleSpan(Typeface.NORMAL)
            val descColorSpan = ForegroundColorSpan(descColor)
            val descSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(12f))
            spannableStringBuilder.setSpan(titleColorSpan, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(titleBoldSpan, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(titleSizeSpan, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(
                descNormalSpan,
                fieldName.length,
                fieldName.length + desc.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                descColorSpan,
                fieldName.length,
                fieldName.length + desc.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                descSizeSpan,
                fieldName.length,
                fieldName.length + desc.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = spannableStringBuilder
        } catch (ignored: Throwable) {
            // Falls back to unstyled text if any span step throws, and reports the failure.
            binding.tvTitle.text = "$fieldName$desc"
            ErrorReporter.report(Throwable("composeTitleAndDesc error"))
        }
        // Only the value 1 marks the field as required. Any other value keeps the marker hidden.
        if (itemData.isRequired == 1) {
            binding.tvRequire.visibility = View.VISIBLE
        }
        // A missing dictType falls back to the image type value. Later checks compare against the
        // video type, so a null dictType takes the image paths.
        mediaSelectAdapter = MediaSelectAdapter(itemData.dictType ?: ModuleInputItemData.Type.Image.value)
        // fieldValue holds a JSON array of uploaded URLs, the same shape keyValue gives.
        // Example: a limit of 3 and two URLs give two finished items plus the placeholder. A parse
        // failure is swallowed.
        try {
            val fieldValue = itemData.fieldValue
            if (fieldValue != null) {
                // A missing limit is treated as 1.
                val limit = itemData.limit ?: 1
                // JSON that is not a list of strings throws here, and the outer catch swallows it.
                val fromJson =
                    JsonHelper.fromJsonType(fieldValue, object : TypeToken<MutableList<String>>() {}.type) as List<String>
                if (fromJson.isNotEmpty()) {
                    fromJson.forEach {
                        mediaSelectAdapter.data.add(
                            CMMediaData(
                                url = it,
                                localPath = null,
                                uploadStatus = CMMediaData.UploadStatus.UploadSuccess.value,
                                itemType = CMMediaData.ItemType.Media.value
                            )
                        )
                    }
                }
                // Offer the "add" placeholder while the limit is not reached
                if (fromJson.size < limit) {
                    mediaSelectAdapter.data.add(
                        CMMediaData(url = null, localPath = null, itemType = CMMediaData.ItemType.Add.value)
                    )
                }
            }
        } catch (ignored: Throwable) {

        }
        // Guarantees the grid shows at least the placeholder when fieldValue is null or parsing
        // failed before anything was added.
        if (mediaSelectAdapter.data.isEmpty()) {
            mediaSelectAdapter.data.add(CMMediaData(url = null, localPath = null, itemType = CMMediaData.ItemType.Add.value))
        }
        mediaSelectAdapter.addChildClickViewIds(ViewIds.remove_iv)
        // The remove icon is the only child view registered, so the id check just guards that
        // case.
        mediaSelectAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == ViewIds.remove_iv) {
                try {
                    with(mediaSelectAdapter) {
                        // An exception, such as one from a stale position, is swallowed.
                        onMediaRemove(position, getItem(position))
                    }
                } catch (ignored: Throwable) {
                }
            }
        })
        mediaSelectAdapter.setOnItemClickListener(OnItemClickListener2 { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            try {
                with(mediaSelectAdapter) {
                    onMediaClick(getItem(position))
                }
            } catch (ignored: Throwable) {

            }
        })
        // Three columns, matching the span count given to the spacing decoration.
        binding.rvMedia.layoutManager = GridLayoutManager(context.applicationContext, 3)
        binding.rvMedia.addItemDecoration(GridSpacingItemDecoration(3, 9.dpToPx(), false))
        // Removing the item animator stops change animations from playing on the notifyItemChanged
        // calls that onItemChanged makes.
        binding.rvMedia.itemAnimator = null
        binding.rvMedia.adapter = mediaSelectAdapter
        return inflate
    }

    /**
     * Checks run in order. Any item still uploading blocks first and returns that item's task,
     * with the third flag set to true. Otherwise a required field needs at least one successful
     * media item, and the message falls back to a text built from fieldName when hint is null.
     */
    override fun isReady(): ValidationResult {
        mediaSelectAdapter.data.forEach {
            if (it.uploadStatus == CMMediaData.UploadStatus.Uploading.value) {
                return ValidationResult(
                    false,
                    "你还有图片/视频没有上传完，现在离开会导致上传失败，要继续退出吗？",
                    true,
                    it.task
                )
            }
        }
        val finalList = mediaSelectAdapter.data
            .filter { it.itemType != CMMediaData.ItemType.Add.value && it.uploadStatus == CMMediaData.UploadStatus.UploadSuccess.value }
            .toList()
        if (itemData.isRequired == 1) {
            if (finalList.isEmpty()) {
                return ValidationResult(false, itemData.hint ?: "请上传${itemData.fieldName}")
            }
        }
        return ValidationResult(true, "")
    }

    override val keyValue: CMKeyValueData?
        get() {
        // Only items marked successful that have a URL count, so uploading, cancelled and
        // placeholder items are skipped. Two finished items and one uploading item yield a JSON
        // array of two URLs. An empty result returns null rather than an empty array.
        val urlList = mediaSelectAdapter.data
            .filter { it.uploadStatus == CMMediaData.UploadStatus.UploadSuccess.value && it.url != null }
            .map { it.url!! }
        if (urlList.isEmpty()) {
            return null
        }
        return CMKeyValueData(itemData.fieldCode, JsonHelper.toJsonSafely(urlList))
    }

    override val isEditable: Boolean
        get() {
        return changed
    }

    /**
     * Nothing to undo when the picker is dismissed.
     */
    override fun onCancel() {}

    /**
     * Upload tasks call this to refresh their own row. The item is found with indexOf, so an item
     * that has already been removed gives -1 and is ignored.
     */
    override fun onItemChanged(cmMediaData: CMMediaData) {
        try {
            val indexOf = mediaSelectAdapter.data.indexOf(cmMediaData)
            if (indexOf >= 0) {
                mediaSelectAdapter.notifyItemChanged(indexOf)
            }
        } catch (ignored: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "onTaskChanged error",
                    ignored
                )
            )
        }
    }

    /**
     * Each valid pick is added separately and gets its own task. Picks that fail
     * PSExt.isValidMedia are skipped.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null) {
            try {
                result.forEach { media ->
                    if (!PSExt.isValidMedia(media)) {
                        // Acts as continue for this item only.
                        return@forEach
                    }
                    addMediaItem(media)
                }
            } catch (ignored: Throwable) {
                ErrorReporter.report(Throwable("onResult error", ignored))
            }
        }
    }

    private fun addMediaItem(media: LocalMedia) {
        try {
            changed = true
            val mediaData = CMMediaData(
                url = null,
                localPath = media.realPath,
                uploadStatus = CMMediaData.UploadStatus.Uploading.value,
                uploadProcess = 0f
            )
            // Inserting at index 0 puts the newest item first and leaves the placeholder last.
            mediaSelectAdapter.addData(0, mediaData)
            // The upload task needs the activity and its lifecycleScope.
            val activity = context as? AppCompatActivity ?: return
            mediaData.task = if (itemData.dictType == CMMediaData.Type.Video.value) {
                VideoUploadTask(activity.lifecycleScope, activity, mediaData, this)
            } else {
                ImageUploadTask(activity.lifecycleScope, activity, mediaData, this)
            }
            // Once the limit is exceeded the "add" placeholder is dropped
            if (mediaSelectAdapter.itemCount > (itemData.limit ?: 1)) {
                val addIndex = mediaSelectAdapter.data.indexOfFirst { it.itemType == CMMediaData.ItemType.Add.value }
                if (addIndex >= 0) {
                    mediaSelectAdapter.removeAt(addIndex)
                }
            }
            // Refreshes the whole grid after both the insert and the possible removal.
            mediaSelectAdapter.notifyDataSetChanged()
            // Started only after the list has settled, so the task's onItemChanged callbacks can
            // find the item's index.
            mediaData.task?.start()
        } catch (ignored: Throwable) {
            ErrorReporter.report(Throwable("addMediaItem error"))
        }
    }

    private fun onMediaClick(data: CMMediaData) {
        val activity = context as? AppCompatActivity ?: return
        if (data.itemType == CMMediaData.ItemType.Add.value) {
            // The "add" placeholder is counted in itemCount, hence the + 1
            val maxNum = (itemData.limit ?: 1) - mediaSelectAdapter.itemCount + 1
            // For example, a limit of 3 with one media item plus the placeholder gives 3 - 2 + 1 =
            // 2 picks. A negative result falls back to 1.
            val finalMaxNum = if (maxNum < 0) 1 else maxNum
            if (itemData.dictType == CMMediaData.Type.Video.value) {
                PSExt.openVideoSelector(activity, finalMaxNum, this@MediaVBuilder)
            } else {
                PSExt.openImageSelector(activity, finalMaxNum, this@MediaVBuilder)
            }
            return
        }
        val fitPath = data.fitPath
        // An item without a usable path opens nothing.
        if (fitPath.isNullOrEmpty()) {
            return
        }
        if (itemData.dictType == CMMediaData.Type.Video.value) {
            VideoPlayerActivity.launch(context, fitPath)
        } else {
            // The preview list holds every item's path, skipping empty ones, so the placeholder
            // drops out. The start index is looked up by path, so duplicate paths resolve to the
            // first match.
            val pathList = mediaSelectAdapter.data
                .map {
                    it.fitPath
                }
                .filter {
                    !it.isNullOrEmpty()
                }
                .map { it!! }
                .toList()
            val currentIndex = pathList.indexOf(data.fitPath)
            ImagePreviewActivity.start(context, pathList, currentIndex)
            LogUtils.debug("collect=${keyValue}")
        }
    }

    private fun onMediaRemove(position: Int, data: CMMediaData) {
        try {
            changed = true
            // The item is marked cancelled and its task is cancelled before removal, so an upload
            // still in flight is stopped rather than orphaned.
            data.uploadStatus = CMMediaData.UploadStatus.Cancel.value
            data.uploadProcess = 0f
            data.task?.cancel()
            mediaSelectAdapter.removeAt(position)
            // Appends the placeholder again if it is missing. For example, at a limit of 3 with
            // three media items and no placeholder, removing one brings the "add" slot back at the
            // end.
            if (mediaSelectAdapter.data.isEmpty() || mediaSelectAdapter.data.last().itemType != CMMediaData.ItemType.Add.value) {
                mediaSelectAdapter.addData(CMMediaData(url = null, localPath = null, itemType = CMMediaData.ItemType.Add.value))
            }
        } catch (ignored: Throwable) {
            ErrorReporter.report(Throwable("onMediaItemRemove error", ignored))
        }
    }
}
