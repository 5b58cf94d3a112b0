/*
 * Handles Xiaomi push broadcasts. When a notification carrying an "ext" extra is tapped, it opens
 * an activity. It forwards registration results and pass-through messages to the Alibaba Cloud
 * push SDK through ThirdPushManager, and registration ids also go to PushTokenManager. On a
 * registration result the Alibaba report runs first, then the id is kept in mRegId and passed to
 * updateToken. Notification arrival is only logged, and other command results go to the base
 * class.
 */
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.register.ThirdPushManager;
import com.rendazo.sscm.ui.splash.SplashActivity;
import com.taobao.accs.utl.ALog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import push.PushTokenManager;

import pushutil.AppLogger;

import java.util.List;
import java.util.Map;

public class XiaomiMsgReceiver extends PushMessageReceiver {
    private static final String TAG = XiaomiMsgReceiver.class.getSimpleName();
    /**
     * Holds the id from the last successful register command seen by this receiver instance, and
     * starts as null.
     */
    private String mRegId;

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        AppLogger.d(TAG, "onNotificationMessageArrived is called. " );
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        AppLogger.d(TAG, "onNotificationMessageClicked miPushMessage " + miPushMessage.toString());
        Map<String, String> extras = miPushMessage.getExtra();
        // Only the "ext" extra is used, and a tap without it opens nothing.
        String extData = extras.get("ext");
        if (TextUtils.isEmpty(extData)) {
            AppLogger.w(TAG, "onNotificationMessageClicked: no extra data found");
            return;
        }
        try {
            // The target activity comes from a static field on PushTokenManager, and
            // SplashActivity is used when that field is unset.
            Class<?> tClass = PushTokenManager.notificationTargetActivity;
            if (tClass == null) {
                tClass = SplashActivity.class;
            }
            Intent intent = new Intent(context, tClass);
            // The ext string is passed on unchanged under the same key so the target activity can
            // read it.
            intent.putExtra("ext", extData);
            // NEW_TASK is required because this is a receiver's context, not an activity, and
            // startActivity would fail without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            // A failure to start the activity is only logged, so the tap has no further effect.
            AppLogger.w(TAG, "onNotificationMessageClicked: failed to start activity: " + t);

        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        AppLogger.d(TAG, "onReceivePassThroughMessage is called. " );
        onAliSdkReceivePassThroughMessage(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        AppLogger.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        // The Alibaba handling parses the same message on its own before the local parsing below.
        onAliSdkReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // This takes the first command argument, or null when the list is missing or empty, and
        // for a successful register it holds the registration id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        AppLogger.d(TAG, "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        // mRegId changes only for a register command with result code 0. For any other result it
        // keeps its earlier value, possibly null, and that value is still passed to updateToken
        // below.
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
            }
        }
        AppLogger.d(TAG, "regId: " + mRegId);
        PushTokenManager.getInstance().updateToken(mRegId);
    }

    // 下面两个方法为阿里云移动推送适配

    public void onAliSdkReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String firstArgument = null;
        if (arguments != null && arguments.size() > 0) {
            firstArgument = arguments.get(0);
        }

        if (arguments != null && arguments.size() > 1) {
            String secondArgument = arguments.get(1);
        }

        // Only "register" commands are reported. With result code 0 and a non-empty first argument
        // the id is reported, and otherwise an empty string is reported in its place.
        if ("register".equals(command)) {
            String regId = message.getResultCode() == 0L ? firstArgument : null;
            ALog.d("MPS:MiPushBroadcastReceiver", "onReceiveRegisterResult regId:" + regId + " code: " + message.getResultCode() + " msg: " + message.getReason());
            if (!TextUtils.isEmpty(regId)) {
                ALog.d("MPS:MiPushBroadcastReceiver", "reportToken");
                ThirdPushManager.reportToken(context, ThirdPushManager.ThirdPushReportKeyword.XIAOMI.thirdTokenKeyword, regId, "5.6.2");
            } else {
                ALog.d("MPS:MiPushBroadcastReceiver", "reportToken fail " + message.getResultCode());
                ThirdPushManager.reportToken(context, ThirdPushManager.ThirdPushReportKeyword.XIAOMI.thirdTokenKeyword, "", "5.6.2");
            }
        }

    }

    public void onAliSdkReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            // The content is forwarded unchanged under the Xiaomi message keyword, and any
            // throwable is logged through ALog without being rethrown.
            String content = message.getContent();
            ALog.d("MPS:MiPushBroadcastReceiver", "onReceivePassThroughMessage msg:" + content);
            ThirdPushManager.onPushMsg(context, ThirdPushManager.ThirdPushReportKeyword.XIAOMI.thirdMsgKeyword, content);
        } catch (Throwable e) {
            ALog.e("MPS:MiPushBroadcastReceiver", "onReceivePassThroughMessage", e, new Object[0]);
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
    }

}
