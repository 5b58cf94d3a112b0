/*
 * Shows one shop listing record, identified by refId, as a cover banner and a list of editable
 * pages, and lets the user submit it for audit. initData sets up the views and then asks
 * CollectViewModel2 for the detail. The result comes back through detailLiveData into
 * handleResult, which clears the old views and rebuilds them in bindData. Tapping an item opens an
 * editor. Results from the editors, or an UpdateEvent on LiveEventBus, trigger reloadData.
 * Submitting checks that every required page is complete, then checks the real name, shows a
 * confirmation dialog, calls doSubmitAudit and finishes the screen.
 */
package com.rendazo.sscm.shop.ui.collect

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.CollectData
import com.rendazo.sscm.shop.data.AuditResultData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Page
import com.rendazo.sscm.shop.data.StructAddressData
import com.rendazo.sscm.shop.ui.collect.dialog.InputDialog
import com.rendazo.sscm.shop.ui.collect.dialog.PromptDialog
import com.rendazo.sscm.shop.ui.home.ShopHomeActivity
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.StringIds
import app.res4.ViewIds
import app.ext.dpToPx
import app.ext.postLinkEvent
import app.shop.binding.ShopInfoHeaderBinding
import app.shop.binding.ShopInfoItemBinding
import app.shop.binding.StartCollectHeaderBinding
import imageloader.ImageLoader
import listeners.ViewClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A refId of 0 means no record exists yet. In that case the title shows a "我的商铺" link, progress is
 * hidden, the address item opens ShopHomeActivity to pick an address, and the optional section
 * header is disabled.
 */
class UploadShopHomeActivity : CommonBaseActivity() {

    companion object {
        /**
         * Key on LiveEventBus. Any UpdateEvent posted under this key makes every live instance of
         * this screen reload its data.
         */
        const val UPLOAD_SHOP_HOME_UPDATE = "upload_shop_home_update"

        // Event posted on UPLOAD_SHOP_HOME_UPDATE to make this page reload
        class UpdateEvent

        /**
         * The event carries no data, so posters can reuse this single instance.
         */
        val updateEvent = UpdateEvent()
    }

    /**
     * Bound in initView to the existing container view. It is lateinit, so initView must run
     * before reloadData or any state setter touches it.
     */
    private lateinit var binding: StartCollectHeaderBinding

    /**
     * Assigned in bindViewModel. initData calls bindViewModel before reloadData because reloadData
     * uses it.
     */
    private lateinit var viewModel: CollectViewModel2
    /**
     * Read from the intent in initParams. It is replaced when StartCollectActivity returns a
     * non-zero id, which turns a new listing into an existing one.
     */
    private var refId = 0L

    /**
     * The data last bound, cleared by resetPageViews. The banner click and the confirm dialog
     * message read it.
     */
    private var collectData: CollectData? = null
    /**
     * Built lazily once and reused. getButtonBackground returns it only when every required page
     * is complete.
     */
    private val enabledDrawable by lazy {
        DrawableCreator.Builder().also {
            it.setSolidColor(Color.parseColor("#347FFF"))
            it.setCornersRadius(dpToPx(5).toFloat())
        }.build()
    }

    /**
     * Returned by getButtonBackground in every case that is not fully complete.
     */
    private val disabledDrawable by lazy {
        DrawableCreator.Builder().also {
            it.setCornersRadius(dpToPx(5).toFloat())
            it.setSolidColor(Color.parseColor("#C4CAD4"))
        }.build()
    }

    /**
     * Used only by the address item when refId is 0. A picked address continues to
     * StartCollectActivity through onAddressPicked.
     */
    private val shopLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddressPicked(result)
        }

    /**
     * Both the address item and onAddressPicked launch StartCollectActivity through this launcher,
     * so both results reach onEditResult.
     */
    private val startCollectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditResult(result)
        }

    /**
     * Holds the full page list from the last load. requiredPages is the filtered and reordered
     * subset that submitAudit checks.
     */
    private val pages = mutableListOf<Page>()
    private var requiredPages: List<Page> = listOf()

    override fun getLayoutId(): Int = LayoutIds.shop_upload_shop_home_activity

    /**
     * Order matters: the binding and the view model must both exist before reloadData sends the
     * first request.
     */
    override fun initData() {
        super.initData()
        initParams()
        initView()
        bindViewModel()
        reloadData()
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they stop with it and need no
     * manual removal.
     */
    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[CollectViewModel2::class.java]
        viewModel.detailLiveData.observe(this) {
            onCollectResult(it)
        }

        LiveEventBus.get(UPLOAD_SHOP_HOME_UPDATE, UpdateEvent::class.java)
            .observe(this) {
                onUpdateEvent(it)
            }
    }

    private fun onCollectResult(result: Result2.Success<CollectData?>) {
        handleResult(result)
    }

    private fun onUpdateEvent(event: UpdateEvent) {
        reloadData()
    }

    /**
     * Ignores fillPercent. The button can therefore be enabled yet gray, and submitAudit then
     * rejects incomplete pages with a toast.
     */
    private fun isAuditable(data: CollectData, requiredPages: List<Page>): Boolean {
        if (data.checkStatus == CollectData.STATUS_AUDIT) {
            return false
        }

        return requiredPages.isNotEmpty()
    }

    /**
     * The result arrives later through detailLiveData. Until handleResult runs, the page state
     * layout shows LOADING.
     */
    private fun reloadData() {
        setErrorState(false, -1)
        setLoadingState(true)
        viewModel.loadCollectDetail(refId)
    }

    /**
     * A "link" extra takes precedence: it is posted and the screen closes.
     */
    private fun onEditResult(result: ActivityResult) {
        val link = result.data?.getParcelableExtra<LinkData>("link")
        if (link != null) {
            postLinkEvent(link)
            finish()
            return
        }

        // getLongExtra defaults to 0, so a missing extra and an explicit 0 are both ignored. For
        // example, a returned id of 42 changes refId from 0 to 42 and reloads.
        val id = result.data?.getLongExtra("data", 0L)
        if (id != null && id != 0L) {
            refId = id
            reloadData()
        }
    }

    private fun onAddressPicked(result: ActivityResult) {
        // A cancelled picker or missing "data" extra leaves the screen unchanged. Otherwise the
        // picked address is passed to StartCollectActivity under "data".
        val data = result.data?.getParcelableExtra<StructAddressData>("data")
        if (data != null) {
            val intent = Intent(this, StartCollectActivity::class.java)
            intent.putExtra("data", data)
            startCollectLauncher.launch(intent)
        }
    }

    /**
     * The request runs on the IO dispatcher. A null result only dismisses the loading indicator
     * and leaves the screen open with no message.
     */
    private fun doSubmitAudit() {
        lifecycleScope.launch {
            showLoading(StringIds.shop_loading)
            val entity = withContext(Dispatchers.IO) {
                viewModel.submitAudit(refId) as AuditResultData?
            }
            dismissLoading()
            if (entity != null) {
                // An auditNumber of exactly 0 means nothing can be submitted. The screen then
                // stays open after the toast.
                if (entity.auditNumber != null && entity.auditNumber == 0) {
                    ToastUtils2.showToast("没有可提交的内容")
                    return@launch
                }
                // A flag of false is a rejection: the optional link is posted and the screen stays
                // open. A flag of true or null falls through to the success path.
                if (entity.flag == false) {
                    val link = entity.link
                    if (link != null) {
                        postLinkEvent(link)
                    }
                    return@launch
                }
                // On success, the recommended link is posted if present; otherwise
                // SubmitSuccessActivity opens. Either way the screen finishes.
                val recommendLink = entity.recommendLink
                if (recommendLink != null) {
                    postLinkEvent(recommendLink)
                } else {
                    SubmitSuccessActivity.start(this@UploadShopHomeActivity)
                }
                finish()
            }
        }
    }

    /**
     * Runs before every bindData, so repeated reloads replace the item views instead of appending
     * duplicates.
     */
    private fun resetPageViews() {
        collectData = null
        pages.clear()
        binding.contentLayout.removeAllViews()
    }

    private fun showSubmitConfirmDialog() {
        // An uploadStatus of exactly 0 picks the first-upload message. Any other value, or a null
        // collectData, picks the update message.
        val msg = if (collectData?.uploadStatus == 0) {
            "审核通过后，该商铺将展示在商铺广场"
        } else {
            "审核通过后，修改将更新到商铺广场"
        }
        val config = PromptDialog.Config(
            title = "确定提交审核吗？",
            message = msg,
            positiveText = "提交审核",
            negativeText = "取消"
        )
        val listener = object : PromptDialog.ButtonListener {
            override fun onPositiveClick() {
                doSubmitAudit()
            }

            override fun onNegativeClick() {
            }
        }
        // Only the positive button does anything: it calls doSubmitAudit. The negative button just
        // closes the dialog.
        val dialog = PromptDialog.newInstance(config)
        dialog.listener = (listener)
        dialog.show(supportFragmentManager, "PromptDialog")
    }

    private fun showRealNameInput() {
        // Describes a required text field for the real name, limited to 5 characters. InputDialog
        // renders it, and the confirmed text goes to fillRealName.
        val field = Item(
            dictType = Item.DictType.INPUT.value,
            inputType = Item.InputType.TEXT.value,
            isRequired = 1,
            selfHint = "请输入真实姓名",
            name = "你的真实姓名",
            selfDesc = "真实姓名将展示在商铺页面，请如实填写",
            selfPositiveText = "继续上传",
            selfMaxLength = 5,
        )
        val listener = object : InputDialog.OnInputConfirmListener {
            override fun onInputConfirmed(text: String?) {
                fillRealName(text)
            }
        }
        val dialog = InputDialog.newInstance(field)
        dialog.setListener(listener)
        dialog.show(supportFragmentManager, "InputDialog")
    }

    private fun setErrorState(showError: Boolean, code: Int) {
        if (showError) {
            // -9999 selects the NO_NET state and any other code selects LOAD_FAILED. When
            // showError is false the code is ignored.
            if (code == -9999) {
                binding.pageStateLayout.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                binding.pageStateLayout.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    private fun submitAudit() {
        // Stops at the first required page whose fillPercent is not exactly "100" and names that
        // page in the toast. For example, "99" or null blocks submission.
        for (page in requiredPages) {
            if (page.fillPercent != "100") {
                ToastUtils2.showToast("请完成「${page.name}」再提交审核")
                return
            }
        }

        lifecycleScope.launch {
            showLoading(StringIds.shop_loading)
            val isRealName = withContext(Dispatchers.IO) {
                viewModel.checkRealName()
            }
            // A null result from checkRealName shows neither dialog; only the loading indicator is
            // dismissed.
            if (isRealName == true) {
                showSubmitConfirmDialog()
            } else if (isRealName == false) {
                showRealNameInput()
            }
            dismissLoading()
        }
    }

    private fun initParams() {
        // A missing or non-numeric "key_ref_id" string falls back to 0, the no-record state.
        refId = intent?.getStringExtra("key_ref_id")?.toLongOrNull() ?: 0L
    }

    private fun initView() {
        binding = StartCollectHeaderBinding.bind(findViewById(ViewIds.container))
        binding.titleView.setTitle("出租转让")
        binding.titleView.showBackButton(this)

        binding.bannerIv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Does nothing until a load has bound data with a link.
                val link = collectData?.link ?: return
                postLinkEvent(link)
            }
        })
        binding.actionBtn.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                submitAudit()
            }
        })
        binding.pageStateLayout.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                reloadData()
            }
        })
    }

    /**
     * Rebuilds every content view from one load. The caller must clear old views first, because
     * headers and items are appended to contentLayout.
     */
    private fun bindData(data: CollectData) {
        this.collectData = data
        val title = data.title
        if (title != null && title.isNotEmpty()) {
            binding.titleView.setTitle(title)
        } else {
            binding.titleView.setTitle("出租转让")
        }
        // Only the no-record state offers the right-side link. After refId becomes non-zero, a
        // reload hides it.
        if (refId == 0L) {
            binding.titleView.setRightText("我的商铺", object : ViewClickListener {
                override fun onViewClick(v: View) {
                    postLinkEvent(LinkData(6, null, "/#/shopEcology/myList", null, null, null))
                }
            })
        } else {
            binding.titleView.hideRightText()
        }

        binding.pageStateLayout.isVisible = false
        binding.actionLayout.isVisible = true
        val image = data.coverImage
        val coverUrl = image?.url
        if (image != null && coverUrl != null) {
            val layoutParams = binding.bannerIv.layoutParams as ConstraintLayout.LayoutParams
            // The ratio string comes from the image, so the banner keeps that image's proportions.
            layoutParams.dimensionRatio = image.dimensionRatio
            binding.bannerIv.layoutParams = layoutParams
            binding.bannerIv.isVisible = true
            ImageLoader.loadImageWithPlaceholder(
                binding.bannerIv,
                coverUrl,
                DrawableIds.shop_image_placeholder
            )
        } else {
            binding.bannerIv.isVisible = false
        }

        val pages = data.list
        // With no pages there are no sections. isAuditable then returns false, so the button is
        // disabled and gray.
        if (pages.isNullOrEmpty()) {
            this.requiredPages = listOf()
            binding.actionBtn.isEnabled = isAuditable(data, this.requiredPages)
            binding.actionBtn.background = getButtonBackground(data, this.requiredPages)
            return
        }

        viewModel.updatePages(refId, data, pages)
        this.pages.clear()
        this.pages.addAll(pages)

        val requiredPages = ArrayList<Page>()
        val optionalPages = ArrayList<Page>()
        // Only pages named exactly "商铺视频" are optional; every other page is treated as required
        // until the reorder below.
        for (page in pages) {
            if (page.name == "商铺视频") {
                optionalPages.add(page)
            } else {
                requiredPages.add(page)
            }
        }

        // Required pages are reordered to follow CollectViewModel2.getCategories(). Any
        // non-video page whose name is not in that list is dropped here, so it is neither shown
        // nor checked by submitAudit.
        val allRequiredPages = ArrayList(requiredPages)
        requiredPages.clear()
        // For example, with categories [A, B] and server pages [B, C, A], requiredPages becomes
        // [A, B]. If two pages share a name, find keeps only the first.
        for (name in CollectViewModel2.getCategories()) {
            val page = allRequiredPages.find {
                name == it.name
            }
            if (page != null) {
                requiredPages.add(page)
            }
        }
        if (requiredPages.isNotEmpty()) {
            // Headers are disabled only while the record is under audit, and the optional header
            // also while refId is 0. The item rows are not affected.
            val enabled = data.checkStatus != CollectData.STATUS_AUDIT
            addSectionHeader("必填项", null, true, enabled)
            for (page in requiredPages) {
                addPageItem(page)
            }
        }

        if (optionalPages.isNotEmpty()) {
            val enabled = refId != 0L && data.checkStatus != CollectData.STATUS_AUDIT
            addSectionHeader(
                "加分项",
                "完善更多信息可以加深求租人的印象",
                false,
                enabled,
            )
            for (page in optionalPages) {
                addPageItem(page)
            }
        }

        // Saved only after reordering, so submitAudit checks the same pages, in the same order, as
        // shown.
        this.requiredPages = requiredPages

        binding.actionBtn.isEnabled = isAuditable(data, requiredPages)
        binding.actionBtn.background = getButtonBackground(data, requiredPages)
    }

    private fun fillRealName(realName: String?) {
        // A null text is ignored. Only a true result moves on to the confirm dialog; false or null
        // just dismisses loading.
        if (realName == null) {
            return
        }

        lifecycleScope.launch {
            showLoading(StringIds.shop_loading)
            val success = withContext(Dispatchers.IO) {
                viewModel.fillRealName(realName)
            }
            if (success == true) {
                showSubmitConfirmDialog()
            }
            dismissLoading()
        }
    }

    /**
     * For example, with two required pages at "100" and "60" the button stays gray. Once both are
     * "100", and the record is not under audit, it turns blue.
     */
    private fun getButtonBackground(data: CollectData, requiredPages: List<Page>): Drawable {
        if (data.checkStatus == CollectData.STATUS_AUDIT) {
            return disabledDrawable
        }

        if (requiredPages.isEmpty()) {
            return disabledDrawable
        }

        for (page in requiredPages) {
            if (page.fillPercent != "100") {
                return disabledDrawable
            }
        }
        return enabledDrawable
    }

    private fun addSectionHeader(
        name: String,
        desc: String?,
        required: Boolean,
        enabled: Boolean
    ): ShopInfoHeaderBinding {
        // Inflated with attachToRoot true, so headers and items appear in contentLayout in the
        // order they are added.
        val headerBinding = ShopInfoHeaderBinding.inflate(
            layoutInflater,
            binding.contentLayout,
            true
        )

        // Non-required headers hide the star view and get a 20dp top margin to separate them from
        // the section above.
        if (required) {
            headerBinding.startTv.isVisible = true
        } else {
            headerBinding.startTv.isVisible = false
            val layoutParams =
                headerBinding.nameTv.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = dpToPx(20)
            headerBinding.nameTv.layoutParams = layoutParams
        }
        headerBinding.nameTv.text = name
        headerBinding.nameTv.isEnabled = enabled
        headerBinding.descTv.text = desc
        headerBinding.descTv.isEnabled = enabled
        // A null or empty description hides descTv entirely.
        headerBinding.descTv.isVisible = !desc.isNullOrEmpty()

        return headerBinding
    }

    private fun addPageItem(page: Page): ShopInfoItemBinding {
        val itemBinding = ShopInfoItemBinding.inflate(
            layoutInflater,
            binding.contentLayout,
            true
        )
        // The icon is applied only when selfIconResId is non-null; otherwise the layout's default
        // image stays.
        page.selfIconResId?.toInt()?.let {
            itemBinding.iconIv.setImageResource(it)
        }
        itemBinding.nameTv.text = page.name
        itemBinding.descTv.text = page.selfDesc
        // The overlay shows unless selfIsEnabled is true. The click handler below checks the same
        // condition, so covered items ignore taps.
        itemBinding.layerView.isVisible = page.selfIsEnabled != true
        if (refId != 0L) {
            // A non-numeric or null fillPercent counts as 0. For example, "40" shows "40%" text
            // and a progress of 40, while 100 shows only the done icon.
            val percent = page.fillPercent?.toIntOrNull() ?: 0
            if (page.name == "商铺视频" && percent == 0) {
                itemBinding.progressLayout.isVisible = false
            } else {
                itemBinding.progressLayout.isVisible = true
                if (percent == 100) {
                    itemBinding.doneIv.isVisible = true
                } else {
                    itemBinding.progressTv.text = "$percent%"
                    itemBinding.progressTv.isVisible = true
                    itemBinding.progressBar.progress = percent
                    itemBinding.progressBar.isVisible = true
                }
            }
        } else {
            itemBinding.progressLayout.isVisible = false
        }

        itemBinding.root.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                if (page.selfIsEnabled != true) {
                    return
                }

                // Routing is by page name: the address goes to its picker or editor, photos and
                // video go to UploadMediaActivity, and everything else goes to
                // UploadTextInfoActivity.
                when (page.name) {
                    "商铺地址" -> {
                        // A new record first needs an address from ShopHomeActivity. An existing
                        // record opens StartCollectActivity directly with its "id".
                        if (refId == 0L) {
                            val intent = Intent(this@UploadShopHomeActivity, ShopHomeActivity::class.java)
                            shopLauncher.launch(intent)
                        } else {
                            val intent = Intent(
                                this@UploadShopHomeActivity,
                                StartCollectActivity::class.java
                            )
                            intent.putExtra("id", refId)
                            startCollectLauncher.launch(intent)
                        }
                    }
                    "商铺照片", "商铺视频" -> {
                        UploadMediaActivity.start(this@UploadShopHomeActivity, refId, page)
                    }
                    else -> {
                        UploadTextInfoActivity.start(this@UploadShopHomeActivity, refId, page)
                    }
                }
            }
        })

        // Gives each item a 15dp side margin and a 10dp top margin.
        val layoutParams = itemBinding.root.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.marginStart = dpToPx(15)
        layoutParams.marginEnd = dpToPx(15)
        layoutParams.topMargin = dpToPx(10)

        return itemBinding
    }

    private fun handleResult(result: Result2.Success<CollectData?>) {
        setLoadingState(false)
        // A code of 0 with null data is treated as a server error. Because 0 is not -9999, it
        // shows LOAD_FAILED.
        if (result.code == 0) {
            if (result.data != null) {
                setErrorState(false, -1)
                resetPageViews()
                bindData(result.data!!)
            } else {
                ToastUtils2.showToastRes(StringIds.network_server_error)
                setErrorState(true, result.code)
            }
        } else if (result.code == 401) {
            // A 401 posts 1 on "http-user-expired" and leaves the state at NONE, with no error
            // view or toast here.
            LiveEventBus.get<Int>("http-user-expired").post(1)
        } else {
            ToastUtils2.showToast(result.msg)
            setErrorState(true, result.code)
        }
    }
}
