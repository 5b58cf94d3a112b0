/*
 * Builds one full-size page view per HomeVpData item, picked by the item's itemType. setData
 * replaces the whole list and redraws every page. onBindViewHolder is empty, so a page shows only
 * what its layout class builds in its own constructor.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.ui.home.v8.entity.HBTypeEnum
import com.rendazo.sscm.ui.home.v8.view.HBRecommendLayout
import com.rendazo.sscm.ui.home.v8.view.HBShopTransferLayout
import com.rendazo.sscm.ui.home.v8.view.HBVideoLayout

/**
 * The pages of the home tab's bottom ViewPager2: one HBBaseLayout per HomeVpData, chosen by its
 * itemType (an HBTypeEnum type). Unknown types get an empty full-size FrameLayout.
 */
class HomeVpAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private var items = mutableListOf<HomeVpData>()

    /**
     * The item's itemType is returned as the view type. It reaches onCreateViewHolder as type, and
     * pages of the same type share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // createView returns null for a type it does not know, so a blank FrameLayout stands in
        // and a holder is still returned.
        val layout: ViewGroup = createView(type, parent.context) ?: FrameLayout(parent.context)
        layout.layoutParams = params
        return BaseViewHolder(layout)
    }

    private fun createView(type: Int, context: Context): ViewGroup? = when (type) {
        HBTypeEnum.HB_RECOMMEND.type -> HBRecommendLayout(context)
        HBTypeEnum.HB_SHOP_TRANSFER.type -> HBShopTransferLayout(context)
        HBTypeEnum.HB_VIDEO.type -> HBVideoLayout(context)
        else -> null
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    }

    fun setData(list: List<HomeVpData>) {
        // toMutableList copies the list, so later changes to the caller's list do not reach the
        // adapter until setData is called again.
        items = list.toMutableList()
        notifyDataSetChanged()
    }
}
