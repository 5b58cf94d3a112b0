// Stand-in for Huawei ScanKit (com.huawei.hms:scanplus) com.huawei.hms.hmsscankit.RemoteView: not served here.
// The scan view: a frame holding the preview TextureView (id scan_texture_view when the app declares it).
// There is no camera or decoder here, so no preview is shown and nothing is scanned.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private boolean scanning;

    RemoteView(Context context) {
        super(context);
        TextureView preview = new TextureView(context);
        int id = context.getResources().getIdentifier("scan_texture_view", "id", context.getPackageName());
        if (id != 0) {
            preview.setId(id);
        }
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        scanning = false;
    }

    public void pauseContinuouslyScan() {
        scanning = false;
    }

    public void resumeContinuouslyScan() {
        scanning = true;
    }

    public static class Builder {
        private Activity context;
        private int format;
        private boolean returnBitmap;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public Builder enableReturnBitmap() {
            this.returnBitmap = true;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
