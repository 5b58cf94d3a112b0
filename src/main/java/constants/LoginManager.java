package constants;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Whether the IM session is logged in, before opening a chat.
 */
public final class LoginManager {

    private LoginManager() {
    }

    /** True while the IM SDK reports a logged-in user. */
    public static boolean isLoggedIn() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }
}
