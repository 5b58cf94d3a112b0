/*
 * Holds collected shop content such as upload and check status, link, pages, title and cover
 * image. Shop name, address and type are marked @Transient and so are left out of serialization.
 */
package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.LinkData

class CollectData(
    var uploadStatus: Int? = 0,
    var checkStatus: Int = 0,
    var link: LinkData? = null,
    var list: List<Page>? = null,
    var title: String? = null,

    var coverImage: CoverImageData? = null,

    @Transient
    var shopName: String? = null,
    @Transient
    var address: String? = null,
    @Transient
    var shopType: Long = 0,
) {
    companion object {
        const val STATUS_AUDIT = 1
    }
}
