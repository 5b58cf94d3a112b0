/*
 * Passes itself to NetEaseQiyu.checkNotificationIntent, then finishes at once without showing any
 * screen.
 */
package com.rendazo.sscm.ui.main

import android.app.Activity
import android.os.Bundle
import com.rendazo.sscm.messageservice.NetEaseQiyu

class ServiceMessageActivity:Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetEaseQiyu.checkNotificationIntent(this)
        finish()
    }
}
