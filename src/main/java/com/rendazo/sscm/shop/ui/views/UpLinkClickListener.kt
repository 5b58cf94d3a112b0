/*
 * On click, hands the card's upLink link to LinkBus.postLink, doing nothing when upLink or its
 * link is null.
 */
package com.rendazo.sscm.shop.ui.views

import android.view.View

import app.location.bus.LinkBus

import com.rendazo.sscm.shop.data.SquareAroundCardData

import listener.ViewClickListener

internal class UpLinkClickListener(private val data: SquareAroundCardData) : ViewClickListener {
    override fun onViewClick(v: View) {
        data.upLink?.link?.let { LinkBus.postLink(it) }
    }
}
