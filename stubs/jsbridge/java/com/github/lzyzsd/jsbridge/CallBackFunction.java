// Stand-in for JsBridge (com.github.lzyzsd:jsbridge) com.github.lzyzsd.jsbridge.CallBackFunction: not served here.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
