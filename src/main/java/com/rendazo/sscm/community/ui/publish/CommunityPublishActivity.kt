/*
 * Composes a community post (new, or an existing one being edited) from picked images or videos, a
 * length-limited title and body, up to three tags, one linked goods item and an optional location.
 * publish() then builds a CommunityPublishData for PublishManager and posts a link event that
 * switches the main tab. initView reads refId and tagValue from the intent extras, and initData
 * relies on them. When refId is numeric, the post is fetched first, and bindPublishData then
 * requests user info and tags. Otherwise those two requests start at once. publishData is shared
 * state: bindTags and bindUserData read it to preselect tags and restore linked cards.
 */
package com.rendazo.sscm.community.ui.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapComponent
import com.rendazo.android.common.data.MapConfig
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.data.MediaConfigData
import com.rendazo.android.common.data.MediaType
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.android.common.view.TitleView
import com.rendazo.sscm.community.R
import com.rendazo.sscm.community.adapter.CommunityMediaMultiAdapter
import com.rendazo.sscm.community.adapter.CommunityRelevanceAdapter
import com.rendazo.sscm.community.adapter.CommunityTagsAdapter
import com.rendazo.sscm.community.data.CommunityDocumentSource
import com.rendazo.sscm.community.data.CommunityFileList
import com.rendazo.sscm.community.data.CommunityGeoReq
import com.rendazo.sscm.community.data.CommunityGoodsItemData
import com.rendazo.sscm.community.data.CommunityGoodsReqs
import com.rendazo.sscm.community.data.CommunityMediaType
import com.rendazo.sscm.community.data.CommunityPublishData
import com.rendazo.sscm.community.data.CommunityPublishType
import com.rendazo.sscm.community.data.CommunityStatus
import com.rendazo.sscm.community.data.CommunityTags
import com.rendazo.sscm.community.data.CommunityUserData
import com.rendazo.sscm.community.data.MediaListMulData
import com.rendazo.sscm.community.data.MediaListStatus
import com.rendazo.sscm.community.data.TagItemData
import com.rendazo.sscm.community.data.TagStatus
import com.rendazo.sscm.community.data.TagsData
import app.community.binding.PublishActivityBinding as CommActivityPublishLayoutBinding
import com.rendazo.sscm.community.manager.MediaHelper
import com.rendazo.sscm.community.manager.PublishManager
import com.rendazo.sscm.community.ui.dialog.CommentTagsEditDialog
import com.rendazo.sscm.imagepreview.ImagePreviewActivity
import com.melvarex.android.vplayer.VideoPlayerActivity
import app.ui.decoration.ListSpacingDecoration
import app.ext.dpToPx
import app.ext.postLinkEvent
import app.common.ui.JsonHelper
import app.common.ui.LocationPickDispatcher
import app.common.ui.MapPickerHelper
import listeners.ViewClickListener
import app.media.util.VideoThumbnails
import org.json.JSONObject

/**
 * Implements ViewClickListener so that onViewClick handles the four views registered in
 * bindClickListeners.
 */
class CommunityPublishActivity : BaseViewBindingActivity<CommActivityPublishLayoutBinding>(), ViewClickListener {
    companion object {
        /**
         * Passed to MapPickerHelper.buildPickerIntentWithConfig when the location picker is
         * opened.
         */
        const val PAGE_ID = "10747"
        /**
         * Extra holding a JSON string. Only its TAG_VALUE field is read, and it preselects a
         * server tag by name in bindTags.
         */
        const val KEY_INPUT = "key_input"
        private val KEY_REF_ID = "key_ref_id"
        private val TAG_VALUE = "tag"
        /**
         * Bounds handed to the media picker. With 3 images already added, doAssembleMediaConfig
         * allows 9 - 3 = 6 more.
         */
        val minMediaCount = 1 // 最少1个媒体文件(视频/图片)
        val maxMediaCount = 9 // 最多9个媒体文件(视频/图片)
    }

    /**
     * Read from extras in initView and replaced with the loaded post id in bindPublishData.
     * publish sends it as id through toLongOrNull, so a null or non-numeric value goes out as a
     * null id.
     */
    private var refId: String? = null // 编辑帖子的id，新发布不需要
    private val viewModel: CommunityPublishViewModel by lazy { CommunityPublishViewModel() }
    private val mediaAdapter: CommunityMediaMultiAdapter by lazy { CommunityMediaMultiAdapter() }
    private val tagsAdapter: CommunityTagsAdapter by lazy { CommunityTagsAdapter() }
    private val relevanceAdapter: CommunityRelevanceAdapter by lazy { CommunityRelevanceAdapter() }
    /**
     * Set only by bindPublishData (edit mode). bindTags and bindUserData read it to restore the
     * post's tags and linked cards.
     */
    private var publishData: CommunityPublishData? = null // 动态数据
    /**
     * Null means no location. publish sends a geoReq only when this is non-null, and the clear
     * button resets it.
     */
    private var mapConfig: MapConfigValue? = null // 选择的地址数据
    private val titleMaxLength = 20
    private val contentMaxLength = 1500
    private val maxTagSelect = 3
    private var tagValue: String? = null //标签名称
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. Every result is forwarded to LocationPickDispatcher, which is
     * bound to this launcher in init.
     */
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LocationPickDispatcher.dispatchResult(this, it)
        }
    private val goodsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A selected item replaces whatever was in the relevance list, so this path leaves
            // exactly one linked item. A cancelled pick (no extra) changes nothing.
            val goodsData = it.data?.getParcelableExtra<CommunityGoodsItemData>(CommunityGoodsActivity.selectDataKey)
            goodsData?.let { data ->
                relevanceAdapter.data.clear()
                relevanceAdapter.notifyDataSetChanged()
                relevanceAdapter.addData(data)
                relevanceAdapter.notifyItemChanged(0)
                // Posted so the scroll runs after the list has laid out the new row. Otherwise the
                // bottom would be measured before the row exists.
                mBinding.nestedScrollView.post {
                    mBinding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }

    override fun getViewBinding(): (inflater: LayoutInflater) -> CommActivityPublishLayoutBinding {
        return CommActivityPublishLayoutBinding::inflate
    }

    /**
     * The location launcher is handed to the dispatcher before super.init, so it is ready before
     * any picker can be opened.
     */
    override fun init() {
        LocationPickDispatcher.registerLauncher(this, editLauncher)
        super.init()
        initView()
        bindClickListeners()
    }

    override fun initData() {
        super.initData()
        // The loading state is cleared first. Code 0 with data fills the form. Code 0 without data
        // shows the failed state via code -1. Any other code goes to showLoadState (where -9999
        // means no network) and shows the server message.
        viewModel.editPublishResult.observe(this) {
            showLoadingState(false)
            if (it.code == 0) {
                if (it.data != null) {
                    bindPublishData(it.data)
                } else {
                    showLoadState(true, -1)
                }
            } else {
                showLoadState(true, it.code)
                ToastUtils2.show(it.msg)
            }
        }
        // Tag results are bound only on code 0 with data. Both failure paths only show a toast and
        // leave the tag list unchanged.
        viewModel.publishTags.observe(this) {
            if (it.code == 0) {
                if (it.data != null) {
                    bindTags(it.data)
                } else {
                    ToastUtils2.show("网络连接超时")
                }
            } else {
                ToastUtils2.show(it.msg)
            }
        }
        // Same handling as the tags result. Only a code 0 response with data reaches bindUserData.
        viewModel.communityUser.observe(this) {
            if (it.code == 0) {
                if (it.data != null) {
                    bindUserData(it.data)
                } else {
                    ToastUtils2.show("网络连接超时")
                }
            } else {
                ToastUtils2.show(it.msg)
            }
        }

        // 编辑页面，刷新页面数据
        if (!refId.isNullOrEmpty() && refId?.toLongOrNull() != null) {
            // Edit mode needs a numeric refId: "123" loads the post, while "abc" falls through to
            // the new-post path. The return avoids double requests, since bindPublishData itself
            // calls loadUserInfo and loadTags.
            loadPublishData()
            return
        }
        loadUserInfo()
        loadTags()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        intent.extras?.run {
            getString(KEY_REF_ID)?.let { refId = it }
            // runCatching swallows malformed JSON, so a bad input string leaves tagValue null and
            // no tag is preselected.
            getString(KEY_INPUT)?.takeIf { it.isNotEmpty() }?.let { input ->
                runCatching { JSONObject(input) }.getOrNull()?.let { json ->
                    tagValue = json.optString(TAG_VALUE)
                }
            }
        }
        initTitleBar()
        bindTextWatchers()
        initMediaList()
        initTagList()
        initRelevanceList()
    }

    private fun initTitleBar() {
        mBinding.titleView.apply {
            setLeftIcon(R.drawable.comm_icon_publish_close)
            setBackAction(this@CommunityPublishActivity)
        }
    }

    /**
     * 填充页面数据
     */
    @SuppressLint("SetTextI18n")
    private fun bindPublishData(data: CommunityPublishData?) {
        // User info and tags are requested again here so that their results can match against the
        // post being edited.
        loadUserInfo()
        loadTags()
        publishData = data
        publishData?.let {
            // refId is replaced with the server id of the loaded post, and publish later sends
            // that id back.
            refId = "${it.id}"
            // coverUrl holds a JSON-encoded file. For images, the file whose URL equals the cover
            // URL is flagged as cover. For videos, the cover's size, name and URL are copied onto
            // the video item.
            val cover = JsonHelper.fromJson(it.coverUrl, CommunityFileList::class.java)
            // Each restored file is marked UPLOAD_SUCCESS and gets a documentSource derived from
            // its URL. Files whose type is neither image nor video are not added to the media
            // list.
            it.fileList?.forEach { file ->
                when (file.fileType) {
                    CommunityMediaType.IMAGE.type -> {
                        if (file.fileUrl == cover.fileUrl) {
                            file.isCover = true
                        }
                        file.documentSource = file.fileUrl?.let { url ->
                            VideoThumbnails.getSourceType(url)
                        }
                        file.status = CommunityStatus.UPLOAD_SUCCESS.type
                        mediaAdapter.addMedia(MediaListMulData(MediaListStatus.IMAGE.type, file))
                    }

                    CommunityMediaType.VIDEO.type -> {
                        file.documentSource = file.fileUrl?.let { url ->
                            VideoThumbnails.getSourceType(url)
                        }
                        file.status = CommunityStatus.UPLOAD_SUCCESS.type
                        file.videoCoverSize = cover.fileSize
                        file.videoCoverName = cover.fileName
                        file.videoCoverUrl = cover.fileUrl
                        file.videoCoverDocumentSource = cover.fileUrl?.let { coverUrl ->
                            VideoThumbnails.getSourceType(coverUrl)
                        }
                        mediaAdapter.addMedia(MediaListMulData(MediaListStatus.VIDEO.type, file))
                    }
                }
            }
            mBinding.titleEdit.setText(it.title)
            mBinding.contentEdit.setText(it.content)
            // The location is restored only when the address is non-empty and neither coordinate
            // is exactly 0.0. For example, latitude 0.0 leaves mapConfig null, and no geoReq is
            // sent on publish.
            if (it.geoReq?.address.isNullOrEmpty()) return@let
            if (it.geoReq?.latitude == 0.0) return@let
            if (it.geoReq?.longitude == 0.0) return@let
            mBinding.addressText.text = it.geoReq?.address
            mapConfig = MapConfigValue(
                it.geoReq?.longitude, it.geoReq?.latitude, null, it.geoReq?.address, null, null, null
            )
            mBinding.locationClearImage.visibility = View.VISIBLE
        }
    }

    /**
     * 填充标签数据
     */
    private fun bindTags(data: TagsData?) {
        // tagsData 为编辑时接口返回的数据，需要根据这里的回显到标签，
        // 编辑时，需要把接口返回的标签对应到下拉标签数据(data)中，选中标签
        publishData?.let {
            // The post's saved tags are matched to server tags by comparing each item id, as a
            // string, with tag.key. Matching items start selected.
            it.tags?.forEach { tag ->
                data?.data?.forEach { item ->
                    if ("${item.id}" == tag.key) {
                        item.isSelected = true
                    }
                }
            }
        }
        // A tag passed in through KEY_INPUT is matched by name and also starts selected. It adds
        // to any selection restored above.
        if (tagValue != null) {
            data?.data?.forEach { item ->
                if ("${item.name}" == tagValue) {
                    item.isSelected = true
                }
            }
        }
        tagsAdapter.addServerTags(data?.data)
    }

    /**
     * 填充用户数据
     */
    private fun bindUserData(data: CommunityUserData?) {
        // The goods section is shown only when hasGoods is true, so a null data object hides it.
        mBinding.relevanceLayout.isVisible = data?.hasGoods == true
        mBinding.shopNameText.text = data?.userIdentityText
        // In edit mode the post's saved cards are turned into relevance rows so that onViewClick
        // and publish see them as current selections.
        publishData?.cardList?.forEach {
            relevanceAdapter.addData(
                CommunityGoodsItemData(it.refId, null, it.iconUrl, null, null, it.name, true)
            )
        }
        relevanceAdapter.notifyDataSetChanged()
    }


    /**
     * 输入框键盘处理
     */
    private fun bindTextWatchers() {
        mBinding.titleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The counter uses the trimmed length, so input that is only whitespace is wiped and
            // the counter hidden. Longer input is cut to the first 20 characters. The setText
            // re-enters this watcher, which then sees a length within the limit. Pasting 25
            // characters therefore leaves 20, shown as "20/20".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var msgCount = s?.toString()?.trim()?.length ?: 0
                mBinding.titleNumText.isVisible = msgCount > 0
                if (msgCount == 0) {
                    mBinding.titleEdit.text?.clear()
                    return
                }
                if (msgCount > titleMaxLength) {
                    msgCount = titleMaxLength
                    mBinding.titleEdit.setText(
                        s?.subSequence(0, msgCount)
                            ?.toString()
                    )
                    mBinding.titleEdit.setSelection(mBinding.titleEdit.length())
                }
                val text = "/$titleMaxLength"
                // Two colors are applied: one for the current count and one for the "/max" part of
                // the counter.
                mBinding.titleNumText.text =
                    SpanBuilder(msgCount.toString() + text).setForegroundColorForAll(
                        msgCount.toString(), Color.parseColor("#5171AA")
                    ).setForegroundColorForAll(text, Color.parseColor("#8893A7")).getSpannable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // While a finger is down or moving, the parent is told not to intercept, so the body field
        // can scroll inside the nested scroll view. Returning false lets the EditText still handle
        // the event itself.
        mBinding.contentEdit.setOnTouchListener { v, event -> // 拦截内层scrollview touch事件
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
        mBinding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Same rules as the title watcher, with a limit of 1500. For example, 1600 characters
            // are cut to 1500 and shown as "1500/1500".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var msgCount = s?.toString()?.trim()?.length ?: 0
                mBinding.contentNumText.isVisible = msgCount > 0
                if (msgCount == 0) {
                    mBinding.contentEdit.text?.clear()
                    return
                }
                if (msgCount > contentMaxLength) {
                    msgCount = contentMaxLength
                    mBinding.contentEdit.setText(
                        s?.subSequence(0, msgCount)
                            ?.toString()
                    )
                    mBinding.contentEdit.setSelection(mBinding.contentEdit.length())
                }
                val text = "/$contentMaxLength"
                mBinding.contentNumText.text =
                    SpanBuilder(msgCount.toString() + text).setForegroundColorForAll(
                        msgCount.toString(), Color.parseColor("#5171AA")
                    ).setForegroundColorForAll(text, Color.parseColor("#8893A7")).getSpannable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * listener callback
     */
    private fun bindClickListeners() {
        // All four views route their clicks to onViewClick, which dispatches on the view id.
        mBinding.relevanceLayout.setOnClickListener(this)
        mBinding.locationLayout.setOnClickListener(this)
        mBinding.locationClearImage.setOnClickListener(this)
        mBinding.bottomLayout.setOnClickListener(this)
    }

    /**
     * 图片/视频列表
     */
    private fun initMediaList() {
        mBinding.mediaRecyclerView.run {
            // Nested scrolling is off so the horizontal list does not fight the outer scroll view.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(
                this@CommunityPublishActivity, LinearLayoutManager.HORIZONTAL, false
            )
            addItemDecoration(ListSpacingDecoration(right = dpToPx(7)))
            adapter = mediaAdapter
            // The DEFAULT-type item acts as the add button. Tapping it is the only way the item
            // click opens the media picker.
            mediaAdapter.addEmptyItem()
            mediaAdapter.setOnItemClickListener { _, _, position ->
                if (mediaAdapter.data[position].type == MediaListStatus.DEFAULT.type) {
                    doAssembleMediaConfig()
                }
            }
            mediaAdapter.addChildClickViewIds(
                R.id.image_del_cl,
                R.id.video_del_cl,
                R.id.play_img,
                R.id.image_view,
                R.id.changed_cover_img,
                R.id.edit_img,
                R.id.del_img,
                R.id.cover_del_img
            )
            mediaAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.image_del_cl, R.id.video_del_cl -> {
                        // Both delete buttons (image and video) remove the item through the
                        // adapter's removeMedia.
                        mediaAdapter.removeMedia(position)
                    }

                    R.id.play_img -> {
                        // getOrNull guards against a stale position. The URL of the tapped item is
                        // passed to the player.
                        val playUrl = mediaAdapter.data.getOrNull(position)?.itemDate?.fileUrl
                        VideoPlayerActivity.launch(
                            this@CommunityPublishActivity, playUrl.toString()
                        )
                    }

                    R.id.image_view -> {
                        // Only image items with a non-empty URL are collected for the preview, and
                        // the tapped adapter position is passed along as the start index.
                        val urls =
                            mediaAdapter.data.filter {
                                it.itemType == MediaListStatus.IMAGE.type && !it.itemDate?.fileUrl.isNullOrEmpty()
                            }.map {
                                it.itemDate?.fileUrl.toString()
                            }.toMutableList()
                        ImagePreviewActivity.start(
                            this@CommunityPublishActivity, urls, position
                        )
                    }

                    R.id.changed_cover_img, R.id.edit_img -> {
                        // Both buttons open a single-image picker that sets the cover of the item
                        // at this position.
                        doAssembleMediaConfigWithVideoCover(position)
                    }

                    R.id.cover_del_img -> {
                        // Clearing only the cover URL leaves the cover name and size fields as
                        // they were. The row is then redrawn.
                        mediaAdapter.data.getOrNull(position)?.itemDate?.videoCoverUrl = null
                        mediaAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * 可相关的商家列表
     */
    private fun initRelevanceList() {
        mBinding.relevanceRecyclerView.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@CommunityPublishActivity)
            adapter = relevanceAdapter
            relevanceAdapter.addChildClickViewIds(R.id.brand_close_img)
            relevanceAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.brand_close_img) {
                    // Removes the linked item directly from the adapter's list and notifies only
                    // that row.
                    relevanceAdapter.data.removeAt(position)
                    relevanceAdapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * 标签列表
     */
    private fun initTagList() {
        mBinding.tagsRecyclerView.run {
            isNestedScrollingEnabled = false
            // The flexbox layout wraps tags onto new rows. SpaceItemDecoration adds the gaps.
            layoutManager = FlexboxLayoutManager(this@CommunityPublishActivity, FlexDirection.ROW, FlexWrap.WRAP)
            addItemDecoration(SpaceItemDecoration())
            adapter = tagsAdapter
            tagsAdapter.setOnItemClickListener { adapter, view, position ->
                if (tagsAdapter.data[position].status == TagStatus.LOCAL_ADD.type) {
                    showTagEditDialog(null, position)
                    return@setOnItemClickListener
                }
                val selectedCount = tagsAdapter.data.count { it.isSelected == true }
                // With 3 already selected, tapping an unselected tag only shows a toast. Tapping a
                // selected tag always deselects it.
                if (selectedCount >= maxTagSelect && tagsAdapter.data[position].isSelected != true) {
                    ToastUtils2.show("最多可选择$maxTagSelect 个标签")
                    return@setOnItemClickListener
                }
                tagsAdapter.data[position].isSelected =
                    tagsAdapter.data[position].isSelected != true
                tagsAdapter.notifyDataSetChanged()
            }
            tagsAdapter.addChildClickViewIds(R.id.tags_img)
            tagsAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tags_img -> {
                        showTagEditDialog(tagsAdapter.data[position].name, position)
                    }
                }
            }
        }
    }

    /**
     * 编辑页面时，获取页面详情数据
     */
    private fun loadPublishData() {
        // The page shows LOADING until the editPublishResult observer clears it.
        showLoadingState(true)
        viewModel.editPublishData(refId)
    }

    /**
     * 接口获取推荐标签
     */
    private fun loadTags() {
        viewModel.loadPublishTags()
    }

    /**
     * 接口获取是否有关联到品牌商家信息
     */
    private fun loadUserInfo() {
        viewModel.loadCommunityUser()
    }

    private fun doAssembleMediaConfig() {
        // The picker's media type follows what is already added: nothing added allows images or
        // videos, only images allows images, and anything else allows video.
        val mediaType = if (mediaAdapter.countMedia() == 0) {
            MediaType.IMAGE_VIDEO.type
        } else if (mediaAdapter.hasOnlyImages()) {
            MediaType.IMAGE.type
        } else {
            MediaType.VIDEO.type
        }
        // Only when the list holds images is the remaining room computed. For example, 4 images
        // leave 9 - 4 = 5. Otherwise the full 9 is passed.
        val maxCount = if (mediaAdapter.hasOnlyImages()) {
            maxMediaCount - mediaAdapter.countMedia()
        } else {
            maxMediaCount
        }
        MediaHelper.checkPermissionAndPick(
            MediaConfigData(mediaType, false, maxCount, minMediaCount, false, 180, 1, 1024L, 0L)
        ) { fileList ->
            fileList.forEach {
                // Picked files map to IMAGE or VIDEO items. Any other type becomes a DEFAULT item.
                val status = when (it.fileType) {
                    CommunityMediaType.IMAGE.type -> {
                        MediaListStatus.IMAGE.type
                    }

                    CommunityMediaType.VIDEO.type -> {
                        MediaListStatus.VIDEO.type
                    }

                    else -> {
                        MediaListStatus.DEFAULT.type
                    }
                }
                // Newly picked files are tagged LOCAL, while restored files get a source derived
                // from their URL in bindPublishData.
                it.documentSource = CommunityDocumentSource.LOCAL.type
                mediaAdapter.addMedia(MediaListMulData(status, it))
            }
        }
    }

    private fun doAssembleMediaConfigWithVideoCover(position: Int) {
        // Picks at most one image. The position was captured when the row was clicked and is
        // looked up again with getOrNull when the result arrives.
        MediaHelper.checkPermissionAndPick(
            MediaConfigData(MediaType.IMAGE.type, false, 1, 0, false, 0, 0, 0L, 0L)
        ) { fileList ->
            fileList.forEach {
                // Cover fields are written only when the item's fileType equals
                // MediaListStatus.VIDEO.type. The row is redrawn in either case.
                if (mediaAdapter.data.getOrNull(position)?.itemDate?.fileType == MediaListStatus.VIDEO.type) {
                    mediaAdapter.data.getOrNull(position)?.itemDate?.videoCoverSize = it.fileSize
                    mediaAdapter.data.getOrNull(position)?.itemDate?.videoCoverName = it.fileName
                    mediaAdapter.data.getOrNull(position)?.itemDate?.videoCoverUrl = it.fileUrl
                    mediaAdapter.data.getOrNull(position)?.itemDate?.videoCoverDocumentSource =
                        CommunityDocumentSource.LOCAL.type
                }
                mediaAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 获取组装后的地址信息
     */
    private fun getOrCreateMapConfig(): MapConfigValue {
        // Creates the config lazily, so the map picker gets either the previous selection or an
        // empty config.
        if (mapConfig == null) {
            mapConfig = MapConfigValue()
        }
        return mapConfig!!
    }

    /**
     * 字符有效性的处理
     */
    private fun validateAndPublish() {
        // Checks run in order (media, then title, then body). The first failure shows a toast and
        // stops, so publish runs only when all three are present.
        if (mediaAdapter.countMedia() == 0) {
            ToastUtils2.show("请添加优质照片或者视频！")
            return
        }
        if (mBinding.titleEdit.text?.trim().isNullOrEmpty()) {
            ToastUtils2.show("请输入标题！")
            return
        }
        if (mBinding.contentEdit.text?.trim().isNullOrEmpty()) {
            ToastUtils2.show("请输入正文！")
            return
        }
        publish()
    }

    /**
     * 组装发布数据
     */
    private fun publish() {
        val fileList = ArrayList<CommunityFileList>()
        // Every adapter item that has an itemDate is sent. Items without one are skipped.
        mediaAdapter.data.forEach {
            it.itemDate?.let { file ->
                fileList.add(file)
            }
        }
        // The post type is image-text only when the list holds just images. Any other mix is sent
        // as a video post.
        val type = if (mediaAdapter.hasOnlyImages()) {
            CommunityPublishType.IMAGE_TEXT.type
        } else {
            CommunityPublishType.VIDEO.type
        }
        // Only selected tags are sent, with the id turned into a string key to match the tag.key
        // format that bindTags reads back.
        val tags = tagsAdapter.data.filter {
            it.isSelected == true
        }.map {
            CommunityTags(
                it.id?.toString(), it.name
            )
        }
        // Missing coordinates are sent as 0.0. Note that bindPublishData treats 0.0 as "no
        // location" on reload.
        val geoData = mapConfig?.let {
            CommunityGeoReq(
                it.search, it.lat ?: 0.0, it.lng ?: 0.0
            )
        }
        val goods = relevanceAdapter.data.map {
            CommunityGoodsReqs(it.iconUrl, it.refId, it.name, it.identityType)
        }

        // coverUrl is sent as null. A null id (no numeric refId) is what separates a new post from
        // an edit.
        val publishModel = CommunityPublishData(
            communityPublishType = type,
            title = mBinding.titleEdit.text.toString().trim(),
            coverUrl = null,
            content = mBinding.contentEdit.text.toString().trim(),
            id = refId?.toLongOrNull(),
            tags = tags,
            geoReq = geoData,
            goodsReqs = goods,
            fileList = fileList
        )
        // After the post is handed to PublishManager, a link event switches the main tab to the
        // "Me" tab.
        PublishManager.publish(publishData = publishModel)
        // 发布后，跳转至“我的”tab
        postLinkEvent(
            linkEvent = LinkData(
                5, AppBottomTabConfigData.TabType.Me.type, "CHANGE_MAIN_TAB", isClear = true
            )
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch passes through the keyboard checks for both text fields before normal
        // dispatch, so tapping outside a field can close the keyboard.
        KeyboardUtils.hideKeyboardOnTouchOutside(this, ev, mBinding.contentEdit)
        KeyboardUtils.hideKeyboardOnTouchOutside(this, ev, mBinding.titleEdit)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * With showLoad true, -9999 selects NO_NET and any other code, including -1, selects
     * LOAD_FAILED. With showLoad false, the page state is cleared.
     */
    private fun showLoadState(showLoad: Boolean, errorCode: Int) {
        if (showLoad) {
            if (errorCode == -9999) {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun showLoadingState(showLoad: Boolean) {
        if (showLoad) {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun showTagEditDialog(content: String?, position: Int) {
        // The dialog starts with the current tag name, or null when a new tag is being added.
        val dialog = CommentTagsEditDialog(content)
        dialog.setInputCallback { tagData ->
            dialog.dismiss()
            // The count is taken before the edit and includes this tag if it was already selected.
            // So renaming one of 3 selected tags leaves it unselected, while renaming with 2
            // selected leaves it selected.
            val selectedCount = tagsAdapter.data.count { it.isSelected == true }
            tagsAdapter.data[position].name = tagData
            tagsAdapter.data[position].isSelected = selectedCount < maxTagSelect
            tagsAdapter.data[position].status = TagStatus.LOCAL_EDIT.type
            tagsAdapter.notifyDataSetChanged()
        }
        dialog.showDialog(supportFragmentManager)
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Each tag gets 6dp of space on its left and top and none on its right or bottom.
            val pxSize = dpToPx(6) // 间距大小
            outRect.set(pxSize, pxSize, 0, 0)
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            mBinding.bottomLayout.id -> {
                validateAndPublish()
            }

            // The first linked item's id and title are passed to the goods screen. Both stay null
            // when nothing is linked.
            mBinding.relevanceLayout.id -> {
                var refId: String? = null
                var refTitle: String? = null
                if (relevanceAdapter.data.isNotEmpty() && relevanceAdapter.data.size > 0) {
                    val data = relevanceAdapter.data[0] as CommunityGoodsItemData
                    refId = data.refId
                    refTitle = data.name
                }
                val intent = Intent(
                    this@CommunityPublishActivity, CommunityGoodsActivity::class.java
                )
                intent.apply {
                    putExtra(CommunityGoodsActivity.refIdKey, refId)
                    putExtra(CommunityGoodsActivity.refTitleKey, refTitle)
                }
                goodsLauncher.launch(intent)
            }

            mBinding.locationLayout.id -> {
                // Opens the map picker seeded with the current or a fresh config. The callback
                // stores the result and shows its search text as the address.
                LocationPickDispatcher.launchPick(
                    this, MapPickerHelper.buildPickerIntentWithConfig(
                        this, MapConfig(
                            MapComponent(true, true, false, true, "确定", false),
                            getOrCreateMapConfig()
                        ), PAGE_ID
                    )
                ) {
                    mapConfig = it
                    mBinding.addressText.text = mapConfig?.search
                    mBinding.locationClearImage.visibility = View.VISIBLE
                }
            }

            mBinding.locationClearImage.id -> {
                // Clearing resets mapConfig, so publish sends no geoReq.
                mapConfig = null
                mBinding.addressText.text = ""
                mBinding.locationClearImage.visibility = View.GONE
            }
        }
    }
}
