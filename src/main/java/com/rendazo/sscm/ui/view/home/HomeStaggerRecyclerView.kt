/*
 * A RecyclerView subclass whose init calls initView, which is empty, so it behaves like a plain
 * RecyclerView.
 */
package com.rendazo.sscm.ui.view.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class HomeStaggerRecyclerView  @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    init {
        initView(context)
    }

    /**
     * Empty, so construction adds nothing to the base RecyclerView setup.
     */
    private fun initView(context: Context) {
    }

}
