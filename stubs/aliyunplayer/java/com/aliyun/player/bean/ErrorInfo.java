// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.bean.ErrorInfo: not served here.
package com.aliyun.player.bean;

/**
 * Codes are ints here; the SDK's getCode returns an ErrorCode enum.
 */
public class ErrorInfo {
    public static final int NO_SOURCE = 0x20030001;

    private final int code;
    private final String msg;
    private String extra;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", msg=" + msg + "}";
    }
}
