// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.YSFOptions: not served here. The SDK's settings and hooks.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.event.SDKEvents;

import java.io.Serializable;

public class YSFOptions implements Serializable {
    public OnMessageItemClickListener onMessageItemClickListener;
    public QuickEntryListener quickEntryListener;
    public SDKEvents sdkEvents;
    public InputPanelOptions inputPanelOptions;
}
