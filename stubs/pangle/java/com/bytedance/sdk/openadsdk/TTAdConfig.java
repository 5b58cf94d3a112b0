// Stand-in for Pangle ads (com.pangle.cn:ads-sdk-pro) com.bytedance.sdk.openadsdk.TTAdConfig: not served here.
package com.bytedance.sdk.openadsdk;

/**
 * build keeps only appId and appName and drops the other builder options, whereas the library's
 * config keeps them.
 */
public class TTAdConfig {
    private final String appId;
    private final String appName;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
    }

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean useTextureView, allowShowNotify, debug, supportMultiProcess;
        private int[] directDownloadNetworkType;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appName(String appName) { this.appName = appName; return this; }
        public Builder useTextureView(boolean use) { this.useTextureView = use; return this; }
        public Builder allowShowNotify(boolean allow) { this.allowShowNotify = allow; return this; }
        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public Builder directDownloadNetworkType(int... types) { this.directDownloadNetworkType = types; return this; }
        public Builder supportMultiProcess(boolean support) { this.supportMultiProcess = support; return this; }
        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
