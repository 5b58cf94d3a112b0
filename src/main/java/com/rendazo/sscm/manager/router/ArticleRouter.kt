/*
 * Opens an article by loading the web route "#/article/<id>", built from the link's id.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.AppHelper

object ArticleRouter {

    fun openArticle(activity: Activity, link: LinkData) {
        AppHelper.openWebPage(activity, "#/article/${link.id}")
    }
}
