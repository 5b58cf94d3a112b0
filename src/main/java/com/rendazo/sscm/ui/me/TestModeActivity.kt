/*
 * Test screen with four entries, each wired in bindClickListeners and routed by view id in
 * onViewClick. They show a dialog of server and build values, write the device's IP lists to a log
 * file, run environment checks and open their log, or turn a typed route into a link event. Both
 * log viewers start WebActivity with a file Uri, a title and showTitle passed as the string
 * "true". The typed route is saved under "route_url" in the default MMKV instance and becomes the
 * next route dialog's starting text.
 */
package com.rendazo.sscm.ui.me

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.NetUtils
import com.rendazo.android.monitor.MonitorManager
import com.rendazo.android.monitor.MonitorToggle
import com.rendazo.android.monitor.RootCheckUtils
import com.rendazo.android.monitor.XposedCheckUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivityTestModeBinding
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.web.WebActivity
import com.tencent.mmkv.MMKV
import listeners.ViewClickListener
import storage.FileHelper
import app.ext.postLinkEvent
import app.common.ui.JsonHelper
import java.io.File

class TestModeActivity : BaseViewBindingActivity<ActivityTestModeBinding>(), ViewClickListener {

    override fun getViewBinding(): (LayoutInflater) -> ActivityTestModeBinding =
        ActivityTestModeBinding::inflate

    override fun fitsSystemWindows(): Boolean = true

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mBinding.titleView.setTitle("工程模式")
        bindClickListeners()
    }

    private fun bindClickListeners() {
        mBinding.titleView.setBackAction(this)
        mBinding.flowFirst.setOnClickListener(this)
        mBinding.flowThird.setOnClickListener(this)
        mBinding.flowSecond.setOnClickListener(this)
        mBinding.flowFourth.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.flowFirst.id -> showAppInfoDialog()
            mBinding.flowThird.id -> showIpInfo()
            mBinding.flowSecond.id -> showEnvInfo()
            mBinding.flowFourth.id -> showRouteDialog()
        }
    }

    private fun showEnvInfo() {
        // The security log opens only when both nested checks call back. Posting to the root view
        // runs startActivity on the main thread. The MonitorManager calls below sit outside the
        // callbacks, so they run whether or not the callbacks fire.
        XposedCheckUtils.checkXposed {
            RootCheckUtils.checkRootWriteFile {
                mBinding.root.post {
                    openSecurityInfo(this@TestModeActivity)
                }
            }
        }

        MonitorManager.collectEnv()
        MonitorManager.collectDevice()
        MonitorToggle.INSTANCE.isEnabled()
    }

    private fun showIpInfo() {
        val ipv4List = NetUtils.getIpV4List()
        val ipv6List = NetUtils.getIpV6List()

        val logFile = "${BaseApplication.getAppContext().getExternalFilesDir(null)?.absolutePath}${File.separator}net_ip.log"
        // The file is created under the app's external files directory if it does not already
        // exist, before FileHelper writes the text.
        FileUtils.createOrExistsFile(logFile)

        // Each list is serialized to JSON, giving two lines: one starting with "ipv4: " and one
        // starting with "ipv6: ".
        val content = "ipv4: ${JsonHelper.toJsonSafely(ipv4List)}\nipv6: ${JsonHelper.toJsonSafely(ipv6List)}"

        FileHelper.writeFile(logFile, content)

        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", Uri.fromFile(File(logFile)).toString())
        intent.putExtra("title", "ip 信息")
        intent.putExtra("showTitle", "true")
        startActivity(intent)
    }

    private fun showAppInfoDialog() {
        // The text combines the current HttpUtils.webUrl with fixed build values, with a blank
        // line between entries.
        val info = "web_url：${HttpUtils.webUrl}\n" +
                "\napp_url：https://appv2.example/" +
                "\n\nbuild_type：release" +
                "\n\nversion：6.0.2" +
                "\n\niteration_num：2687"

        val confirmText = getString(R.string.confirmed)
        DialogFactory.showTitleButtonDialog(this,
            info,
            confirmText,
            object : DialogFactory.ButtonClickListener {
                override fun onButtonClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

            }).apply {
            // Outside taps and Back are both disabled, so only the confirm button closes this
            // dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }.show()
    }

    private fun showRouteDialog() {
        val v = EditText(this)
        v.setText(MMKV.defaultMMKV().decodeString("route_url", ""))
        val confirmText = "确认"
        DialogFactory.showViewButtonDialog(this,
            v,
            confirmText,
            object : DialogFactory.ButtonClickListener {
                override fun onButtonClicked(dialog: Dialog) {
                    // split treats "?" literally. For example, "page/a?x" gives url "page/a",
                    // params "{x}" and id "x". With no "?" there is one part and only url is set.
                    // With several "?", only the first two parts are used.
                    val array = v.text.split("?")
                    // The whole text, query part included, is saved, so the next dialog opens with
                    // exactly what was typed.
                    MMKV.defaultMMKV().putString("route_url", v.text.toString())

                    val json = "{type:5,url:'" + array[0] + "'}"
                    // The parsed result is nullable. When parsing yields null, the params and id
                    // steps are skipped and no event is posted.
                    val linkData = JsonHelper.parseObjectSafely(json, LinkData::class.java)
                    if (array.size > 1) {
                        linkData?.apply {
                            params = "{${array[1]}}"
                        }
                        linkData?.apply {
                            id = array[1]
                        }
                    }
                    if (linkData != null) {
                        postLinkEvent(linkData)
                    }
                }

            }).show()
    }

    companion object {
        /**
         * Opens the root-check log at RootCheckUtils.logFilePath in WebActivity with a title, the
         * same way showIpInfo opens its log. It is reached from the check callbacks through the
         * root view's post.
         */
        private fun openSecurityInfo(targetActivity: TestModeActivity) {
            val intent = Intent(targetActivity, WebActivity::class.java)
            intent.putExtra("url", Uri.fromFile(File(RootCheckUtils.logFilePath)).toString())
            intent.putExtra("title", "安全环境信息")
            intent.putExtra("showTitle", "true")
            targetActivity.startActivity(intent)
        }
    }
}
