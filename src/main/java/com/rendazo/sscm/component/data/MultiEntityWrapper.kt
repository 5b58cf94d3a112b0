/*
 * Pairs a nullable value with a mutable itemType, defaulting to 0, to satisfy MultiItemEntity.
 */
package com.rendazo.sscm.component.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiEntityWrapper<T>(var data: T? = null, override var itemType: Int = 0) :
    MultiItemEntity
