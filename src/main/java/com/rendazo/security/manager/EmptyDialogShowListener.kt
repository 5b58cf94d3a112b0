/*
 * Implements the captcha client's dialog-show listener with every hook empty, so the dialog shows
 * and changes focus without added work.
 */
package com.rendazo.security.manager

import android.app.Dialog
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client

class EmptyDialogShowListener : AlicomCaptcha4Client.OnDialogShowListener {
    override fun actionBeforeDialogShow(dialog: Dialog) {}

    override fun actionAfterDialogShow(dialog: Dialog) {}

    /**
     * Focus gains and losses are both ignored; no state is kept between calls.
     */
    override fun onDialogFocusChanged(dialog: Dialog, hasFocus: Boolean) {}
}
