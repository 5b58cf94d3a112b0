/*
 * Callback for a click on a child within a section, given its position and adapter.
 */
package shop.listener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.shop.data.Section

interface ChildClickListener {
    fun onChildClick(data: Section, position: Int, adapter: BaseQuickAdapter<*, *>)
}
