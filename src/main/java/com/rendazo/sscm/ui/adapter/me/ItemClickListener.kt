/*
 * Handles taps in the inner menu grid by posting a link event for the tapped item's link.
 */
package com.rendazo.sscm.ui.adapter.me

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ext.postLinkEvent
import listeners.OnItemClickListener2

class ItemClickListener(private val bannerAdapter: MeV2BannerAdapter.MeV2BannerRvAdapter) :
    OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the adapter given to the constructor, not from the adapter
        // argument; an item whose link is null does nothing.
        val data = bannerAdapter.data[position]
        data.link?.run {
            this.postLinkEvent()
        }
    }
}
