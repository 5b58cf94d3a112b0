/*
 * Responds to any view click by opening notification settings through NotifyManager, passing null
 * as its argument.
 */
package com.rendazo.sscm.ui.dialogs

import android.view.View
import com.rendazo.sscm.push.NotifyManager
import listener.ViewClickListener

class EnableNoticeClickListener : ViewClickListener {

    override fun onViewClick(v: View) {
            NotifyManager.openNotificationSettings(null)
        }
}
