// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.uikit.common.media.picker.activity.PickerAlbumPreviewActivity (the chat's album picker page): not served here.
// Never opened here, since the chat page of the stand-in has no input panel.
package com.qiyukf.uikit.common.media.picker.activity;

import android.app.Activity;

public class PickerAlbumPreviewActivity extends Activity {
}
