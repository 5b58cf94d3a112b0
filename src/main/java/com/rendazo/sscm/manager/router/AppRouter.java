/*
 * Static routing entry points: each method hands its activity and argument to the matching method
 * on AppRouterImpl.instance, so callers never touch that object directly.
 */
package com.rendazo.sscm.manager.router;

import android.app.Activity;

import com.rendazo.android.common.data.LinkData;
import com.rendazo.sscm.data.AddQuestionData;

public final class AppRouter {

    public static final AppRouter INSTANCE = new AppRouter();

    private AppRouter() {}

    public static void openLink(Activity activity, LinkData data) {
        AppRouterImpl.instance.routeLink(activity, data);
    }

    public static void openAddQuestion(Activity activity, AddQuestionData data) {
        AppRouterImpl.instance.routeQuestion(activity, data);
    }

    public static void openUrl(Activity activity, String url) {
        // The url string goes to routeByTypeId unchanged.
        AppRouterImpl.instance.routeByTypeId(activity, url);
    }
}
