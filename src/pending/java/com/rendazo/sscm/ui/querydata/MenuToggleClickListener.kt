/*
 * Click handler that always logs a click event. It then toggles the legend sheet, but only when
 * the map data has a non-empty menu list and the fragment reports no pending camera move.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.rendazo.sscm.data.QDV3MapData
import com.rendazo.sscm.manager.event.ClickEventManager
import listeners.ViewClickListener

internal class MenuToggleClickListener(private val data: QDV3MapData, private val fragment: QueryDataV3Fragment) : ViewClickListener {

    override fun onViewClick(v: View) {
        // The event is uploaded on every click, even when the menu list is null or empty or a
        // camera move is pending.
        ClickEventManager.upload("10548", null, "5480700", "5480705")
        data.menuList?.let { menuList ->
            if (menuList.size > 0) {
                if (!fragment.isCameraPending) {
                    val binding = fragment.mBinding
                    // If the sheet content is INVISIBLE, the legend extension is shown. Any other
                    // visibility takes the fragment's onMapTouchDown path instead.
                    if (binding.bottomSheet.sheetContent.visibility == View.INVISIBLE) {
                        fragment.onLegendExtensionShow()
                    } else {
                        fragment.onMapTouchDown()
                    }
                }
            }
        }
    }

}
