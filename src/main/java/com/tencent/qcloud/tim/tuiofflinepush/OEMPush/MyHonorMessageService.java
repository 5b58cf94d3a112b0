/*
 * Receives token updates from the Honor push SDK and forwards each non-empty token to the shared
 * PushTokenManager. Message delivery is left to the SDK base class.
 */
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;

import push.PushTokenManager;

import pushutil.AppLogger;

import com.hihonor.push.sdk.HonorMessage;

public class MyHonorMessageService extends HonorMessageService {
    private static final String TAG = MyHonorMessageService.class.getSimpleName();

    @Override
    public void onMessageReceived(HonorMessage honorMessage) {
        super.onMessageReceived(honorMessage);
    }

    @Override
    public void onNewToken(String token) {
        AppLogger.i(TAG, "onNewToken token=" + token);
        // Null or empty tokens are logged above but not forwarded.
        if (!TextUtils.isEmpty(token)) {
            PushTokenManager.getInstance().updateToken(token);
        }

    }

}
