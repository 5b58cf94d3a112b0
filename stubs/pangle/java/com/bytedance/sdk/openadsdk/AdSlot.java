// Stand-in for Pangle ads (com.pangle.cn:ads-sdk-pro) com.bytedance.sdk.openadsdk.AdSlot: not served here. The ad request: placement id and options.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the placement id, load type, media extra and ad type, while the library's builder
 * offers more request options than these four.
 */
public class AdSlot {
    private final String codeId;
    private final TTAdLoadType adLoadType;
    private final String mediaExtra;
    private final int adType;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adLoadType = b.adLoadType;
        mediaExtra = b.mediaExtra;
        adType = b.adType;
    }

    public String getCodeId() { return codeId; }
    public TTAdLoadType getAdLoadType() { return adLoadType; }
    public String getMediaExtra() { return mediaExtra; }
    public int getAdType() { return adType; }

    public static class Builder {
        private String codeId;
        private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;
        private String mediaExtra;
        private int adType;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setAdLoadType(TTAdLoadType type) { this.adLoadType = type; return this; }
        public Builder setMediaExtra(String extra) { this.mediaExtra = extra; return this; }
        public Builder setAdType(int adType) { this.adType = adType; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
