/*
 * Hosts a tabbed, paged collection form for one reference id. initData reads the id from the
 * intent, builds the pager, tabs and buttons, wires up the view model and requests the detail. The
 * view model's LiveData hands each result to handleResult, which either shows an error state or
 * passes the data to showData. showData normalizes the pages and fills the shared pages list,
 * which the adapter, tab titles, button labels and upload check all read. Leaving, by back press
 * or by the action button on the last page, is held behind a prompt while any image or video item
 * is still uploading, and two public methods let callers change sections on named pages and
 * refresh them.
 */
package com.rendazo.sscm.shop.ui.collect

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.location.bus.LinkBus
import app.res4.LayoutIds
import app.res4.StringIds
import app.res4.ViewIds
import app.shop.binding.StartCollectBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.CollectData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Page
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.SubmitStatus
import com.rendazo.sscm.shop.ui.collect.adapter.CollectPageAdapter
import com.rendazo.sscm.shop.ui.collect.dialog.PromptDialog
import listeners.ViewClickListener

class CollectActivity : CommonBaseActivity() {

    companion object {
        const val TYPE_AGENT = 1L
    }
    private lateinit var binding: StartCollectBinding
    private lateinit var viewModel: CollectViewModel
    private lateinit var adapter: CollectPageAdapter
    private var collectData: CollectData? = null
    /**
     * This value is kept when the intent has no key_ref_id extra, because initParams overwrites it
     * only when the extra is present.
     */
    private var refId: Long = 938
    private val pages = mutableListOf<Page>()


    override fun getLayoutId() =
        LayoutIds.shop_collect_activity

    private fun initParams() {
        // 参数无法解析为数字时使用 0
        intent?.getStringExtra("key_ref_id")?.let {
            // A present but non-numeric value such as "abc" makes toLong throw, and refId becomes
            // 0.
            refId = try {
                it.toLong()
            } catch (e: Exception) {
                0L
            }
        }
    }

    private fun initView() {
        binding = StartCollectBinding.bind(findViewById(ViewIds.container))
        // The adapter takes refId, so initParams must already have run.
        adapter = CollectPageAdapter(this, refId, pages)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        binding.previewBtn.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                collectData?.link?.let { link ->
                    LinkBus.postLink(link) }
            }
        })
        binding.actionBtn.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                val currentItem = binding.viewPager.currentItem
                // With 3 pages, pressing on position 2 gives 2 + 1 == 3, so the last page goes
                // through onBackPressed and its upload check instead of advancing.
                if (currentItem + 1 == pages.size) {
                    onBackPressed()
                    return
                }
                binding.viewPager.let { viewPager ->
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }
        })

        binding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
    }

    override fun initData() {
        super.initData()
        // The order matters: the adapter needs refId, the observer and state methods need binding,
        // and loadData needs the view model.
        initParams()
        initView()
        initViewModel()
        loadData()
    }

    override fun onBackPressed() {
        // 检查所有页面中是否有 UPLOADING 状态的媒体
        val hasUploading = hasUploadingMedia()
        if (hasUploading) {
            // 没有上传中的媒体，直接退出
            super.onBackPressed()
        } else {
            // 有上传中的媒体，显示提示弹窗
            showExitDialog()
        }
    }

    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val pageCount = pages.size
            // With 4 pages, position 3 gives 3 + 1 == 4, so the button reads done; this runs on
            // every selection, so the label follows page changes.
            if (position + 1 == pageCount) {
                // 最后一个页面，显示完成按钮
                binding.actionBtn.setText(StringIds.shop_done)
            } else {
                binding.actionBtn.setText(StringIds.shop_next_step)
            }
        }
    }

    /**
     * 检查所有页面中是否有 UPLOADING 状态的图片/视频，没有时返回 true
     */
    private fun hasUploadingMedia(): Boolean {
        pages.forEach { page ->
            page.childList?.forEach { section ->
                for (item in buildList {
                    section.childList?.let { addAll(it) }
                    section.selfRespList2?.let { addAll(it) }
                }) {
                    // Only image and video items are checked, so other dict types never block
                    // leaving.
                    if (item.dictType == Item.DictType.IMAGE.value || item.dictType == Item.DictType.VIDEO.value) {
                        if (item.selfSubmitStatus == SubmitStatus.UPLOADING) {
                            // The first uploading item ends the whole search; with no pages or
                            // sections the method returns true.
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    private fun loadData() {
        // This sets the layout to NONE and then LOADING, so the loading state remains until
        // handleResult runs.
        showErrorState(false, -1)
        showLoadingState(true)
        viewModel.loadCollectDetail(refId)
    }


    /**
     * 显示退出提示弹窗
     */
    private fun showExitDialog() {
        val config = PromptDialog.Config(
            title = "提示",
            message = "你还有图片/视频没有上传完，现在离开会导致上传失败，要继续退出吗？",
            positiveText = "再等等",
            negativeText = "退出"
        )

        val listener = object : PromptDialog.ButtonListener {
            override fun onPositiveClick() {
                // 取消，继续停留
            }

            override fun onNegativeClick() {
                // 退出
                finish()
            }
        }

        val bottomDialog = PromptDialog.newInstance(config)
        bottomDialog.listener = (listener)
        bottomDialog.show(supportFragmentManager, "PromptDialog")
    }

    /**
     * 设置页面状态
     * @param show true 显示错误状态，false隐藏错误状态
     */
    private fun showErrorState(show: Boolean, errorCode: Int) {
        if (show) {
            // The code -9999 maps to the no-network state, and every other code maps to load
            // failed when show is true.
            if (errorCode == -9999) {
                binding.pageStateLayout.setState(PageStateLayout.Companion.State.NO_NET)
                return
            }
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.LOAD_FAILED)
        } else {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * 设置加载状态
     * @param show true 显示加载状态，false隐藏加载状态
     */
    private fun showLoadingState(show: Boolean) {
        if (show) {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * 配置TabLayout的Tab项
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabItem = pages[position]
        tab.text = tabItem.name
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[CollectViewModel::class.java]
        // Each posted result goes to handleResult, and delivery is tied to this activity's
        // lifecycle.
        viewModel.detailLiveData.observe(this) { handleResult(it) }
    }


    /**
     * 处理请求结果
     */
    private fun handleResult(result: Result2.Success<*>) {
        // Loading is cleared first on every result, including the 401 branch, which sets no error
        // state and only posts 1 on the http-user-expired bus.
        showLoadingState(false)
        if (result.code == 0) {
            if (result.data != null) {
                showErrorState(false, -1)
                showData(result.data as CollectData)
            } else {
                // A success code with null data counts as a failure: a server error toast plus the
                // load-failed state, since 0 is not -9999.
                ToastUtils2.showResToast(StringIds.network_server_error)
                showErrorState(true, result.code)
            }
        } else if (result.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
        } else {
            ToastUtils2.showTextToast(result.msg)
            showErrorState(true, result.code)
        }
    }

    private fun showData(data: CollectData) {
        // 保存数据
        collectData = data

        // Title
        val shopName = data.shopName
        // A null or blank shop name falls back to a fixed placeholder title.
        val title = if (shopName.isNullOrBlank()) {
            "无招牌"
        } else {
            data.shopName
        }
        binding.titleView.setTitle(title)
        binding.titleView.showBackButton(this)

        // Pages
        val dataPages = data.list
        if (dataPages != null) {
            // The pages are normalized in place before being copied, so the adapter only sees
            // normalized data.
            viewModel.normalizePages(dataPages)
            // The list is cleared and refilled rather than replaced, so it stays the same instance
            // handed to the adapter in initView.
            pages.clear()
            pages.addAll(dataPages)
            binding.pageStateLayout.isVisible = false
            binding.actionLayout.isVisible = true
            if (pages.isNotEmpty()) {
                // Keeping every page offscreen keeps all page fragments created, so
                // getPageFragment can find any of them by tag; the emptiness check avoids passing
                // 0, which ViewPager2 rejects.
                binding.viewPager.offscreenPageLimit = pages.size
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * This reads 0 until showData has stored data, or when the data has no shop type.
     */
    val shopType: Long
        get() = collectData?.shopType ?: 0L

    /**
     * 根据页面位置获取对应的 Fragment 对象
     */
    private fun getPageFragment(index: Int): CollectPageFragment? {
        // The tag assumes fragments are tagged "f" plus their position, as ViewPager2's fragment
        // adapter does when item ids equal positions; a miss or a fragment of another type gives
        // null, and callers then skip the refresh.
        return supportFragmentManager.findFragmentByTag("f${index}") as? CollectPageFragment
    }

    /**
     * 更新经营历史页面，并通知对应的 Fragment 刷新
     * @param isAdd 是否新增（true 为新增，false 为减少）
     */
    fun updateBusinessHistory(isAdd: Boolean) {
        // Only the first page with this name is changed, and nothing happens if none matches.
        for ((index, page) in pages.withIndex()) {
            if (page.name == "经营历史") {
                viewModel.toggleCurrentTenantSection(page, isAdd)
                val fragment = getPageFragment(index)
                fragment?.refreshSections()
                break
            }
        }
    }

    /**
     * 更新铺外环境页面，并通知对应的 Fragment 刷新
     */
    fun updateOutsideEnv(type: String?, section: Section) {
        for ((index, page) in pages.withIndex()) {
            if (page.name == "铺外环境") {
                // A null childList counts as no street feature match, and that flag together with
                // type decides which level-3 sections filterLv3Sections keeps.
                val isMatched = section.childList?.let { viewModel.hasStreetFeature(it as MutableList<Item>) } ?: false
                viewModel.filterLv3Sections(page, type, isMatched)
                val fragment = getPageFragment(index)
                fragment?.refreshSections()
                break
            }
        }
    }
}
