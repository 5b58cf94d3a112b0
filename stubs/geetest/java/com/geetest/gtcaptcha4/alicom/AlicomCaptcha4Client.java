// Stand-in for Geetest captcha 4 for Aliyun (com.geetest.gtcaptcha4.alicom, ships with number auth) AlicomCaptcha4Client: not served here.
// The captcha needs Geetest's server, which can't be had here: verifyWithCaptcha shows no dialog and
// answers, on the main thread, through the failure listener that the captcha service is not available.
package com.geetest.gtcaptcha4.alicom;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AlicomCaptcha4Client {
    public interface OnDialogShowListener {
        void actionBeforeDialogShow(Dialog dialog);

        void actionAfterDialogShow(Dialog dialog);

        void onDialogFocusChanged(Dialog dialog, boolean hasFocus);
    }

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String captchaId;
    private AlicomCaptcha4Config config;
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private boolean destroyed;

    private AlicomCaptcha4Client(Context context) {
    }

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client(context);
    }

    public AlicomCaptcha4Client init(String captchaId, AlicomCaptcha4Config config) {
        this.captchaId = captchaId;
        this.config = config;
        return this;
    }

    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public AlicomCaptcha4Client verifyWithCaptcha() {
        handler.post(() -> {
            OnFailureListener listener = failureListener;
            if (!destroyed && listener != null) {
                listener.onFailure("{\"code\":\"-14460\",\"msg\":\"captcha service is not available here\",\"desc\":{}}");
            }
        });
        return this;
    }

    public void destroy() {
        destroyed = true;
        successListener = null;
        failureListener = null;
    }
}
