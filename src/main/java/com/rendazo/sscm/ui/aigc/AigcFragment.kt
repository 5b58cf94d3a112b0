/*
 * A two-tab pager fragment whose ViewPager2 is tied to a TabLayout; it forwards app-bar scroll
 * offsets and tab selections into an activity-scoped AigcViewModel so other views sharing that
 * model can react. Calls through viewModel do nothing while it is still null. A location check
 * arriving on locationPermissionFlow shows one prompt dialog and sets waitingForPermission.
 * onFragmentResume then re-requests location once permission is held. Event-bus messages reload a
 * question's detail or switch tabs, and each tab selection records a page tracking point that
 * takes a one-time source from the arguments.
 */
package com.rendazo.sscm.ui.aigc

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.SpanTextBinding
import app.binding.TabPagerBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.manager.tracking.CommonPageTracker
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.ui.aigc.adapter.CollegeQaAdapter
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import app.common.ui.PermissionHelper
import app.ext.ErrorReporter
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * 「不会就学」「不懂就问」两个 Tab 的页面
 */
class AigcFragment : BaseFragment() {

    companion object

    private val vp2Adapter by lazy { CollegeQaAdapter() }

    private lateinit var mBinding: TabPagerBinding

    private var viewModel: AigcViewModel? = null

    // 弹出开启提示后为 true，返回时检测到已有定位权限后置 false
    private var waitingForPermission = false

    override fun getLayoutId() = -1

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        mBinding = TabPagerBinding.inflate(inflater, parent, false)
        return mBinding.root
    }

    override fun initView() {
        setupBackButton()
        setupTabsAndPager()

        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = (appBarLayout.totalScrollRange - abs(verticalOffset)) * 1.0f / appBarLayout.totalScrollRange
            mBinding.iv.alpha = alpha
            mBinding.iv3.alpha = alpha
            // emit is a suspend call, so each offset change launches its own coroutine in the view
            // lifecycle scope.
            lifecycleScope.launch {
                viewModel?.scrollToTopFlow?.emit(verticalOffset)
            }
        })

        // Posting defers the read until after layout, so totalScrollRange reflects the measured
        // children.
        mBinding.appBar.post {
            lifecycleScope.launch {
                viewModel?.pageRefreshFlow?.emit(mBinding.appBar.totalScrollRange)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Scoping to the activity gives every fragment in the same activity the same AigcViewModel
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(AigcViewModel::class.java)

        // 收到定位检查事件后检查定位权限和 GPS
        lifecycleScope.launch {
            // collect suspends for the life of lifecycleScope, and every emission runs a fresh
            // check.
            viewModel?.locationPermissionFlow?.collect {
                checkLocationAndGps()
            }
        }

        // 监听回复通知，刷新问题详情
        LiveEventBus.get("notify_reply", String::class.java).observe(this) { ids ->
            ids?.let { viewModel?.loadQuestionDetail(it) }
        }

        // A sticky observer also receives the last value posted before it subscribed. Only Int
        // values switch the tab, and only when the host is not QAHomeActivity.
        LiveEventBus.get<Any>("qa_index").observeSticky(this) {
            if (it is Int && requireActivity() !is QAHomeActivity) {
                mBinding.viewPager.post {
                    mBinding.viewPager.currentItem = it
                }
            }
        }

    }

    override fun onBackPressed() = false

    override fun onFragmentResume() {
        // 正在等待开启权限且已获得定位权限时，重新定位
        if (waitingForPermission && PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())) {
            // Cleared before requesting, so later resumes do not request location again.
            waitingForPermission = false
            MapLocationUtil.requestLocation(object : MapLocationUtil.LocationCallback {
                override fun onLocationSuccess(location: MapCityLocation?) {
                    viewModel?.promptData?.postValue(true)
                }

                override fun onLocationFailure(message: String) {}
            })
        }
        // Posted on every resume, independent of the permission flow.
        viewModel?.homeTopicData?.postValue(true)
    }

    /**
     * 检查定位权限和 GPS 状态，分别弹不同提示
     */
    private fun checkLocationAndGps() {
        val hasLocation = PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())
        // Permission is checked first; the GPS prompt appears only when permission is already
        // granted, so one check shows at most one dialog.
        if (!hasLocation) {
            showPermissionDialog("定位权限未开启，开启保证使用体验", true)
            return
        }
        if (!CommonUtils.isGpsEnabled()) {
            showPermissionDialog("GPS未开启，开启保证使用体验", false)
        }
    }

    /**
     * 通用提示弹窗，定位权限和 GPS 提示共用
     */
    private fun showPermissionDialog(hint: String, isPermissionType: Boolean) {
        // Set for both dialog types and whichever button is pressed; the next resume with location
        // permission held triggers a location request.
        waitingForPermission = true
        val viewItem = SpanTextBinding.inflate(requireActivity().layoutInflater)
        viewItem.contentText.text = hint
        viewItem.contentText.gravity = Gravity.CENTER
        val dialog = DialogHelper.showViewConfirmDialog(
            requireContext(), viewItem.root,
            getString(R.string.cancel), "去开启",
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    if (isPermissionType) {
                        PermissionHelper.openAppSettings()
                    } else {
                        CommonUtils.openGpsSettings()
                    }
                }
            })
        // Not cancellable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun createTabTitleView(text: String): View {
        return TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setTextColor(AppHelper.getColor(R.color.white))
            textSize = 15f
            this.text = text
        }
    }

    private fun getInitialTabIndex(): Int {
        // getInt yields 0 for a missing key, so -1 appears only when arguments is null.
        val index = arguments?.getInt("index") ?: -1
        // -1, 0 and 1 pass through unchanged, while any larger magnitude becomes 0: 2 gives 0, and
        // -1 later skips the explicit selection.
        return if (index.absoluteValue > 1) 0 else index
    }

    /**
     * 宿主为 QAHomeActivity 时显示返回按钮
     */
    private fun setupBackButton() {
        if (requireActivity() !is QAHomeActivity) {
            return
        }
        mBinding.iv.visibility = View.VISIBLE
        mBinding.iv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                requireActivity().onBackPressed()
            }
        })
    }

    private fun setupTabsAndPager() {
        val titles = listOf("不会就学", "不懂就问")

        // 设置ViewPager
        mBinding.viewPager.offscreenPageLimit = 2
        // offscreenPageLimit 2 keeps both pages alive while the other tab is shown.
        mBinding.viewPager.adapter = vp2Adapter
        // 设置指示器样式
        mBinding.tabLayout.setSelectedTabIndicator(R.drawable.shape_f4f8ff_r24)

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // setValue updates synchronously on the main thread; a null tab falls back to
                // position 0.
                viewModel?.recommendTopicData?.setValue(tab?.position ?: 0)
                insertPageTrackPoint(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        // The item positions must line up with titles, since the mediator indexes titles by
        // adapter position.
        val list = listOf(HomeVpData(0), HomeVpData(1))
        vp2Adapter.setData(list)

        // 连接TabLayout和ViewPager2
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, true, true) { tab, position ->
            tab.setCustomView(createTabTitleView(titles[position]))
        }.attach()

        // 使用 post 延迟设置默认选中Tab
        mBinding.viewPager.post {
            // Runs after the mediator is attached and the pager has been laid out, so the
            // selection sticks.
            val initIndex = getInitialTabIndex()
            if (initIndex >= 0) {
                mBinding.viewPager.setCurrentItem(initIndex)
            }
        }
    }

    private fun insertPageTrackPoint(it: Int) {
        try {
            // Position 0 maps to one page id, and every other position maps to the second one.
            val pageId = if (0 == it) {
                //不会就学
                "10529"
            } else {
                "10521"
            }
            val point = PageTrackPoint(pageId, null, null, System.currentTimeMillis())
            val bundle = arguments
            if (bundle != null && bundle.containsKey("key_track_data")) {
                val source = bundle.getParcelable<LinkTrackData>("key_track_data")
                point.source = source
                // Removing the key attaches the source only to the first tracked point.
                bundle.remove("key_track_data")
            }
            if (activity?.intent != null) {
                // Records the current page id on the host activity's intent.
                activity?.intent?.putExtra("page_id", point.pageId)
            }
            CommonPageTracker.trackPoint(point)
        } catch (e: Throwable) {
            // Failures are wrapped and reported instead of rethrown, so tracking never interrupts
            // tab switching.
            ErrorReporter.reportError(Throwable("insertPageTrackPoint error", e))
        }
    }
}
