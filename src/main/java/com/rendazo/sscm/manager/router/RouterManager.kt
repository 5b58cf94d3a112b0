package com.rendazo.sscm.manager.router

import android.app.Activity
import com.rendazo.sscm.data.AddQuestionData

/**
 * Opening pages from screens that hold a url or a question result (delegates to AppRouter).
 */
object RouterManager {

    @JvmStatic
    fun openUrl(activity: Activity, url: String?) = AppRouter.openUrl(activity, url)

    /** Opens the page a submitted question leads to (AppRouter.openAddQuestion). */
    @JvmStatic
    fun openQuestion(activity: Activity, data: AddQuestionData?) = AppRouter.openAddQuestion(activity, data)

    @JvmStatic
    fun openPage(activity: Activity, data: AddQuestionData?) = openQuestion(activity, data)
}
