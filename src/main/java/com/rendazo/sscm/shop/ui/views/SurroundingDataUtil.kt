/*
 * Binds a surrounding-data card. It fills in four counts, loads the upload icon and makes it post
 * its link to LinkBus. It also shows a horizontal, page-snapping list of advisers, where a tap on
 * an item or on its connect icon opens an IM chat. The object holds no state of its own. The list
 * is set up once per RecyclerView, with a null adapter as the marker, and later calls only replace
 * the data or hide the list.
 */
package com.rendazo.sscm.shop.ui.views

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.ext.dpToPx
import app.location.bus.LinkBus
import app.res4.ViewIds
import app.shop.binding.SurroundingDataCardBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.im.ImChatNavigator
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.SquareAroundCardData
import com.rendazo.sscm.shop.ui.square.adapter.ShopStaffAdapter
import decoration.SpaceItemDecoration
import imageloader.ImageLoader
import listeners.OnItemChildClickListener
import listeners.ViewClickListener

object SurroundingDataUtil {

    fun bindAroundCard(binding: SurroundingDataCardBinding, data: SquareAroundCardData) {
        binding.rentShopValueTv.text = data.czShopCount
        binding.openStoreValueTv.text = data.zyShopCount
        binding.restaurantValueTv.text = data.cateringCount
        binding.retailStoreValueTv.text = data.retailCount
        // The icon loads only when upLink, its icon and the string are all present and non-empty;
        // otherwise the image view keeps whatever it showed before.
        data.upLink?.icon?.let { iconUrl ->
            if (iconUrl.isNotEmpty()) {
                ImageLoader.loadImageWithRadius(binding.uploadMyShopIv, iconUrl)
            }
        }
        // The listener is set in every case; a click does nothing when upLink or its link is null.
        binding.uploadMyShopIv.setOnClickListener(UpLinkClickListener(data))
    }

    fun bindAdviserList(
        binding: SurroundingDataCardBinding,
        list: List<AdviserData>?
    ) {
        // Setup runs before the empty check, so the adapter exists even while the list is hidden.
        binding.initAdviserRvIfNeeded()
        if (list.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.updateAdviserList(list)
        }
    }

    /**
     * The safe cast makes this a no-op if the RecyclerView holds some other adapter type.
     */
    private fun SurroundingDataCardBinding.updateAdviserList(list: List<AdviserData>?) {
        (recyclerView.adapter as? ShopStaffAdapter)?.apply {
            setList(list)
        }
    }

    private fun SurroundingDataCardBinding.initAdviserRvIfNeeded() {
        // A null adapter means first use; once this block sets the adapter, later calls skip the
        // whole setup.
        if (recyclerView.adapter == null) {
            val adviserRv = recyclerView
            ShopStaffAdapter(mutableListOf()).apply {
                // The connect_iv id must be registered for child-click callbacks to fire for it.
                addChildClickViewIds(ViewIds.connect_iv)
                setOnItemChildClickListener(ItemChildClickListener { adapter, view, position ->
                    if (view.id == ViewIds.connect_iv) {
                        // This cast assumes that every item in the adapter is an AdviserData.
                        openAdviserChat(adapter.getItem(position) as AdviserData)
                    }
                })
                setOnItemClickListener { adapter, view, position ->
                    onAdviserItemClick(adapter, view, position)
                }
                adviserRv.setHasFixedSize(true)
                // With nested scrolling off, the horizontal list does not feed scroll deltas to a
                // nested-scrolling parent.
                adviserRv.isNestedScrollingEnabled = false
                adviserRv.adapter = this
                // Guards against stacking a second spacing decoration (10dp between items, 15dp at
                // the edges).
                if (adviserRv.itemDecorationCount < 1) {
                    val spaceCountHV = 15.dpToPx()
                    val spaceCountCenter = 10.dpToPx()
                    adviserRv.addItemDecoration(
                        SpaceItemDecoration(
                            spaceCountCenter,
                            spaceCountHV
                        )
                    )
                }
                adviserRv.layoutManager =
                    LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                // PagerSnapHelper snaps to one item per fling; attaching twice throws, which the
                // adapter-null guard prevents.
                PagerSnapHelper().attachToRecyclerView(adviserRv)
            }
        }
    }

    /**
     * Adapts a lambda to the OnItemChildClickListener interface that the adapter expects.
     */
    private class ItemChildClickListener(val onClick:(BaseQuickAdapter<*, *>, View, Int)->Unit): OnItemChildClickListener {

        override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            onClick.invoke(adapter,view,position)
        }

    }

    /**
     * A tap anywhere on an item does the same as a tap on its connect icon.
     */
    private fun onAdviserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as AdviserData
        openAdviserChat(data)
    }

    private class UpLinkClickListener(private val data: SquareAroundCardData) : ViewClickListener {

        override fun onViewClick(v: View) {
            data.upLink?.link?.let {
                LinkBus.postLink(it)
            }
        }

    }

    fun openAdviserChat(data: AdviserData) {
        val userId = data.userID
        val name = data.name
        // A null or empty userID makes this a no-op; name is passed as is, even if null.
        if (!userId.isNullOrEmpty()) {
            ImChatNavigator.openChatWithCard(userId, name, null, 1)
        }
    }
}
