package com.rendazo.sscm.ui.introduction.v4

import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.delay

suspend fun BrandIntroductionV4Activity.openAddQuestionAfterDelay(success: Result2.Success<AddQuestionData>) {
    // waitTime is given in seconds and defaults to 1 when missing
    delay(((success.data?.waitTime ?: 1) * 1000).toLong())
    // The loading indicator stays up for the whole wait and is dismissed only just before the
    // question screen opens.
    dismissLoading()
    AppRouter.openAddQuestion(this, success.data)
}
