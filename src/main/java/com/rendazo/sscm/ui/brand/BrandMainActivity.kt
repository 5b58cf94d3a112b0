/*
 * Runs the brand main page. init wires the clicks, the search box, the column grid, the hot
 * keyword row, the filter row and the paged brand list, and initData asks the view model for the
 * index. When the index arrives, bindIndex fills the upper sections and the first brand page is
 * requested. Later pages come through LoadMorePager, and each filter change restarts the list from
 * page 1. A search shows an overlay list, which the back key closes before it leaves the page.
 */
package com.rendazo.sscm.ui.brand

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.component.data.FilterData
import com.rendazo.sscm.component.data.SelectBrandFilterData
import com.rendazo.sscm.component.data.SelectCityFilterData
import com.rendazo.sscm.component.data.SelectShopNumberFilterData
import com.rendazo.sscm.component.data.SelectSortFilterData
import com.rendazo.sscm.data.BrandIndexData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.databinding.ActivityBrandMainBinding
import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.entity.BrandShopNumItemData
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.shop.data.Model
import com.rendazo.sscm.ui.adapter.brand.BrandInfoCardRvAdapter
import com.rendazo.sscm.ui.adapter.brand.BrandMainColumnAdapter
import com.rendazo.sscm.ui.adapter.brand.BrandMainSearchBannerAdapter
import com.rendazo.sscm.ui.adapter.brand.BrandMainSearchHotAdapter
import app.ext.postLinkEvent
import listeners.ViewClickListener

/**
 * Brand main page (link BRAND_MAIN_PAGE): search box with its rolling hints and hot keywords,
 * the index columns and operation area, the filter row and the paged brand list. A search shows
 * BrandSearchListView over the list until back is pressed.
 */
class BrandMainActivity : BaseViewBindingActivity<ActivityBrandMainBinding>(), ViewClickListener {

    /**
     * Resolved through the base class on first use and kept for the activity's life; both
     * observers and the load-more listener share this one instance.
     */
    private val viewModel by lazy { getActivityViewModel(BrandMainViewModel::class.java) }
    private val brandAdapter = BrandInfoCardRvAdapter()
    /**
     * Lazy, so the pager wraps the brandAdapter that already exists; the list observers reset it
     * and append pages to it.
     */
    private val loadMorePager by lazy { LoadMorePager(brandAdapter) }
    private val columnAdapter = BrandMainColumnAdapter()
    private val hotAdapter = BrandMainSearchHotAdapter()

    override fun getViewBinding(): (LayoutInflater) -> ActivityBrandMainBinding {
        return ActivityBrandMainBinding::inflate
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_main
    }

    override fun init() {
        super.init()
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvSearch.setOnClickListener(this)
        // Searches on the keyboard's search action or on an Enter key event; event is null for
        // plain IME actions, hence the safe call. Returning true consumes the action, and false
        // lets other actions through.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search(mBinding.etSearch.text?.toString())
                true
            } else {
                false
            }
        }

        mBinding.rvColumn.layoutManager = GridLayoutManager(this, 5)
        mBinding.rvColumn.adapter = columnAdapter
        // getOrNull ignores a click on a position that the adapter's data no longer holds, and a
        // column without a link does nothing.
        columnAdapter.setOnItemClickListener { _, _, position ->
            columnAdapter.data.getOrNull(position)?.link?.let { postLinkEvent(it) }
        }

        mBinding.rvHot.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvHot.adapter = hotAdapter
        // A hot keyword is copied into the search box before searching, so the box shows what the
        // overlay results are for.
        hotAdapter.setOnItemClickListener { _, _, position ->
            hotAdapter.data.getOrNull(position)?.keyWorld?.let {
                mBinding.etSearch.setText(it)
                search(it)
            }
        }

        mBinding.filterView.onFilter = { type, value -> onFilter(type, value) }

        mBinding.rvBrand.layoutManager = LinearLayoutManager(this)
        mBinding.rvBrand.adapter = brandAdapter
        // The pager reports the page number it needs next, and the view model's answer comes back
        // through brandPageData.
        loadMorePager.setLoadMoreListener { page -> viewModel.loadBrandPage(page) }
        brandAdapter.setOnItemClickListener { _, _, position ->
            val data = brandAdapter.data.getOrNull(position)
            data?.link?.let { postLinkEvent(it) }
            // The click event is sent even when the row has no data, with a null brand code.
            ClickEventManager.upload("10646", data?.brandCode, "6460400", "6460401")
        }
    }

    override fun initData() {
        super.initData()
        // An error code only shows a toast: any data that came back is still bound, and the first
        // brand page is requested either way, so the list loads even when the index fails.
        AppHelper.observeSafely(viewModel.brandIndexData, this) { result ->
            if (result.code != 0) {
                ToastUtils.showMessage(result.msg)
            }
            result.data?.let { bindIndex(it) }
            // The first page asks for the index's default order, so it waits for the index.
            loadMorePager.resetPaging()
            viewModel.loadBrandPage(1)
        }
        // A failed page marks the load-more footer as failed and shows the message; a successful
        // result with no list appends an empty one.
        AppHelper.observeSafely(viewModel.brandPageData, this) { result ->
            if (result.code != 0) {
                loadMorePager.showLoadMoreFailed()
                ToastUtils.showMessage(result.msg)
                return@observeSafely
            }
            loadMorePager.appendPage(result.data?.data.orEmpty())
        }
        // Only the index is requested here; the first brand page follows from the index observer
        // above.
        viewModel.loadBrandIndex()
    }

    private fun bindIndex(data: BrandIndexData) {
        // Each upper section is filled from its own list and hidden when that list is null or
        // empty, so a later bind can also hide sections shown before.
        columnAdapter.setList(data.columns.orEmpty())
        mBinding.rvColumn.visibility = if (data.columns.isNullOrEmpty()) View.GONE else View.VISIBLE

        val hints = data.search.orEmpty()
        if (hints.isNotEmpty()) {
            // The rolling hints get a fresh adapter over this bind's list, and the click handler
            // reads the same list, so a tap opens the link of the hint at that position.
            mBinding.searchBanner.setAdapter(BrandMainSearchBannerAdapter(hints))
            mBinding.searchBanner.addBannerLifecycleObserver(this)
            mBinding.searchBanner.setOnBannerListener { _, position ->
                hints.getOrNull(position)?.link?.let { postLinkEvent(it) }
            }
            mBinding.searchBanner.visibility = View.VISIBLE
        } else {
            mBinding.searchBanner.visibility = View.GONE
        }
        hotAdapter.setList(data.hotSearches.orEmpty())
        mBinding.rvHot.visibility = if (data.hotSearches.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The video and the card banner of the operation area are shown independently, so either
        // one can appear without the other.
        val video = data.opArea?.video
        if (video != null) {
            mBinding.opVideoView.visibility = View.VISIBLE
            mBinding.opVideoView.bindData(video)
        } else {
            mBinding.opVideoView.visibility = View.GONE
        }
        val cards = data.opArea?.cards
        if (!cards.isNullOrEmpty()) {
            mBinding.opBannerView.visibility = View.VISIBLE
            mBinding.opBannerView.setBanners(cards)
        } else {
            mBinding.opBannerView.visibility = View.GONE
        }
    }

    /**
     * The filter row's types (0 category, 1 city, 2 sort, 3 shop count) mapped onto the view
     * model's filter positions (5, 1, 3, 2); the list then reloads from page 1.
     */
    private fun onFilter(type: Int, value: Any?) {
        // A new FilterData carries only the condition of the filter that changed, and it is passed
        // to the view model with its position.
        val filterData = FilterData()
        val position = when (type) {
            0 -> {
                // Category codes are grouped by level and joined with commas, or null for a level
                // with no codes. For example, an item at level 1 with code A and items at level 2
                // with codes B and C give brandLevel1Code A, brandLevel2Code B,C and
                // brandLevel3Code null.
                val items = (value as? List<*>)?.filterIsInstance<BrandCategoryItemData>().orEmpty()
                fun codes(level: Int) = items.filter { it.level == level }.mapNotNull { it.code }
                    .takeIf { it.isNotEmpty() }?.joinToString(",")
                filterData.selectBrandData = SelectBrandFilterData(
                    brandLevel1Code = codes(1),
                    brandLevel2Code = codes(2),
                    brandLevel3Code = codes(3)
                )
                5
            }
            1 -> {
                // The city value is a list of levels: index 0 is the province and index 1 the
                // city. A shorter list leaves the missing names, codes and coordinates null.
                val levels = (value as? List<*>)?.filterIsInstance<MultiLevelData>().orEmpty()
                val province = levels.getOrNull(0)
                val city = levels.getOrNull(1)
                filterData.selectCityFilterData = SelectCityFilterData(
                    city = city?.name,
                    cityCode = city?.code,
                    provinceName = province?.name
                ).apply {
                    // The city's coordinates are copied as well, and stay null when there is no
                    // city level.
                    latitude = city?.lat
                    longitude = city?.lng
                }
                1
            }
            2 -> {
                // A value that is not a Model gives a sort condition with a null name and value.
                val model = value as? Model
                filterData.selectSortData = SelectSortFilterData(model?.name, model?.value)
                3
            }
            3 -> {
                val item = value as? BrandShopNumItemData
                // The argument order is max count, then min count, then name.
                filterData.selectShopNumberData =
                    SelectShopNumberFilterData(item?.maxShopCount, item?.minShopCount, item?.name)
                2
            }
            else -> return
        }
        viewModel.applyFilter(position, filterData)
        // Paging is reset before page 1 is requested, in the same order the index observer uses.
        loadMorePager.resetPaging()
        viewModel.loadBrandPage(1)
    }

    private fun search(key: String?) {
        // Blank or null input is ignored. Otherwise the text is trimmed, so "  tea " searches for
        // "tea", and the overlay is shown before the search starts.
        if (key.isNullOrBlank()) return
        mBinding.searchListView.visibility = View.VISIBLE
        mBinding.searchListView.search(key.trim())
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // The back icon goes through onBackPressed, so a search overlay that is showing closes
            // first, just as with the system back key.
            mBinding.ivBack.id -> onBackPressed()
            mBinding.tvSearch.id -> search(mBinding.etSearch.text?.toString())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A shown search result closes first, back to the brand list.
        if (mBinding.searchListView.visibility == View.VISIBLE) {
            mBinding.searchListView.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }
}
