// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.event.SDKEvents: not served here.
// The app's handlers of the SDK's events (YSFOptions.sdkEvents).
package com.qiyukf.unicorn.api.event;

import java.io.Serializable;

public class SDKEvents implements Serializable {
    public EventProcessFactory eventProcessFactory;
}
