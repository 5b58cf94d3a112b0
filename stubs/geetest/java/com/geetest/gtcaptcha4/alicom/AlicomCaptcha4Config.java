// Stand-in for Geetest captcha 4 for Aliyun (com.geetest.gtcaptcha4.alicom, ships with number auth) AlicomCaptcha4Config: not served here.
package com.geetest.gtcaptcha4.alicom;

import java.util.Map;

public class AlicomCaptcha4Config {
    private final boolean debug;
    private final Map<String, Object> params;
    private final AlicomCaptcha4Client.OnDialogShowListener dialogShowListener;

    private AlicomCaptcha4Config(Builder builder) {
        this.debug = builder.debug;
        this.params = builder.params;
        this.dialogShowListener = builder.dialogShowListener;
    }

    public boolean isDebug() {
        return debug;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public AlicomCaptcha4Client.OnDialogShowListener getDialogShowListener() {
        return dialogShowListener;
    }

    public static class Builder {
        private boolean debug;
        private Map<String, Object> params;
        private AlicomCaptcha4Client.OnDialogShowListener dialogShowListener;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setDialogShowListener(AlicomCaptcha4Client.OnDialogShowListener listener) {
            this.dialogShowListener = listener;
            return this;
        }

        public AlicomCaptcha4Config build() {
            return new AlicomCaptcha4Config(this);
        }
    }
}
