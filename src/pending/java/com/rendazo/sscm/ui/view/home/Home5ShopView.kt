/*
 * Shows a home-page block with a title, an optional "more" link, two image buttons and a pager
 * with up to two tabs, one for a shop list and one for a rent list. The constructor builds both
 * lists, wires their item clicks to navigation and event reporting, and links the tab layout to
 * the pager. bindContent then fills everything from one UIModuleContentData and can be called
 * again to rebind. The pager reads the tabItems list, which bindContent rebuilds before it asks
 * the pager to refresh. Tab selections are reported through onTabSelected, except for the first
 * one.
 */
package com.rendazo.sscm.ui.view.home

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.utils.ImageSizeHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.UIModuleContentData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.Router
import com.rendazo.sscm.ui.adapter.home.Home5RentShopAdapter
import com.rendazo.sscm.ui.adapter.home.Home5SquareShopAdapter
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.AnalyticsUtils
import e6.ImageLoader
import app.ui.decoration.TabPagerAdapter
import v6.AnalyticsTracker
import w6.HomeShopBinding
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils

class Home5ShopView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), TabLayout.OnTabSelectedListener {

    /**
     * Inflated without a parent; the root is attached with addView as the last step of init.
     */
    private val binding: HomeShopBinding = HomeShopBinding.inflate(LayoutInflater.from(context))
    private val squareRecycler: RecyclerView
    private val rentRecycler: RecyclerView
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private val tabItems = ArrayList<TabPagerAdapter.TabItem>()
    private val squareAdapter: Home5SquareShopAdapter
    private val rentAdapter: Home5RentShopAdapter

    private lateinit var leftButton: ImageView
    private lateinit var rightButton: ImageView

    init {
        squareRecycler = RecyclerView(context)
        // Nested scrolling is turned off for both lists, so neither takes part in a parent's
        // nested scrolling.
        squareRecycler.isNestedScrollingEnabled = false
        squareRecycler.setPadding(0, 0, 0, DensityUtils.dp2px(18))
        rentRecycler = RecyclerView(context)
        rentRecycler.isNestedScrollingEnabled = false
        squareAdapter = Home5SquareShopAdapter()
        rentAdapter = Home5RentShopAdapter()
        squareRecycler.layoutManager = LinearLayoutManager(context.applicationContext)
        rentRecycler.layoutManager = LinearLayoutManager(context.applicationContext)
        squareRecycler.adapter = squareAdapter
        rentRecycler.adapter = rentAdapter
        leftButton = binding.root.findViewById(R.id.iv_left)
        rightButton = binding.root.findViewById(R.id.iv_right)
        viewPager = binding.root.findViewById(R.id.view_pager)
        // tabItems is still empty at this point, so the pager has no pages until bindContent fills
        // the list and notifies the adapter.
        viewPager.adapter = TabPagerAdapter(tabItems)
        squareAdapter.setOnItemClickListener { _, _, position ->
            val data = squareAdapter.getItem(position)
            // If the view was built with a non-Activity context, this cast throws and the catch
            // reports it, so nothing is uploaded, navigated or tracked. If Router fails instead,
            // the upload has already been sent but tracking is skipped.
            try {
                val activity = context as Activity
                ClickEventManager.upload(MainActivity.getPageId(), data.code, "22600", "22604")
                Router.navigate(activity, data.link)
                AnalyticsTracker.track(AnalyticsUtils.Event.HomeShopShopItemClick.getEventId(), mapOf(
                    "id" to (data.code ?: ""),
                    "version" to "v6",
                ))
            } catch (e: Throwable) {
                CrashReporter.report(Throwable("HomeShopView shop list click error", e))
            }
        }
        // Same flow for the second list, but the key is the numeric id: a null id goes to upload
        // as null and to the tracker as "".
        rentAdapter.setOnItemClickListener { _, _, position ->
            val data = rentAdapter.getItem(position)
            try {
                val activity = context as Activity
                ClickEventManager.upload(MainActivity.getPageId(), data.id?.toString(), "22600", "22605")
                Router.navigate(activity, data.link)
                AnalyticsTracker.track(AnalyticsUtils.Event.HomeShopIntentItemClick.getEventId(), mapOf(
                    "id" to (data.id?.toString() ?: ""),
                    "version" to "v6",
                ))
            } catch (e: Throwable) {
                CrashReporter.report(Throwable("HomeShopView intent list click error", e))
            }
        }
        tabLayout = binding.root.findViewById(R.id.tab_layout)
        // Tabs are built from the pager adapter, so tab titles follow the entries in tabItems.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(this)

        addView(binding.root)
    }

    /**
     * Drops the first onTabSelected call so that it is not reported as a user tab click; later
     * selections are reported.
     */
    private var ignoreFirstTabSelect = true

    fun bindContent(homeContentItemData: UIModuleContentData) {
        ImageLoader.load(binding.tvTitleBg, homeContentItemData.image?.url)
        binding.tvTitle.text = homeContentItemData.title
        // A null or empty "more" text hides the label. The click binding below is still applied,
        // even with a null link.
        if (homeContentItemData.more.isNullOrEmpty()) {
            binding.tvMore.visibility = View.GONE
        } else {
            binding.tvMore.visibility = View.VISIBLE
            binding.tvMore.text = homeContentItemData.more
        }
        AnalyticsUtils.bindClickEvent(
            binding.tvMore, MainActivity.getPageId(), AnalyticsUtils.Event.HomeShopMoreClick.getEventId(),
            homeContentItemData.link, "v6"
        )

        // The tab list is rebuilt on every call. items[0] becomes the shop tab and items[1] the
        // rent tab, and any further entries are ignored. With one item, only the shop tab exists,
        // and the rent list keeps any earlier data but has no page.
        tabItems.clear()
        val items = homeContentItemData.items
        if (!items.isNullOrEmpty()) {
            if (items.size > 0) {
                tabItems.add(TabPagerAdapter.TabItem(items[0].title, squareRecycler))
                val shops = items[0].shops
                // A null shop list leaves the adapter showing its previous data, yet the tab is
                // still added; the same holds for intents below.
                if (shops != null) {
                    squareAdapter.data.clear()
                    squareAdapter.addData(shops)
                    squareAdapter.notifyDataSetChanged()
                }
            }
            if (items.size > 1) {
                tabItems.add(TabPagerAdapter.TabItem(items[1].title, rentRecycler))
                val intents = items[1].intents
                if (intents != null) {
                    rentAdapter.data.clear()
                    rentAdapter.addData(intents)
                    rentAdapter.notifyDataSetChanged()
                }
            }
        }
        // Tells the pager that tabItems changed, so its pages and the linked tab titles are
        // rebuilt.
        viewPager.adapter?.notifyDataSetChanged()

        val button1 = homeContentItemData.button1
        // Both buttons use the same placeholder resource. A null button passes null url, size and
        // link through to the helpers.
        ImageLoader.loadWithPlaceholder(leftButton, button1?.image?.url, 2131230991)
        ImageSizeHelper.fitSize(leftButton, button1?.image?.width, button1?.image?.height, "157:31")
        AnalyticsUtils.bindClickEvent(
            leftButton, MainActivity.getPageId(), AnalyticsUtils.Event.HomeShopButton1Click.getEventId(),
            button1?.link, "v6"
        )
        val button2 = homeContentItemData.button2
        ImageLoader.loadWithPlaceholder(rightButton, button2?.image?.url, 2131230991)
        ImageSizeHelper.fitSize(rightButton, button2?.image?.width, button2?.image?.height, "157:31")
        AnalyticsUtils.bindClickEvent(
            rightButton, MainActivity.getPageId(), AnalyticsUtils.Event.HomeShopButton2Click.getEventId(),
            button2?.link, "v6"
        )
    }

    /**
     * Positions 0 and 1 each upload their own event code, while any other position is only sent to
     * the tracker. Tracker exceptions are swallowed so that a selection never throws.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (ignoreFirstTabSelect) {
            ignoreFirstTabSelect = false
            return
        }
        if (tab != null) {
            if (tab.position == 0) {
                ClickEventManager.upload(MainActivity.getPageId(), null, "22600", "22602")
            } else if (tab.position == 1) {
                ClickEventManager.upload(MainActivity.getPageId(), null, "22600", "22603")
            }
            try {
                AnalyticsTracker.track(AnalyticsUtils.Event.HomeShopTabClick.getEventId(), mapOf(
                    "position" to tab.position.toString(),
                    "version" to "v6",
                ))
            } catch (e: Throwable) {
                // Tracking failures are ignored
            }
        }
    }

    /**
     * No action on unselect or reselect, so tapping the current tab is not reported.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
