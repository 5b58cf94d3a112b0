// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk-plus) com.tencent.imsdk.v2.V2TIMCompleteCallback: not served here.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
