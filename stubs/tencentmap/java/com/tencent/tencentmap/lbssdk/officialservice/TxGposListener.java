// Stand-in for Tencent's RTK positioning SDK (com.tencent.tencentmap.lbssdk.officialservice), not in the served map SDK.
// The listener RTK results would go to; the code calls none of its members.
package com.tencent.tencentmap.lbssdk.officialservice;

public interface TxGposListener {
}
