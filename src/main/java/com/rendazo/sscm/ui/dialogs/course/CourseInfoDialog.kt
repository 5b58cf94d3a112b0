/*
 * Shows a course's details in a bottom-anchored dialog with two swipeable tabs: a web page
 * introducing the course and a list of its chapters. Both tabs read from the course view model
 * shared with the host activity. onViewCreated wires the close button and the chapter observer,
 * builds the pages, then selects the tab passed in the arguments. Tapping a chapter hands it to
 * the view model, and when the view model's current chapter changes, the matching row is
 * highlighted.
 */
package com.rendazo.sscm.ui.dialogs.course

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.manager.web.WebViewConfigurator
import com.rendazo.sscm.ui.adapter.CourseCatalogV2Adapter
import com.rendazo.sscm.ui.course.CoursePlayV2Activity
import com.rendazo.sscm.ui.course.CourseViewModel
import com.rendazo.sscm.ui.webview.ProgressWebView
import app.binding.DescriptionBinding
import app.binding.TabPagerBinding3
import app.ui.decoration.TabPagerAdapter
import listeners.ClickFilter

class CourseInfoDialog : BaseDialogFragment() {
    companion object {
        private const val PARAM_COURSE_DETAIL_DATA = "course_detail_data_id"
        private const val PARAM_TAB_INDEX = "param_tab_index"

        fun newInstance(data: CourseItemData? = null, selectedTabIndex: Int): CourseInfoDialog {
            val args = Bundle().apply {
                putParcelable(PARAM_COURSE_DETAIL_DATA, data)
                putInt(PARAM_TAB_INDEX, selectedTabIndex)
            }
            return CourseInfoDialog().apply { arguments = args }
        }
    }

    private val binding by lazy { TabPagerBinding3.inflate(layoutInflater) }
    /**
     * Scoped to the host activity rather than this dialog, so the dialog reads and updates the
     * same course detail and current chapter that the activity holds.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[CourseViewModel::class.java]
    }

    /**
     * Assigned only in setupPages.
     */
    private lateinit var catalogAdapter: CourseCatalogV2Adapter

    // 数据列表
    private val pages = arrayListOf<TabPagerAdapter.TabItem>()
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun getThemeResId(): Int = R.style.DialogTransparentFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        setupInitialState()
    }

    private fun initViews() {
    }

    private fun setupPages() {
        // 设置适配器
        binding.pager.adapter = TabPagerAdapter(pages)
        binding.tabs.setupWithViewPager(binding.pager)
        // Without a context, neither tab is built and the pager stays empty.
        context ?: return
        val courseIntroView = ProgressWebView(context, null)
        // Web content asking for "getAuthorization" gets the current user's session, or null when
        // no user is loaded.
        courseIntroView.registerHandler("getAuthorization") { _, callback ->
            val authorization = UserManager.userLiveData.value?.session
            callback.onCallBack(authorization)
        }
        WebViewConfigurator.configure(courseIntroView, requireContext(), true)
        courseIntroView.loadUrl("${HttpUtils.getWebUrl()}${viewModel.courseDetailLive.value?.data?.introduceUrl}")

        // 课程目录Tab
        val courseCatalogView = RecyclerView(requireContext())
        catalogAdapter = CourseCatalogV2Adapter(viewModel.courseDetailLive.value?.data).apply {
            courseCatalogView.layoutManager = LinearLayoutManager(context)
            courseCatalogView.adapter = this
            setOnItemClickListener { _, _, position ->
                if (!ClickFilter.isFastClick("course_buy_$position")) {
                    val chapter = getItem(position)
                    val courseDetailData = viewModel.courseDetailLive.value
                    val isBought = courseDetailData?.data?.isBuy == true
                    // A chapter is playable when the course is bought or the chapter has isFree
                    // equal to 1; otherwise only a toast is shown and the current chapter stays
                    // unchanged.
                    if (isBought || chapter.isFree == 1) {
                        viewModel.updateChapter(chapter)
                    } else {
                        ToastUtils2.showToast(R.string.course_unauthorized_play_toast)
                    }
                }
            }
            val courseDetailData = viewModel.courseDetailLive.value?.data?.itemList
            if (!courseDetailData.isNullOrEmpty()) {
                // Copies the item list into the adapter's own data list before
                // notifyDataSetChanged below, so the catalog shows it.
                data.addAll(ArrayList(courseDetailData))
                val course = viewModel.courseDetailLive.value?.data
                course?.let {
                    // Overwrites updateInfo on the course object held by the view model with a
                    // fixed notice, so the null check below always passes.
                    it.updateInfo = "课程每周更新，敬请期待"
                    // Checking the footer count keeps a second footer from being added when this
                    // block runs again on the same adapter.
                    if (this.footerLayoutCount <= 0 && it.updateInfo != null) {
                        val descriptionBinding = DescriptionBinding.inflate(layoutInflater)
                        descriptionBinding.descriptionText.text = "- ${it.updateInfo} -"
                        this.addFooterView(descriptionBinding.root)
                    }
                }
            }
        }
        catalogAdapter.notifyDataSetChanged()

        // 填充数据
        pages.add(TabPagerAdapter.TabItem("课程介绍", courseIntroView))
        pages.add(TabPagerAdapter.TabItem("课程目录", courseCatalogView))
        binding.pager.adapter?.notifyDataSetChanged()
        // 设置Tab点击埋点上报
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val courseDetailData = viewModel.courseDetailLive.value
                // Position 0 (the intro tab) gets one extra code; any other position, including a
                // null tab, gets the catalog code.
                val extra = if (tab?.position == 0) "6400501" else "6400502"
                ClickEventManager.upload(CoursePlayV2Activity.PAGE_ID, courseDetailData?.data?.id?.toString(), "6400500", extra)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener { dismiss() }

        // LiveData delivers only once this fragment is started, which comes after setupPages in
        // onViewCreated has assigned catalogAdapter.
        viewModel.chapterLive.observe(this) { chapter ->
            // 标记当前播放章节
            val position = catalogAdapter.data.indexOfFirst { it.id == chapter.id }
            if (position != -1) {
                catalogAdapter.setPlayingPosition(position)
                catalogAdapter.setSelectedPosition(position)
            }
        }
    }

    private fun setupInitialState() {
        setupPages()
        // 设置初始 tab 选择
        val initialTabIndex = arguments?.getInt(PARAM_TAB_INDEX) ?: 0
        // Runs after setupPages has filled the pager, so the index is checked against both tabs.
        binding.pager.currentItem = initialTabIndex
    }


}
