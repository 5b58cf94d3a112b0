/*
 * Builds a three-tab strip linked to a ViewPager2, plus a floating title container with two link
 * buttons, and wires both to an AigcViewModel taken from the top activity. When the layout starts
 * empty, init inflates the view, sets up tabs and listeners, and then calls initData. initData
 * subscribes to view model flows and LiveData that move, hide or show the container and switch
 * pages. Selecting a tab restyles all tabs, writes the index back to the view model's tabIndex and
 * uploads a click event. When init instead binds an existing child, neither setup runs, so
 * viewModel stays null.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.drawable.DrawableCreator
import com.qiyukf.unicorn.R
import ext.colorRes
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.aigc.AigcFragment
import com.rendazo.sscm.ui.aigc.AigcViewModel
import com.rendazo.sscm.ui.aigc.adapter.HomeTabAdapter
import com.rendazo.sscm.util.PageTracker
import app.binding.TabPagerBinding4
import binding.TabTitleBinding
import app.ext.dp
import app.ext.dpToPx
import app.ext.postLinkEvent
import listeners.ViewClickListener
import kotlinx.coroutines.launch

/**
 * AigcFragment 组合布局类
 * 封装TabLayout + ViewPager2的完整功能
 */
class QaLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {

    }

    /**
     * Assigned exactly once in init, either from a fresh inflation or from the existing first
     * child.
     */
    private val binding: TabPagerBinding4
    /**
     * Stays null unless initData finds a ComponentActivity on top, so every use goes through a
     * null-safe call.
     */
    private var viewModel: AigcViewModel? = null
    /**
     * Holds the last margin received from pageRefreshFlow.
     */
    private var bottomMargin = 0
    
    // ViewPager2适配器
    private val mVp2AdapterDelegate by lazy { HomeTabAdapter() }
    private val mVp2Adapter get() = mVp2AdapterDelegate

    init {
        // Only this branch installs listeners and subscribes to the view model; the bind branch
        // leaves the view inert.
        if (childCount == 0) {
            // 没有子View时填充布局并添加到这个QaLayout中
            binding = TabPagerBinding4.inflate(LayoutInflater.from(context), this, false)
            // Inflated with attachToParent false and then added, so the root becomes child 0.
            addView(binding.root)

            // 初始化UI组件和监听器
            setupListeners()
            // Runs after setupTabs, which is fine because the tab listener reads viewModel lazily
            // on each selection.
            initData()
        } else {
            // 已有子View时直接绑定
            binding = TabPagerBinding4.bind(getChildAt(0))
        }
    }

    /**
     * 上报Tab点击事件
     * @param tab 被点击的Tab
     */
    private fun uploadTabClick(tab: TabLayout.Tab?) {
        tab?.let {
            // Positions 0 and 1 have their own codes; any other position, including 2, reports the
            // third code.
            when (it.position) {
                0 -> {
                    // 最新问答
                    ClickEventManager.upload(
                        ("10521"),
                        null,
                        ("5210200"),
                        ("5210201")
                    )
                }
                1 -> {
                    // 热门
                    ClickEventManager.upload(
                        ("10521"),
                        null,
                        ("5210200"),
                        ("5210202")
                    )
                }
                else -> {
                    // 附近
                    ClickEventManager.upload(
                        ("10521"),
                        null,
                        ("5210200"),
                        ("5210203")
                    )
                }
            }
        }
    }

    /**
     * 创建TabTitle的TextView
     * @param title 标签标题
     * @return TextView
     */
    private fun createTabTitle(title: String): View {
        val textView = TabTitleBinding.inflate(LayoutInflater.from(context))
        return textView.root.apply {
            text = title
            // At 26.5dp tall, the 13.25dp corner radius used in updateTabStyles gives a full pill
            // shape.
            height = 26.5.dp
        }
    }

    /**
     * 设置TabLayout + ViewPager联动
     */
    private fun setupTabs() {
        // 定义3个tab的标题
        val tabTitles = listOf("最新问答", "热门", "附近")

        // 设置ViewPager2
        binding.aiCcViewPager.apply {
            adapter = mVp2Adapter
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
        }

        // 设置ViewPager2数据
        val vp2Data = listOf(
            HomeVpData(1),
            HomeVpData(0),
            HomeVpData(2),
        )
        // The data must be set before the mediator attaches, because the mediator creates one tab
        // per adapter item and titles them with tabTitles[position]. Page 0 therefore shows
        // HomeVpData(1) under the first title.
        mVp2Adapter.setData(vp2Data)
        
        // 使用TabLayoutMediator联动TabLayout和ViewPager2
        TabLayoutMediator(
            binding.aiCcTitleTab, binding.aiCcViewPager, true, true
        ) { tab, position ->
            tab.customView = createTabTitle(tabTitles[position])
        }.attach()

        // 监听Tab选中状态变化，更新样式
        binding.aiCcTitleTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Any tab selection brings the title container back into view, even after
                    // searchData or collegeData has hidden it.
                    binding.aiCcTitleContainer.visibility = View.VISIBLE
                    // Only the third tab triggers the location permission check on the view model.
                    if (tab?.position == 2) {
                        viewModel?.invokeCheckLocationPermission()
                    }
                    updateTabStyles(tab?.position ?: 0)
                    viewModel?.tabIndex?.value = tab?.position ?: 0
                    uploadTabClick(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })

        // 初始化样式（默认选中第一个tab）
        updateTabStyles(0)
    }

    /**
     * 设置控件监听器
     */
    private fun setupListeners() {
        // 初始化TabLayout + ViewPager2
        setupTabs()
        // An empty listener makes the container clickable, so taps on it are consumed and do not
        // reach the pages behind it.
        binding.aiCcTitleContainer.setOnClickListener {}
        binding.aiCcTitleIcon.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(
                    (PageTracker.getPageIdByPageName(AigcFragment::class.java.name)),
                    null,
                    ("5210300"),
                    ("5210301")
                )
                // The return exits onViewClick when there is no link; the click event has already
                // been uploaded by then.
                viewModel?.recommendHomeData?.value?.let { data ->
                    val link = data.data?.myQuestion?.link ?: return
                    link.postLinkEvent()
                }
            }
        })
        binding.aiCcTitleText.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(
                    (PageTracker.getPageIdByPageName(AigcFragment::class.java.name)),
                    null,
                    ("5210300"),
                    ("5210302")
                )
                viewModel?.recommendHomeData?.value?.let { data ->
                    val link = data.data?.myAnswer?.link ?: return
                    link.postLinkEvent()
                }
            }
        })
    }

    /**
     * For an input of 100 px, the bottom margin becomes 100 plus 18dp converted to px. The post
     * defers the change until the container is attached, when its ConstraintLayout params are
     * available.
     */
    private fun updateBottomMargin(initialMarginBottom: Int) {
        // 记录底部间距，并在布局完成后更新按钮位置
        bottomMargin = initialMarginBottom
        binding.aiCcTitleContainer.post {
            val lp = binding.aiCcTitleContainer.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = initialMarginBottom + 18.dpToPx
            binding.aiCcTitleContainer.requestLayout()
        }
    }

    /**
     * 更新Tab样式，根据选中状态设置文字颜色和背景
     * @param selectedPosition 当前选中的Tab位置
     */
    private fun updateTabStyles(selectedPosition: Int) {
        val tabCount = binding.aiCcTitleTab.tabCount
        for (i in 0 until tabCount) {
            val isSelected = i == selectedPosition

            // 文字颜色
            val textColor =
                if (isSelected) colorRes(R.color.white) else Color.parseColor("#FF676C84")

            // 背景颜色
            val backgroundColor =
                if (isSelected) {
                    Color.parseColor("#FF347FFF") // 蓝色背景
                } else {
                    colorRes(R.color.white)
                }

            // 获取Tab并设置样式
            val tab = binding.aiCcTitleTab.getTabAt(i)
            // Assumes every tab's customView is the TextView set by the mediator, so this must
            // only run after attach() in setupTabs.
            val textView = tab?.customView as TextView
            textView.setTextColor(textColor)
            // 使用DrawableCreator创建圆角背景（13.25dp = 高度的一半）
            val backgroundDrawable = DrawableCreator.Builder()
                .setCornersRadius(13.25.dp.toFloat())
                .setSolidColor(backgroundColor)
                .build()
            textView.background = backgroundDrawable
        }
    }

    fun initData() {

        // Uses whatever activity is currently on top, not necessarily the one that hosts this
        // view.
        val topActivity = ActivityUtils.getTopActivity()

        if (topActivity==null || topActivity !is ComponentActivity) return

        // The view model is activity-scoped, so it is the same instance that other components of
        // that activity get from the same provider.
        viewModel = ViewModelProvider(topActivity)[AigcViewModel::class.java]

        topActivity.apply {
            lifecycleScope.launch {
                // The coroutine ends at once if the view model is missing; otherwise it collects
                // for as long as the activity's lifecycle scope lives.
                val pageRefreshFlow = viewModel?.pageRefreshFlow?:return@launch
                pageRefreshFlow.collect {
                    updateBottomMargin(it)
                }
            }

            lifecycleScope.launch {
                val pageRefreshFlow = viewModel?.scrollToTopFlow?:return@launch
                pageRefreshFlow.collect {
                    // Moves the container up by the emitted number of pixels; for example, 40
                    // gives translationY -40.
                    binding.aiCcTitleContainer.translationY = -it.toFloat()
                }
            }

            viewModel?.searchData?.observe(this) {
                // Positive values hide the container, negative values show it, and zero leaves it
                // unchanged.
                if (it >0){
                    binding.aiCcTitleContainer.visibility = View.GONE
                }else if (it<0){
                    binding.aiCcTitleContainer.visibility = View.VISIBLE
                }
            }

            // true shows the container and false hides it; a later tab selection shows it again
            // regardless.
            viewModel?.collegeData?.observe(this) {
                if (it){
                    binding.aiCcTitleContainer.visibility = View.VISIBLE
                }else{
                    binding.aiCcTitleContainer.visibility = View.GONE
                }
            }

            // Page-switch requests are tied to the view's own context lifecycle, not to the top
            // activity. An index at or past the item count is ignored; for example, 3 with three
            // pages does nothing.
            if (context is LifecycleOwner){
                (context as LifecycleOwner).lifecycleScope.launch {
                    val pageRefreshFlow = viewModel?.permissionRequestFlow?:return@launch
                    pageRefreshFlow.collect {
                        if (mVp2Adapter.itemCount > it) {
                            binding.aiCcViewPager.currentItem = it
                        }
                    }
                }
            }

            // Each "notify_reply" event string is passed to loadQuestionDetail; null payloads are
            // skipped.
            LiveEventBus.get("notify_reply", String::class.java)
                .observe(this
                ) {
                    it?.let { s ->
                        viewModel?.loadQuestionDetail(s)
                    }
                }
        }
    }
}
