/*
 * Binds a Section's name and required marker to a row and forwards taps on the name, along with
 * the row's adapter, to a listener that each subclass supplies.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Section
import shop.listener.SectionActionListener

abstract class SectionProvider(private val listener: SectionActionListener) :
    BaseItemProvider<Section>() {

    init {
        // This registration is what lets taps on the name reach onChildClick.
        addChildClickViewIds(R.id.name_tv)
    }

    override fun convert(helper: BaseViewHolder, item: Section) {
        helper.setText(R.id.name_tv, item.name)
        helper.setVisible(R.id.required_iv, item.selfIsRequired)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Section, position: Int) {
        if (view.id == R.id.name_tv) {
            // Taps are dropped while no adapter is attached.
            getAdapter()?.let { sectionListener.onSectionAction(data, position, it) }
        }
    }

    protected abstract val sectionListener: SectionActionListener

}
