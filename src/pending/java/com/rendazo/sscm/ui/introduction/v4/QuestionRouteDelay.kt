/*
 * Waits the server-given number of seconds, then hides the loading indicator and routes by the
 * questionnaire result.
 */
package com.rendazo.sscm.ui.introduction.v4

import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.manager.router.AppRouterFacade
import com.rendazo.sscm.network.ApiResult
import kotlinx.coroutines.delay

suspend fun BrandIntroductionV4Activity.goByQuestionAfterDelay(result: ApiResult.Success<AddQuestionData>) {
    // If data or waitTime is missing, the wait is one second; a waitTime of 3 gives 3000 ms.
    val time = result.data?.waitTime ?: 1
    //填写问卷返回数据处理
    delay((time * 1000).toLong())
    dismissLoading()
    AppRouterFacade.instance.goByQuestion(this, result.data)
}
