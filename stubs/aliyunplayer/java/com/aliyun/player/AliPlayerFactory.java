// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.AliPlayerFactory: not served here.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new LocalPlayer();
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new LocalPlayer();
    }
}
