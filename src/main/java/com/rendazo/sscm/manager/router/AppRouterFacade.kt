/*
 * Forwards navigation requests, by link data, type id or question data, to the matching
 * AppRouterImpl method, passing the activity and argument through unchanged.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.AddQuestionData

/**
 * Nullable activity and arguments are not checked here, so nulls reach AppRouterImpl as given.
 */
object AppRouterFacade {

    fun goByLink(activity: Activity?, data: LinkData?) {
        AppRouterImpl.routeLink(activity, data)
    }

    fun goByTypeId(activity: Activity?, typeId: String?) {
        AppRouterImpl.routeByTypeId(activity, typeId)
    }

    fun goByQuestion(activity: Activity?, data: AddQuestionData?) {
        AppRouterImpl.routeQuestion(activity, data)
    }
}
