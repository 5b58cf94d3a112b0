/*
 * Declares an abstract activity that extends CommonBaseActivity and adds no members of its own.
 */
package com.rendazo.sscm.ui

import com.rendazo.android.common.base.CommonBaseActivity

abstract class BaseActivity : CommonBaseActivity() {
}
