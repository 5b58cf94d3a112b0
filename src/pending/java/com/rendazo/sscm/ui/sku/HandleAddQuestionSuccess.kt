/*
 * After a question is added, waits a server-given time, hides the loading indicator, then routes
 * onward using the returned data.
 */
package com.rendazo.sscm.ui.sku

import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.manager.router.AppRouterFacade
import com.rendazo.sscm.network.ApiResult
import kotlinx.coroutines.delay

internal suspend fun SKUFillInfoActivity.handleAddQuestionSuccess(result: ApiResult.Success<AddQuestionData>) {
    // waitTime is in seconds and falls back to 1 when data or waitTime is null; for example, 3
    // gives a 3000 ms delay.
    val waitTime = result.data?.waitTime ?: 1
    delay((waitTime * 1000).toLong())
    dismissLoading()
    AppRouterFacade.goByQuestion(this@handleAddQuestionSuccess, result.data)
}
