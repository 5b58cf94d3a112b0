// Stand-in for the China Mobile SSO part of Aliyun number auth (com.cmic.sso.sdk.view.LoginAuthActivity, the
// carrier's one-key login page): not served here. It is never started, since one-key login is not available.
package com.cmic.sso.sdk.view;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
