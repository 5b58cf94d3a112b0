// Stand-in for AMap search SDK (com.amap.api:search) com.amap.api.services.core.AMapException: a search's error. As
// in the SDK, its code follows from its message; the stand-in has the outcomes 1000 success, 1806 the search server
// can't be reached, 1901 a bad query.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final String AMAP_CLIENT_NETWORK_EXCEPTION = "http或socket连接失败 - ConnectionException";
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public AMapException() {
        this(AMAP_CLIENT_INVALID_PARAMETER);
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getErrorCode() {
        return AMAP_CLIENT_INVALID_PARAMETER.equals(getMessage()) ? CODE_AMAP_CLIENT_INVALID_PARAMETER : CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
    }
}
