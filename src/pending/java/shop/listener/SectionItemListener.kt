/*
 * Callbacks for clicks: one for an item inside a section, and one for the section itself at an
 * adapter position.
 */
package shop.listener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section

interface SectionItemListener {
    /**
     * 点击条目
     */
    fun onItemClick(section: Section, item: Item, adapter: BaseQuickAdapter<*, *>)

    /**
     * 点击组件
     */
    fun onSectionClick(section: Section, position: Int, adapter: BaseQuickAdapter<*, *>)

}
