package push;

import android.content.Context;

/**
 * A vendor push channel's setup for the IM offline push (OEMPushSetting).
 */
public interface PushSetting {
    void init(Context context);
}
