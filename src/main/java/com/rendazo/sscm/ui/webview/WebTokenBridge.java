/*
 * Exposes the current user's session string to page JavaScript, returning null when no user is
 * loaded.
 */
package com.rendazo.sscm.ui.webview;

import android.webkit.JavascriptInterface;

import com.rendazo.sscm.data.User;
import com.rendazo.sscm.manager.user.UserManager;

public final class WebTokenBridge {

    @JavascriptInterface
    public final String getToken() {
        User value = UserManager.INSTANCE.getUserLiveData().getValue();
        return value == null ? null : value.getSession();
    }
}
