/*
 * Fills a map point-of-interest card from a SquareAroundCardData. bind runs three helpers in a
 * fixed order: text fields, then the horizontal adviser list, then the bottom shop preview. The
 * adviser list and the shop preview both use the hasShopInfo test, so at most one of them is
 * visible. The list's adapter, layout manager, decoration and snap helper are created on the first
 * bind and reused by later binds of the same binding.
 */
package com.rendazo.sscm.shop.ui.views

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.shop.binding.ShopMapPoiCardBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.im.ImChatNavigator
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.SquareAroundCardData
import com.rendazo.sscm.shop.ui.square.adapter.ShopStaffAdapter
import com.rendazo.sscm.shop.ui.square.vm.ShopSquareStateViewModel
import decoration.SpaceItemDecoration
import app.ext.dpToPx
import imageloader.ImageLoader
import listeners.OnItemChildClickListener
import listeners.ViewClickListener
import res.R

object MapPoiCardUtil {
    fun bind(
        mBinding: ShopMapPoiCardBinding,
        data: SquareAroundCardData,
        radius: Int,
        adviserList: List<AdviserData>?,
        onShowAllShop: (View) -> Unit,
    ) {
        bindCardTexts(mBinding, radius, data)
        bindStaffList(mBinding, data, adviserList)
        bindShopPreview(mBinding, data, onShowAllShop)
    }

    private fun bindCardTexts(
        binding: ShopMapPoiCardBinding,
        radius: Int,
        data: SquareAroundCardData,
    ) {
        binding.radiusTv.text = "半径${radius}m"
        binding.rentShopValueTv.text = data.czShopCount
        binding.openShopValueTv.text = data.zyShopCount
        binding.communityHousingValueTv.text = data.communityCountText
        binding.populationCoverageValueTv.text = data.peopleCountText
        // Only the first converted entry is shown, as its name, a ¥ sign and its value. An empty
        // list blanks the field so that a reused card keeps no old value.
        val consumerAbilityList = ShopSquareStateViewModel.toModelList(data.consumerAbility)

        if (consumerAbilityList.isNotEmpty()) {
            binding.spendingPowerValueTv.text = "${consumerAbilityList[0].name}¥${consumerAbilityList[0].value}"
        } else {
            binding.spendingPowerValueTv.text = ""
        }
        binding.averagePriceValueTv.text = data.homePriceText
    }

    private fun bindStaffList(
        binding: ShopMapPoiCardBinding,
        data: SquareAroundCardData,
        adviserList: List<AdviserData>?,
    ) {
        // Setup runs only while the list has no adapter, so rebinding the same card neither adds a
        // second SpaceItemDecoration, which would stack the spacing, nor attaches a second
        // PagerSnapHelper, which throws when the RecyclerView already has a fling listener.
        if (binding.listRv.adapter == null) {
            val adapter = ShopStaffAdapter((adviserList ?: ArrayList()).toMutableList()).apply {
                addChildClickViewIds(R.id.connect_iv)
                setOnItemChildClickListener(object : OnItemChildClickListener {
                    override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val adviser = adapter.getItem(position) as AdviserData
                        when (view.id) {
                            // Tapping connect_iv goes through startChat, which does nothing for an
                            // adviser without a userID.
                            R.id.connect_iv -> startChat(adviser)
                            else -> Unit
                        }
                    }
                })
                setOnItemClickListener { adapter, view, position ->
                    val adviser = adapter.getItem(position) as AdviserData
                    SurroundingDataUtil.openAdviserChat(adviser)
                }
            }
            binding.listRv.setHasFixedSize(true)
            binding.listRv.adapter = adapter
            binding.listRv.isNestedScrollingEnabled = false
            binding.listRv.addItemDecoration(SpaceItemDecoration(10.dpToPx(), 15.dpToPx()))
            binding.listRv.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(binding.listRv)
        }

        // For example, three advisers plus non-empty czShopInfo and zyShopInfo hide the list
        // because the shop preview is shown instead. Items are replaced only while the list is
        // visible, so a hidden list keeps what it held before.
        if (adviserList.isNullOrEmpty() || hasShopInfo(data)) {
            binding.listRv.visibility = View.GONE
        } else {
            binding.listRv.visibility = View.VISIBLE
            (binding.listRv.adapter as? ShopStaffAdapter)?.setList(adviserList)
        }
    }

    private fun bindShopPreview(
        binding: ShopMapPoiCardBinding,
        data: SquareAroundCardData,
        onShowAllShop: (View) -> Unit,
    ) {
        if (!hasShopInfo(data)) {
            binding.shopBottomLayout.visibility = View.GONE
            return
        }

        binding.shopBottomLayout.visibility = View.VISIBLE
        // Only the first czShopInfo entry is previewed. hasShopInfo has already ensured that this
        // entry exists.
        val shopInfo = data.czShopInfo?.get(0)
        ImageLoader.loadImageWithRadius(binding.coverIconView, shopInfo?.frontDoorUrl)
        binding.tvCoverName.text = shopInfo?.title
        binding.tvCoverArea.text = shopInfo?.subTitle
        // The listener is replaced on every bind, so it forwards to the onShowAllShop passed most
        // recently.
        binding.tvShopAll.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onShowAllShop(v)
            }
        })
    }

    /**
     * Both lists must have entries. For example, czShopInfo with two entries and zyShopInfo null
     * gives false, which hides the preview and lets the adviser list show.
     */
    private fun hasShopInfo(data: SquareAroundCardData): Boolean =
        (data.czShopInfo?.size ?: 0) > 0 && (data.zyShopInfo?.size ?: 0) > 0

    fun startChat(adviser: AdviserData) {
        val identifier = adviser.userID
        val userName = adviser.name
        // A null or empty userID skips the chat, while the name is passed unchecked.
        if (!identifier.isNullOrEmpty()) {
            ImChatNavigator.openChatWithCard(identifier, userName, null, 1)
        }
    }
}
