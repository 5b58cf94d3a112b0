// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, shipped as AAR files) com.mobile.auth.gatewayauth.PhoneNumberAuthHelper: not served here.
// There is no carrier gateway here, so one-key login is not available: checkEnvAvailable and getLoginToken
// answer through the token listener with code 600024 ("terminal does not support one-key login"), and the
// app keeps to its SMS code login. No auth page is ever shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    public static final String CODE_NOT_AVAILABLE = "600024";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener authListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private String authSDKInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        if (listener != null) {
            sInstance.authListener = listener;
        }
        return sInstance;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    /** Answers "not available" through the token listener. */
    public void checkEnvAvailable(int type) {
        answerNotAvailable();
    }

    /** Answers "not available" through the token listener; no auth page is opened. */
    public void getLoginToken(Context context, int timeout) {
        answerNotAvailable();
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void answerNotAvailable() {
        final String ret;
        try {
            ret = new JSONObject()
                    .put("vendorName", "")
                    .put("code", CODE_NOT_AVAILABLE)
                    .put("msg", "一键登录不可用，请使用短信验证码登录")
                    .put("requestId", "")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> {
            TokenResultListener listener = authListener;
            if (listener != null) {
                listener.onTokenFailed(ret);
            }
        });
    }
}
