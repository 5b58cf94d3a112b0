// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, shipped as AAR files) com.mobile.auth.gatewayauth.PnsReporter: not served here.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
