/*
 * Shows the about screen with the app version and rows that open web pages, check for updates or
 * open the store listing. init wires each row to this activity, and onViewClick dispatches on the
 * clicked view's id. Outside production, long presses on two hidden triggers are enabled. One
 * opens TestModeActivity and the other opens a dialog that edits the web_url value held in the
 * default MMKV store.
 */
package com.rendazo.sscm.ui.me

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.binding.ActivityAboutBinding
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.blankj.utilcode.util.AppUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.openWebPage
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.util.AppUpdateHelper
import com.tencent.mmkv.MMKV
import app.ext.ErrorReporter
import listeners.ViewClickListener

class AboutActivity : BaseViewBindingActivity<ActivityAboutBinding>(), ViewClickListener {

    override fun fitsSystemWindows(): Boolean = true

    override fun getViewBinding(): (LayoutInflater) -> ActivityAboutBinding =
        ActivityAboutBinding::inflate

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun init() {
        super.init()
        mBinding.titleView.setBackAction(this).setTitle(getString(R.string.titleBar_about))
        // Prefixes the version name, e.g. "1.2.0" is shown as "v1.2.0".
        mBinding.tvVersion.text = "v${AppUtils.getAppVersionName()}"
        mBinding.checkUpdate.setOnClickListener(this)
        mBinding.tvServicePhone.setOnClickListener(this)
        mBinding.tvProtocol.setOnClickListener(this)
        mBinding.tvPolicy.setOnClickListener(this)
        mBinding.tvAuthDesc.setOnClickListener(this)
        mBinding.tvMarket.setOnClickListener(this)

        // 启动测试模式
        enableTestMode()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_auth_desc -> {
                openWebPage(this, "#/ipRight")
            }
            // Matched against the binding's view id rather than an R.id constant; v.id is compared
            // the same way for every branch.
            mBinding.checkUpdate.id -> {
                AppUpdateHelper.checkUpdate(this, true)
            }
            R.id.tv_protocol -> {
                openWebPage(this, "static/page/SSCM/useragreement.html", true, getString(R.string.user_agreement), false)
            }
            R.id.tv_policy -> {
                openWebPage(this, "static/page/SSCM/privacypolicy.html", true, getString(R.string.private_policy), false)
            }
            R.id.tv_market -> {
                goToMarket()
            }
            R.id.tv_service_phone -> {
                openWebPage(this, "#/about")
            }
        }
    }

    private fun enableTestMode() {
        // 测试环境才启动
        if (AppInfoUtils.isNotProduction.not()) return

        mBinding.testModeTrigger.setOnLongClickListener { _ ->
            startActivity(Intent(this, TestModeActivity::class.java))
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            true
        }

        mBinding.webUrlTrigger.setOnLongClickListener { _ ->
            showWebUrlDialog()
            true
        }
    }

    private fun showWebUrlDialog() {
        val editText = EditText(this)
        val url = MMKV.defaultMMKV().decodeString("web_url", "http://")
        editText.setText(url)
        // The left button clears web_url and the right button saves the edited text; the returned
        // dialog may be null, in which case nothing is shown.
        DialogHelper.showViewConfirmDialog(
            this,
            editText,
            "恢复测试环境",
            "确认",
            DialogListener(editText)
        )?.let {
            it.show()
        }
    }

    private fun goToMarket() {
        // A market: URI asks an installed store app to show this package; if no activity can
        // handle it, startActivity throws and the failure is reported instead of crashing the
        // screen.
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("goToMarket failed", e))
        }
    }

    /**
     * A nested, non-inner class, so it holds the EditText but no reference to the activity.
     */
    private class DialogListener(val editText: EditText) : DialogHelper.ConfirmDialogListener {
        override fun onLeftClicked(dialog: Dialog) {
            try {
                // Clears the stored web_url before closing.
                MMKV.defaultMMKV().putString("web_url", null)
                dialog.dismiss()
            } catch (e: Throwable) {
            }
        }

        override fun onRightClicked(dialog: Dialog) {
            try {
                // Saves whatever text is in the editor, unchanged.
                MMKV.defaultMMKV().putString("web_url", editText.text.toString())
                dialog.dismiss()
            } catch (e: Throwable) {
            }
        }
    }

}
