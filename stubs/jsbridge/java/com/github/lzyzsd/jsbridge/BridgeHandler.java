// Stand-in for JsBridge (com.github.lzyzsd:jsbridge) com.github.lzyzsd.jsbridge.BridgeHandler: not served here.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
