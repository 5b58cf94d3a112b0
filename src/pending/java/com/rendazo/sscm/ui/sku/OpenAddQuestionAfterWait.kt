/*
 * Waits a number of seconds taken from the response data, then hides loading and opens the
 * add-question screen with that same data.
 */
package com.rendazo.sscm.ui.sku

import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.delay

suspend fun openAddQuestionAfterWait(activity: SKUFillInfoActivity, success: Result2.Success<*>) {
    // waitTime is given in seconds
    val waitTime = (success.data as AddQuestionData?)?.waitTime ?: 1
    // For example, a waitTime of 3 gives a 3000 ms delay. Null data or a null waitTime falls back
    // to a 1000 ms delay.
    delay((waitTime * 1000).toLong())
    // Loading is dismissed only after the delay, so the indicator stays visible for the whole
    // wait.
    activity.dismissLoading()
    AppRouter.openAddQuestion(activity, success.data as AddQuestionData?)
}
