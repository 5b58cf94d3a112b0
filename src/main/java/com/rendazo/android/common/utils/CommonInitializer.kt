package com.rendazo.android.common.utils

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Set-up of the common module in the app's main process: keeps the application context for the
 * common helpers and hands the application to the utility library they use.
 */
object CommonInitializer {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
        (this.context as? Application)?.let { Utils.init(it) }
    }
}
