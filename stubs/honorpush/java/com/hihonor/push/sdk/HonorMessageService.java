// Stand-in for Honor push (com.hihonor.push.sdk) HonorMessageService: not served here.
// The service the Honor push service would bind to; none does here, so nothing reaches it.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(HonorMessage message) {
    }

    public void onNewToken(String token) {
    }
}
