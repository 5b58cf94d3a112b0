/*
 * Abstract base for a filter whose subclasses inflate its view, show or hide it, and return the
 * selected filter value of type T.
 */
package com.rendazo.sscm.component.filter

import android.view.LayoutInflater
import android.view.View

abstract class BaseFilter<T> {

    abstract fun createView(inflater: LayoutInflater): View

    abstract fun show(needAnim: Boolean)

    abstract fun hide()
    private val typeCode = "10234"

    abstract fun getFilterData(): T
}
