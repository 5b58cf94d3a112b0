// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, shipped as AAR files) com.mobile.auth.gatewayauth.AuthUIControlClickListener: not served here.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
