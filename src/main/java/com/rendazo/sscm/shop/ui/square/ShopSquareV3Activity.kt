/*
 * Builds and refreshes a shop square page from one page-data response. init wires the title bar,
 * the reload button, fonts, click handlers for staff and banner, the filter panel callbacks and
 * the title fade on scroll. initData observes the view model's page LiveData through
 * ResponseObserver, plus the selected city and a guide image, then calls loadData. A successful
 * response reaches bindData, which fills the title, intention card, tabs, banner, service icon and
 * a one-time guide. The shared hasLoaded flag, set by the first bind that reaches it, stops later
 * error states from replacing content and makes onResume fetch again.
 */
package com.rendazo.sscm.shop.ui.square

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.ImageLinkData
import com.rendazo.android.common.manager.message.CommonUserMsgManager
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.R as NetworkR
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.MallShopIntention
import com.rendazo.sscm.shop.data.ShopSquareDataV3
import com.rendazo.sscm.shop.data.ShopType
import com.rendazo.sscm.shop.data.SquareFilterData
import com.rendazo.sscm.shop.data.UpLink
import com.rendazo.sscm.shop.databinding.ShopActivitySquareV3Binding
import com.rendazo.sscm.shop.ui.square.adapter.ShopStaffV2Adapter
import com.rendazo.sscm.shop.ui.square.adapter.UpLinkBannerAdapter
import com.rendazo.sscm.shop.ui.square.vm.ShopSquareV3ViewModel
import com.rendazo.sscm.shop.ui.views.ShopSquareListView
import com.rendazo.sscm.sku.data.MultiLevelData
import com.tencent.mmkv.MMKV
import app.ext.ErrorReporter
import app.ext.dpToPx
import ext.getColor as getResColor
import app.font.FontManager
import imageloader.ImageLoader
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONObject
import app.ui.decoration.TabPagerAdapter
import app.location.bus.LinkBus
import app.common.ui.JsonHelper
import analytics.EventTracker

class ShopSquareV3Activity : BaseViewBindingActivity<ShopActivitySquareV3Binding>(), ShopSquareListView.FilterListener {

    private val viewModel by lazy { ViewModelProvider(this)[ShopSquareV3ViewModel::class.java] }
    /**
     * Passed as the first argument to every EventTracker call in this class.
     */
    private val pageId = "10557"
    private val staffAdapter by lazy { ShopStaffV2Adapter() }
    private val bannerAdapter by lazy { UpLinkBannerAdapter(arrayListOf()) }
    /**
     * Read once from LocationManager's current value when the activity is constructed;
     * onCityLocationChanged does not update these, so every loadPageData call sends these values,
     * and sends null when no location was selected yet.
     */
    private var latitude: Double? = LocationManager.selectedLocation.value?.latitude
    private var longitude: Double? = LocationManager.selectedLocation.value?.longitude

    /**
     * Stays empty until the first initTabs call; after that its non-emptiness means the tabs are
     * built. getCurrentListView indexes this list by the selected tab position.
     */
    private var tabItems: MutableList<TabPagerAdapter.TabItem> = mutableListOf()
    /**
     * Becomes true in bindData and never goes back; once true, showErrorState does nothing and
     * onResume reloads the page.
     */
    private var hasLoaded: Boolean = false

    override fun getLayoutId() = R.layout.shop_activity_square_v3

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getViewBinding(): (inflater: LayoutInflater) -> ShopActivitySquareV3Binding =
        ShopActivitySquareV3Binding::inflate

    override fun init() {
        super.init()
        mBinding.tlTitle.attachActivity(this).setBackVisible(true).setRightVisible(false)
        mBinding.layoutPageState.setOnReloadButtonClickListener((object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        }))
        // runCatching swallows any failure while loading the typeface, so the three numbers keep
        // their default font.
        runCatching {
            val face = FontManager.dinBoldTypeface
            mBinding.clShopIntention.tvUp1.typeface = face
            mBinding.clShopIntention.tvUp2.typeface = face
            mBinding.clShopIntention.tvUp3.typeface = face
        }
        initStaffList()
        setupBanner()
        initFilterLayout()
        setupAppBarListener()
    }

    private fun setupAppBarListener() {
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // Fraction of the collapse range already scrolled: with totalScrollRange 300 and
            // verticalOffset -150 the ratio is 0.5, so the final branch blends transparent white
            // to opaque white and the alpha is 255 * 0.5 = 127.
            val ratio = abs(verticalOffset).toFloat() / totalScrollRange

            // The title background is transparent while the bar is fully expanded (offset 0) and
            // opaque white once fully collapsed; in between it moves toward opaque white as the
            // bar collapses.
            val color = when {
                verticalOffset == 0 -> Color.parseColor("#00FFFFFF")
                abs(verticalOffset) >= totalScrollRange -> Color.parseColor("#FFFFFF")
                verticalOffset > 0 -> blendColor(Color.parseColor("#FFFFFF"), Color.parseColor("#00FFFFFF"), ratio)
                else -> blendColor(Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFF"), ratio)
            }
            mBinding.clTitle.setBackgroundColor(color)
        }))
    }

    private fun setupBanner() {

        // The banner item is cast to UpLink. The item position is tracked as a string, and the
        // item's link is posted only when it is non-null.
        bannerAdapter.setOnBannerListener { data, position ->
            data as UpLink
            EventTracker.trackEvent(pageId, "$position", "5570600", "5570601")
            data.link?.let { linkData ->
                LinkBus.postLink(linkData)
            }
        }

        mBinding.rvBanner.adapter = bannerAdapter

        // Adds a 10dp gap above each banner except the first.
        mBinding.rvBanner.addItemDecoration(ItemSpaceDecoration())
    }

    /**
     * The location stored on the view model is the fallback used by the "more shops" click when
     * the filter has no valid city. It also becomes the filter panel's default city.
     */
    private fun onCityLocationChanged(location: MapCityLocation?) {
        viewModel.location = location
        mBinding.fflFilter.setCityDefaultValue(MultiLevelData(location?.cityCode, location?.city))
    }

    /**
     * The guide image is hidden when the value is null. Otherwise its click tracks the link's
     * trackData and then posts the link.
     */
    private fun onGuideImageChanged(guide: ImageLinkData?) {
        mBinding.ivGuide.isVisible = guide != null
        if (guide == null) return
        ImageLoader.loadImageWithRadius(mBinding.ivGuide, guide.image.url)
        mBinding.ivGuide.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                EventTracker.trackEventWithData(pageId, null, guide.link?.trackData)
                guide.link?.let { LinkBus.postLink(it) }
            }
        })
    }

    private fun initFilterLayout() {
        // When the filter panel closes, the outer scroll view may scroll again, and the current
        // list view gets expandFilter(-1).
        mBinding.fflFilter.setOnDismissCallBack {
            mBinding.nsvScroll.disableScroll = false
            getCurrentListView()?.expandFilter(-1)
        }
        // Each condition change passes the filter type, whether a condition is set, and the
        // panel's full filter data to the list view on the current tab.
        mBinding.fflFilter.setOnConditionChangedCallBack { type, hasCondition ->
            getCurrentListView()?.updateFilter(type, hasCondition, mBinding.fflFilter.getFilterData())
        }
    }

    private fun initStaffList() {
        // Tracks the adviser's name and id joined by a dash, then posts the adviser's link if it
        // has one.
        staffAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as AdviserData
            EventTracker.trackEvent(pageId, "${data.name}-${data.userID}", "5570400", "5570402")
            data.link?.let { LinkBus.postLink(it) }
        }
    }

    /**
     * Puts a 10dp top offset on every item except adapter position 0, so gaps fall between items
     * and never above the first.
     */
    class ItemSpaceDecoration() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(0, dpToPx(10), 0, 0)
            }
        }
    }

    /**
     * Reads the value from the observed LiveData, not from the argument. Any value that is not a
     * Result2.Success, null included, fails the cast and falls through to the catch, which shows
     * the timeout toast.
     */
    class ResponseObserver(private val data: LiveData<*>, private val activity: ShopSquareV3Activity) : Observer<Any?> {
        /**
         * Called when the data is changed.
         *
         * @param o  The new data
         */
        override fun onChanged(o: Any?) {
            try {
                // 401 means the user session has expired
                if ((data.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Any>("http-user-expired").post(1)
                    return
                }
                // The value is read again here. The 401 check above already proved it is a
                // Success, so any failure reaching the catch comes from the first cast.
                val result = data.value!! as Result2.Success<*>
                // The loading state is cleared only on this path. A 401 or an exception leaves it
                // unchanged.
                activity.showLoadingState(false)
                // Code 0 with data binds the page. Code 0 with null data shows LOAD_FAILED,
                // because 0 is not -9999, plus a server-error toast. Any other code goes to
                // showErrorState, which shows NO_NET for -9999, together with the server message
                // as a toast.
                if (result.code == 0) {
                    if (result.data != null) {
                        activity.showErrorState(false, -1)
                        activity.bindData(result.data as ShopSquareDataV3)
                    } else {
                        activity.showErrorState(true, result.code)
                        ToastUtils2.showToast(activity.getString(NetworkR.string.network_server_error))
                    }
                } else {
                    activity.showErrorState(true, result.code)
                    ToastUtils2.showToast(result.msg)
                }
            } catch (t: Throwable) {
                // Any exception, including a failed cast on a null or non-Success value, ends
                // here. The user sees the same toast, and the cause is reported wrapped in a new
                // Throwable.
                ToastUtils2.showErrorToast("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", t))
            }
        }

    }

    /**
     * Opens the panel for the clicked filter type, using 0 when the type is null. It collapses the
     * app bar without animation. Then, if the current pager page has a view, it scrolls to the
     * pager and places the panel under that page's filter row.
     */
    override fun onFilterClick(position: Int, data: SquareFilterData) {
        mBinding.fflFilter.showPanel(data.type ?: 0)
        mBinding.appBarLayout.setExpanded(false, false)
        mBinding.viewPager.getViewForPosition()?.let { pageView ->
            val filterLayout = pageView.findViewById<RecyclerView>(R.id.rv_filter)
            val top = mBinding.viewPager.top
            mBinding.nsvScroll.scrollTo(0, top)
            (mBinding.fflFilter.layoutParams as ConstraintLayout.LayoutParams).topMargin = when {
                mBinding.nsvScroll.scrollY < top -> top + filterLayout.bottom
                else -> filterLayout.bottom
            } + mBinding.collLayout.minimumHeight
            // The layout params were changed in place, so a new layout pass is needed for the new
            // margin to take effect.
            mBinding.fflFilter.requestLayout()
        }
    }

    override fun initData() {
        // The observer is attached before loadData runs, so the first response is delivered.
        // ResponseObserver reads the value from the LiveData passed to it, so the same LiveData is
        // passed both times.
        viewModel.pageDataLiveData.observe(this, ResponseObserver(viewModel.pageDataLiveData, this))
        LocationManager.selectedLocation.observe(this, ::onCityLocationChanged)
        CommonUserMsgManager.guideLiveData.observe(this, ::onGuideImageChanged)
        loadData()
    }

    /**
     * Used for the first load and by the reload button. It clears any error state, shows loading
     * and starts the request; ResponseObserver later clears the loading state.
     */
    private fun loadData() {
        showErrorState(false, -1)
        showLoadingState(true)
        viewModel.loadPageData(latitude, longitude)
    }

    private fun bindData(data: ShopSquareDataV3) {
        // Any exception from a binding step is reported instead of thrown. Every step after the
        // failing one is skipped, including setting hasLoaded.
        try {
            bindTitle(data)
            bindIntention(data)
            mBinding.tvRecommendMore.text = data.moreShopLink?.name
            // The listener is replaced on each bind, so clicks always use the latest response's
            // moreShopLink.
            mBinding.tvRecommendMore.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    EventTracker.trackEvent(pageId, null, "5570400", "5570403")
                    val cityFilter = mBinding.fflFilter.getFilterData().selectCityFilterData
                    val json = JSONObject()
                    // Uses the city chosen in the filter panel when the view model accepts its
                    // code as valid. Otherwise it uses the location last stored by
                    // onCityLocationChanged.
                    json.put("location", JsonHelper.toJsonSafely(when {
                        viewModel.isValidCityCode(cityFilter?.cityCode) -> MapCityLocation(city = cityFilter?.city, cityCode = cityFilter?.cityCode)
                        else -> viewModel.location
                    }))
                    json.put("type", getCurrentListView()?.mShopType)
                    // The JSON with location and current tab type overwrites the link's params
                    // before it is posted, so each click sends the current filter city and tab.
                    data.moreShopLink?.link?.params = json.toString()
                    data.moreShopLink?.link?.let { LinkBus.postLink(it) }
                }

            })
            initTabs()
            // The banner list is replaced on every bind. Its container is hidden when the list is
            // null or empty.
            bannerAdapter.setDatas(data.brandRentList)
            bannerAdapter.notifyDataSetChanged()
            mBinding.flowBanner.isVisible = !data.brandRentList.isNullOrEmpty()
            data.serviceLink.let { upLink ->
                when {
                    // A null service link and a null or empty icon both hide the bottom icon. In
                    // that case no click listener is set.
                    upLink?.icon.isNullOrEmpty() -> {
                        mBinding.ivBottom.isVisible = false
                    }
                    else -> {
                        mBinding.ivBottom.isVisible = true
                        ImageLoader.loadImageWithRadius(mBinding.ivBottom, upLink?.icon)
                        mBinding.ivBottom.setOnClickListener(object : ViewClickListener {
                            override fun onViewClick(v: View) {
                                EventTracker.trackEvent(pageId, null, "5570700", "5570701")
                                upLink?.link?.let { LinkBus.postLink(it) }
                            }
                        })
                    }
                }
            }
            // Set after the tabs and banner are bound. A later exception here or before it leaves
            // hasLoaded false, so error states can still show.
            if (!hasLoaded) {
                hasLoaded = true
            }
            showShopGuide(data.mallShopIntention)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onBindData error", t))
        }
    }

    /**
     * Shows one of two cards: the detailed card when the intention is submitted, and the prompt
     * card otherwise. The prompt card is also shown when intention is null. The background image
     * is loaded in both cases.
     */
    private fun bindIntention(data: ShopSquareDataV3) {
        val intention = data.intention
        ImageLoader.loadImageWithRadius(mBinding.imgTop, intention?.bgImage)
        mBinding.flowIntent.isVisible = true
        if (intention?.submitted == true) {
            mBinding.clShopIntention.root.isVisible = true
            mBinding.clShopIntentionNone.root.isVisible = false
            mBinding.clShopIntention.tvIntentionDesc.text = intention.desc
            mBinding.clShopIntention.tvIntentionTitle.text = data.title5
            mBinding.clShopIntention.tvIntentEdit.text = intention.buttonLink?.name
            mBinding.clShopIntention.tvShopCount.text = SpanBuilder(intention.textLeft).setForegroundColor(intention.shopNum.toString(), R.color.shop_colorPrimary.getResColor()).getSpannable()
            // The "more" row shows only when the shop count is positive; a null count is treated
            // as 0.
            mBinding.clShopIntention.flowMore.isVisible = (intention.shopNum ?: 0) > 0

            mBinding.clShopIntention.flowMore.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    EventTracker.trackEvent(pageId, "", "5570200", "5570203")
                    intention.rightLink?.link?.let { link -> LinkBus.postLink(link) }
                }
            })
            mBinding.clShopIntention.tvMore.text = intention.rightLink?.name
            mBinding.clShopIntention.tvIntentEdit.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    EventTracker.trackEvent(pageId, "", "5570200", "5570202")
                    intention.buttonLink?.link?.let { link -> LinkBus.postLink(link) }
                }
            })
            mBinding.clShopIntention.tvUp1.text = intention.textUp1
            mBinding.clShopIntention.tvDown1.text = intention.textDown1
            mBinding.clShopIntention.tvUp2.text = intention.textUp2
            mBinding.clShopIntention.tvDown2.text = intention.textDown2
            mBinding.clShopIntention.tvUp3.text = intention.textUp3
            mBinding.clShopIntention.tvDown3.text = intention.textDown3
            mBinding.clShopIntention.tvCity.text = intention.city
            mBinding.clShopIntention.tvRegion.text = intention.region
        } else {
            mBinding.clShopIntention.root.isVisible = false
            mBinding.clShopIntentionNone.root.isVisible = true
            mBinding.clShopIntentionNone.tvTitle.text = intention?.title
            mBinding.clShopIntentionNone.tvDesc.text = intention?.desc
            mBinding.clShopIntentionNone.tvSubmitIntention.text = intention?.buttonLink?.name
            ImageLoader.loadImageWithRadius(mBinding.clShopIntentionNone.ivIntention, intention?.icon)
            ImageLoader.loadImageWithRadius(mBinding.clShopIntentionNone.imgIntentionTips, intention?.image)
            mBinding.clShopIntentionNone.tvSubmitIntention.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    EventTracker.trackEvent(pageId, "", "5570200", "5570201")
                    intention?.buttonLink?.link?.let { link -> LinkBus.postLink(link) }
                }
            })
        }
    }

    private fun initTabs() {
        // Tabs are built only on the first call. Later binds only refresh the "more" label for the
        // current tab's type and ask the current list view to fetch its shops again.
        if (tabItems.isNotEmpty()) {
            mBinding.tvRecommendMore.text = getString(
                when (getCurrentListView()?.mShopType == ShopType.SHOP_SELECTION.type) {
                    true -> R.string.shop_more_selection_shop
                    else -> R.string.shop_more_shop
                })
            getCurrentListView()?.getShopData()
            return
        }
        // Two pages in a fixed order, selection shops first and hot shops second;
        // getCurrentListView relies on this order matching the tab positions.
        tabItems.add(TabPagerAdapter.TabItem(getString(R.string.shop_selection_shop), ShopSquareListView(this@ShopSquareV3Activity, ShopType.SHOP_SELECTION.type)))
        tabItems.add(TabPagerAdapter.TabItem(getString(R.string.shop_hot_shop), ShopSquareListView(this@ShopSquareV3Activity, ShopType.SHOP_HOT.type)))

        tabItems.forEachIndexed { index, tabItem ->
            mBinding.viewPager.addPageView(tabItem.view, index)
        }
        // With two pages, a limit of 2 keeps both pages alive while the other tab is shown.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = TabPagerAdapter(tabItems)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // When the tab changes, the pager is resized to the new page and any open filter panel
            // is closed.
            override fun onTabSelected(tab: TabLayout.Tab) {
                onResetPageHeight()
                mBinding.fflFilter.hidePanel()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onResetPageHeight() {
        // Dispatchers.Main posts the resize to the main thread's queue, so it runs after the
        // current callback, such as the tab change, has returned.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding.viewPager.updateHeightForPosition(mBinding.tabLayout.selectedTabPosition)
        }
        // Label follows the current tab: the selection-shop text for the selection type and the
        // generic text for any other type.
        mBinding.tvRecommendMore.text = getString(
            when (getCurrentListView()?.mShopType == ShopType.SHOP_SELECTION.type) {
                true -> R.string.shop_more_selection_shop
                else -> R.string.shop_more_shop
            })
    }

    /**
     * 根据 tabLayout 位置 获取ListView  不穿就获取当前选中的位置
     */
    private fun getCurrentListView(currentPosition: Int? = null): ShopSquareListView? {
        // Returns null when the item's view is not a ShopSquareListView.
        return tabItems[currentPosition ?: mBinding.tabLayout.selectedTabPosition].view as? ShopSquareListView
    }

    private fun bindTitle(data: ShopSquareDataV3) {
        mBinding.tlTitle.setTitle(data.title)
    }

    internal fun showErrorState(error: Boolean, code: Int) {
        // Once the page has bound data, neither errors nor NONE change the page state. Later
        // failed refreshes leave the loaded content visible.
        if (hasLoaded) return
        when (error) {
            true -> when (code) {
                -9999 -> mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NO_NET)
                else -> mBinding.layoutPageState.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }

            else -> mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    internal fun showLoadingState(loading: Boolean) {
        // Not guarded by hasLoaded. onResume calls the view model directly and skips loadData, so
        // refreshes show no loading state.
        if (loading) mBinding.layoutPageState.setState(PageStateLayout.Companion.State.LOADING)
        else mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NONE)
    }

    private fun blendColor(startColor: Int, endColor: Int, ratio: Float): Int {
        // Mixes each ARGB channel linearly: ratio 0 gives startColor, ratio 1 gives endColor. Each
        // channel is truncated by toInt.
        val inverseRatio = 1f - ratio
        val a = (Color.alpha(startColor) * inverseRatio + Color.alpha(endColor) * ratio).toInt()
        val r = (Color.red(startColor) * inverseRatio + Color.red(endColor) * ratio).toInt()
        val g = (Color.green(startColor) * inverseRatio + Color.green(endColor) * ratio).toInt()
        val b = (Color.blue(startColor) * inverseRatio + Color.blue(endColor) * ratio).toInt()
        return Color.argb(a, r, g, b)
    }

    override fun onResume() {
        super.onResume()
        // The first load comes from initData. After a successful bind, each return to the page
        // fetches again with the coordinates captured at construction.
        if (hasLoaded) {
            viewModel.loadPageData(latitude, longitude)
        }
    }

    private fun showShopGuide(mallShopIntention: MallShopIntention?) {
        // The flag lives in MMKV's default instance and so persists across launches. The guide
        // shows only until it has been displayed once.
        val showNew = MMKV.defaultMMKV().getBoolean("square_show_new_shop_guide", false)
        if (showNew) return
        // The flag is set only when an intention is present. A response without one leaves the
        // guide pending for a later bind.
        if (null != mallShopIntention) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.shop_view_guide_layout, null, false)
            val imgGuide: AppCompatImageView = contentView.findViewById(R.id.img_guide)
            val imgClose: AppCompatImageView = contentView.findViewById(R.id.img_close)
            ImageLoader.loadImageWithRadius(imgGuide, mallShopIntention.image)
            imgGuide.setOnClickListener(GuideClickListener(mallShopIntention, this))
            imgClose.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    mBinding.flGuide.removeAllViews()
                }
            })
            // Clears the container first, so it never holds more than one guide view.
            mBinding.flGuide.removeAllViews()
            mBinding.flGuide.addView(contentView)
            MMKV.defaultMMKV().putBoolean("square_show_new_shop_guide", true)
        }
    }

    private inner class GuideClickListener(
        private val intention: MallShopIntention,
        private val owner: ShopSquareV3Activity
    ) : ViewClickListener {
        /**
         * Posts the intention's link when it has one. The guide is removed either way.
         */
        override fun onViewClick(v: View) {
            intention.link?.let { LinkBus.postLink(it) }
            owner.mBinding.flGuide.removeAllViews()
        }
    }
}
