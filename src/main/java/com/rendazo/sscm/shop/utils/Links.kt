package com.rendazo.sscm.shop.utils

import com.rendazo.android.common.data.LinkData

/**
 * Opens a link of a shop screen (a shop card, a service entry): it goes out on the "link" bus,
 * whose observer routes it by type and url.
 */
fun openLink(link: LinkData) {
    link.postLink()
}

/**
 * Same as openLink, for the square's service entries.
 */
fun handleLink(link: LinkData) {
    link.postLink()
}
