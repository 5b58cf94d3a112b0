/*
 * Base for the row providers of a multi-type list of Section items. It binds the header's name and
 * required marker, and it registers the name view for child clicks. Those clicks are routed
 * through handleChildClick, which subclasses extend. Subclasses supply the header listener through
 * getSectionListener and call convertSection from their own convert.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Section
import app.res4.ViewIds
import app.shop.callback.SectionHeaderListener

abstract class BaseSectionProvider(
    private val sectionListener: SectionHeaderListener
) : BaseItemProvider<Section>() {

    init {
        // Without this registration, taps on the name view never reach onChildClick.
        addChildClickViewIds(ViewIds.name_tv)
    }

    open fun convertSection(helper: BaseViewHolder, item: Section) {
        helper.setText(ViewIds.name_tv, item.name)
        helper.setVisible(ViewIds.required_iv,item.selfIsRequired)
    }

    override fun onChildClick(
        adapter: BaseViewHolder,
        view: View,
        data: Section,
        position: Int
    ) {
        handleChildClick(adapter,view,data,position)
    }

    protected abstract fun getSectionListener(): SectionHeaderListener

    open fun handleChildClick(adapter: BaseViewHolder, view: View, data: Section, position: Int) {
        if (view.id == ViewIds.name_tv) {
            getSectionListener().onHeaderClick(data)
        }
    }
}
