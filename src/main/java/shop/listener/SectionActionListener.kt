/*
 * Callback contract for sections: one call reports an action along with its adapter position, the
 * other reports a section's removal.
 */
package shop.listener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.shop.data.Section

interface SectionActionListener {
    /**
     * 组件动作事件
     */
    fun onSectionAction(section: Section, position: Int, adapter: BaseQuickAdapter<*, *>)

    /**
     * [Section]被移除
     */
    fun onSectionRemove(section: Section)

}
