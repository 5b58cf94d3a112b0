/*
 * Looks up this device's vendor push token and hands it to PushTokenManager as the PushSetting
 * implementation. init reads the code from RomType once and runs at most one vendor routine, and
 * codes without a case do nothing. The Xiaomi and Oppo routines read an id synchronously. The
 * Huawei routine fetches on an IO thread, and the Vivo and Honor routines get their tokens through
 * SDK callbacks, so with these the token can arrive after init has returned. Anything thrown while
 * dispatching is wrapped and sent to ErrorReporter instead of reaching the caller.
 */
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.rendazo.android.common.utils.LogUtils;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.ext.ErrorReporter;

import push.PushSetting;
import push.PushTokenManager;

import pushutil.RomType;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;

public class OEMPushSetting implements PushSetting {
    private static final String TAG = "OEMPushSetting";

    @Override
    public void init(Context context) {
        // The try covers only the synchronous dispatch, and code that runs later in the IO task or
        // the SDK callbacks is outside it.
        try {
            // For example, a return of 2001 runs bindHuaweiToken, while 2002 matches no case and
            // falls to default, so no token is bound.
            int type = RomType.getType();
            switch (type) {
                case 2000:
                    bindXiaomiToken(context);
                    break;
                case 2001:
                    bindHuaweiToken(context);
                    break;
                case 2004:
                    bindOppoToken(context);
                    break;
                case 2005:
                    bindVivoToken(context);
                    break;
                case 2006:
                    bindHonorToken(context);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // The fixed message names this step in the report, and the original throwable is kept
            // as the cause.
            ErrorReporter.report(new Throwable("OEMPushSetting init error", e));
        }
    }

    public void unInit(Context context) {

    }

    public void bindUserID(String uid) {

    }

    public void unBindUserID(Context context, String uid) {

    }

    private void bindXiaomiToken(Context context) {
        // This reads the id that MiPush registration already produced, and if it is empty nothing
        // is sent here. XiaomiMsgReceiver's register callback also calls updateToken when the
        // result arrives.
        String token = MiPushClient.getRegId(context);
        LogUtils.log("OEMPushSetting bindXiaomiToken token=" + token);
        if (!TextUtils.isEmpty(token)) {
            PushTokenManager.getInstance().updateToken(token);
        }
    }

    private void bindHuaweiToken(Context context) {
        // HmsInstanceId.getToken blocks, so it runs through executeByIo, and its return value is
        // delivered to onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                try {
                    // The app id comes from the AGConnect config under the key "client/app_id",
                    // and "HCM" is passed to getToken as the scope.
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    return HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                } catch (Throwable e) {
                    ErrorReporter.report(new Throwable("bindHuaweiToken error", e));
                    // Returning null after the report makes onSuccess skip the update through its
                    // isEmpty check.
                    return null;
                }
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.log("OEMPushSetting bindHuaweiToken result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    PushTokenManager.getInstance().updateToken(result);
                }
            }
        });
    }

    private void bindOppoToken(Context context) {
        // On devices where Oppo push is unsupported, only a log line is written.
        if (HeytapPushManager.isSupportPush(context)) {
            String token = HeytapPushManager.getRegisterID();
            LogUtils.log("OEMPushSetting bindOppoToken token=" + token);
            if (!TextUtils.isEmpty(token)) {
                PushTokenManager.getInstance().updateToken(token);
            }
        } else {
            LogUtils.log("OEMPushSetting bindOppoToken not support");
        }
    }


    private void bindVivoToken(Context context) {
        LogUtils.log("OEMPushSetting bindVivoToken");
        // The routine returns early when the device does not support Vivo push, so turnOnPush is
        // never called.
        if (!PushClient.getInstance(context).isSupport()) {
            LogUtils.log("OEMPushSetting bindVivoToken not support");
            return;
        }
        // The registration id is requested only after turnOnPush reports result code 0, and any
        // other code is only logged.
        PushClient.getInstance(context).turnOnPush(resultCode -> {
            if (resultCode == 0) {
                PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                    @Override
                    public void onSuccess(String regId) {
                        LogUtils.log("OEMPushSetting bindVivoToken success regId=" + regId);
                        if (!TextUtils.isEmpty(regId)) {
                            PushTokenManager.getInstance().updateToken(regId);
                        }
                    }

                    @Override
                    public void onFail(Integer errorCode) {
                        LogUtils.log("OEMPushSetting bindVivoToken failed code=" + errorCode);
                    }
                });
            } else {
                LogUtils.log("OEMPushSetting bindVivoToken error:" + resultCode);
            }
        });
    }

    private void bindHonorToken(Context context) {
        // The token arrives asynchronously in this callback, and a failure is logged with its code
        // and message.
        HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String token) {
                LogUtils.log("OEMPushSetting bindHonorToken token:" + token);
                PushTokenManager.getInstance().updateToken(token);
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                LogUtils.log("OEMPushSetting bindHonorToken error:" + errorCode + ", errorMsg:" + errorString);
            }
        });
    }
}
