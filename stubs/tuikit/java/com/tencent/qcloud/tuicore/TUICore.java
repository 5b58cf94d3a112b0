// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuicore.TUICore: not served here.
// startActivity opens a TUIKit page by its simple name (TUIC2CChatActivity, TUIGroupChatActivity) with the bundle.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class TUICore {
    private static final String PAGE_PACKAGE = "com.tencent.qcloud.tuikit.tuichat.ui.page.";

    public static void startActivity(String activityName, Bundle param) {
        Context context = applicationContext();
        if (context == null) {
            Log.w("TUICore", "startActivity " + activityName + ": no application context");
            return;
        }
        try {
            Intent intent = new Intent(context, Class.forName(PAGE_PACKAGE + activityName));
            if (param != null) intent.putExtras(param);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.w("TUICore", "startActivity: no page " + activityName);
        }
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
