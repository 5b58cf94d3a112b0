// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, shipped as AAR files) com.mobile.auth.gatewayauth.manager.FeatureManager: not served here. Keeps feature switches.
package com.mobile.auth.gatewayauth.manager;

import java.util.concurrent.ConcurrentHashMap;

public class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();
    private final ConcurrentHashMap<String, Object> features = new ConcurrentHashMap<>();

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        if (key != null && value != null) {
            features.put(key, value);
        }
    }

    public Object get(String key) {
        return features.get(key);
    }
}
