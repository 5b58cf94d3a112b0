/*
 * Binds a POI search result row with its name, city and region, and household count.
 */
package com.rendazo.sscm.sku.adapter

import app.res.LayoutRes
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.sku.data.Poi

class CommunitySearchPoiAdapter : BaseQuickAdapter<Poi, BaseViewHolder>(LayoutRes.sku_community_rv_search_poi_item) {
    override fun convert(holder: BaseViewHolder, item: Poi) {
        holder.setText(ViewIds.tv_name, item.name)
        holder.setText(ViewIds.tv_detail, "${item.cityName} ${item.region}")
        // A null households value shows as "-户".
        holder.setText(ViewIds.tv_count, "${item.households ?: "-"}户")
    }

}
