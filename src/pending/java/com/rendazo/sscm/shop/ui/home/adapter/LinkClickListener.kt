/*
 * Reacts to a click on any view by calling postLink on the shop data's link.
 */
package com.rendazo.sscm.shop.ui.home.adapter

import android.view.View
import com.rendazo.sscm.shop.data.ShopData
import com.rendazo.sscm.shop.utils.postLink
import listener.ViewClickListener

class LinkClickListener(
    private val data: ShopData
) : ViewClickListener {

    override fun onViewClick(v: View) {
        // A null link makes the click do nothing.
        data.link?.let {
            it.postLink()
        }
    }

}
