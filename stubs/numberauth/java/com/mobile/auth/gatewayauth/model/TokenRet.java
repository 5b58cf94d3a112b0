// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, shipped as AAR files) com.mobile.auth.gatewayauth.model.TokenRet: not served here.
// The JSON result handed to TokenResultListener.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String vendorName;
    private String code;
    private String msg;
    private String requestId;
    private String token;

    public String getVendorName() { return vendorName; }
    public void setVendorName(String vendorName) { this.vendorName = vendorName; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
