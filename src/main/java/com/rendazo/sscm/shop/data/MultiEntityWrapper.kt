/*
 * Wraps a value of type T with the itemType that a multi-item list adapter uses to pick its
 * layout.
 */
package com.rendazo.sscm.shop.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiEntityWrapper<T>(
    var data: T? = null,
    override var itemType: Int = 0
):MultiItemEntity
