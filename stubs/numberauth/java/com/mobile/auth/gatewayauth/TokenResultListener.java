// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, shipped as AAR files) com.mobile.auth.gatewayauth.TokenResultListener: not served here.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
