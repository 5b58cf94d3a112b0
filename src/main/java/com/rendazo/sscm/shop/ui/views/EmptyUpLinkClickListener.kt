/*
 * On click, passes the card's upLink link to LinkBus.postLink; nothing happens when upLink or its
 * link is null.
 */
package com.rendazo.sscm.shop.ui.views

import android.view.View

import app.location.bus.LinkBus

import com.rendazo.sscm.shop.data.SquareAroundCardData

import listener.ViewClickListener

internal class EmptyUpLinkClickListener(private val data: SquareAroundCardData) : ViewClickListener {
    override fun onViewClick(v: View) {
        data.upLink?.link?.let { LinkBus.postLink(it) }
    }
}
