// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push) com.alibaba.sdk.android.push.noonesdk.PushServiceFactory: not served here.
// Hands out a local CloudPushService that keeps the bound account and aliases and delivers nothing.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushServiceFactory {
    private static LocalPushService sService;

    public static synchronized void init(Context context) {
        if (sService == null) {
            sService = new LocalPushService();
        }
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (sService == null) {
            sService = new LocalPushService();
        }
        return sService;
    }

    private static final class LocalPushService implements CloudPushService {
        /**
         * A new random 32-character hex id on each process start, where the SDK keeps a device id
         * assigned by its server.
         */
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private final Set<String> aliases = new LinkedHashSet<>();
        private String account;

        @Override
        public void register(Context context, CommonCallback callback) {
            if (callback != null) callback.onSuccess(deviceId);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            if (callback != null) callback.onSuccess(account);
        }

        @Override
        public synchronized void unbindAccount(CommonCallback callback) {
            String old = account;
            account = null;
            if (callback != null) callback.onSuccess(old);
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            if (alias != null) aliases.add(alias);
            if (callback != null) callback.onSuccess(alias);
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            if (callback != null) callback.onSuccess(alias);
        }

        @Override
        public void clickMessage(CPushMessage message) {
        }

        @Override
        public void dismissMessage(CPushMessage message) {
        }
    }
}
