/*
 * Sends the user to the right screen for a link, a question entry or a type id. routeLink picks a
 * screen router from the link's numeric type. routeQuestion maps question types to in-app web
 * paths, the downloads screen or back into routeLink. routeByTypeId shows a blocking loader and
 * fetches brand detail data on a background coroutine. It then switches to the main thread to
 * close the loader, check login and open the analysis screen that matches the returned type.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import dialog.LoadingDialog
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.brand.BrandAnalysisActivity
import com.rendazo.sscm.ui.download.MyDownloadActivity
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity
import app.ext.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppRouterImpl {
    /** The instance for the Java facade (AppRouter). */
    @JvmField val instance = this

    fun routeLink(activity: Activity?, link: LinkData?) {
        // Logging runs before the null checks, so a null link is still logged.
        LogUtils.i("AppRouter go with link=$link")
        if (link == null) return
        if (activity == null) return
        try {
            // Types without a branch, such as 2 or 3, are ignored without any message.
            when (link.type) {
                5 -> {
                    RouterDispatcher.route(activity, link)
                }

                6 -> {
                    WebRouter.openWebPage(activity, link)
                }

                1 -> ArticleRouter.openArticle(activity, link)
                4 -> IndustryReportRouter.openIndustryReport(activity, link)
                7 -> BrowserRouter.openBrowser(activity, link)
            }
        } catch (e: Throwable) {
            // Router failures are reported, not rethrown, so a bad link never crashes the caller.
            ErrorReporter.report(Throwable("Router handle failed with link=$link", e))
        }
    }

    fun routeQuestion(activity: Activity?, question: AddQuestionData?) {
        if (question == null || activity == null) return
        when (question.type) {
            // For example, reportInstanceId 42 opens "#/pay/42".
            2 -> AppHelper.openWebPage(activity, "#/pay/${question.reportInstanceId}")
            3 -> AppHelper.openWebPage(activity, "#/my/reports")
            // Type 4 goes through routeLink, so its null checks and error reporting apply here
            // too.
            4 -> routeLink(activity, question.link)
            6 -> MyDownloadActivity.start(activity, 1)
            else -> AppHelper.openWebPage(activity, "#/charts/${question.reportInstanceId}")
        }
    }

    fun routeByTypeId(activity: Activity?, typeId: String?) {
        if (activity == null || typeId.isNullOrEmpty()) return
        LogUtils.i("AppRouterImpl go with typeId=$typeId")
        // Not cancelable, so the user cannot close it while the request is running.
        val loader = LoadingDialog.Builder(activity).message(activity.getString(R.string.common_loading)).cancelable(false)
            .build()
        loader.show()
        CoroutineScopes.getDefaultScope().launch {
            // 调用品牌详情页数据通用接口
            val response = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getBrandDetailPageDataUniversal(typeId)
            }
            withContext(Dispatchers.Main) {
                loader.dismiss()
                // When this check returns false, nothing else happens, not even a toast.
                if(!AppHelper.checkLoginExpired(response, activity)) return@withContext
                if (response.code == 0) {
                    // Null data shows the data-error toast; brand types with no branch do nothing.
                    response.data?.let { brandData ->
                        // 根据 type 判断品牌类型，跳转到对应页面
                        when (brandData.type) {
                            1 -> ShopLocationAnalysisActivity.start(activity, typeId)
                            9 -> BrandAnalysisActivity.start(activity, typeId)
                            6, 11 -> {
                                // Types 6 and 11 do not start a screen; they post 1 on the
                                // "eb_data_report" event channel.
                                LiveEventBus.get<Any>("eb_data_report").post(1)
                            }
                            else -> {
                            }
                        }
                    } ?: ToastUtils2.show(R.string.common_data_error)
                } else {
                    ToastUtils2.show(response.msg)
                }
            }
        }
    }
}
