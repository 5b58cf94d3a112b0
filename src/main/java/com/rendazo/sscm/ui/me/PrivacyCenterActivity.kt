/*
 * Shows the privacy center as a list of five rows and routes each tap by the row's type code. Two
 * rows open web pages, two open list screens, and the last asks for confirmation before revoking
 * consent. buildSettingList supplies the rows that init hands to the adapter, and the click
 * handler switches on the same codes, so the two must stay in step. Confirming the revocation logs
 * out, clears the privacy records and restarts the app at the splash screen in a fresh task.
 */
package com.rendazo.sscm.ui.me

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivityPrivacyCenterBinding
import app.binding.TitleTextBinding
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.logout
import com.rendazo.sscm.openWebPage
import com.rendazo.sscm.privacy.PrivacyManager
import com.rendazo.sscm.ui.adapter.SettingListAdapter
import com.rendazo.sscm.ui.splash.SplashActivity
import listeners.ClickFilter
import listeners.ViewClickListener

/**
 * 隐私中心主页面
 */
class PrivacyCenterActivity: BaseViewBindingActivity<ActivityPrivacyCenterBinding>(),ViewClickListener {

    override fun getViewBinding(): (android.view.LayoutInflater) -> ActivityPrivacyCenterBinding = ActivityPrivacyCenterBinding::inflate
    override fun fitsSystemWindows() = true

    /**
     * Assigned in init before any click can arrive, so it is only read after init has run.
     */
    private lateinit var mAdapter: SettingListAdapter

    override fun init() {
        super.init()
        mBinding.titleView.setBackAction(this)
            .setTitle(getString(R.string.privacy_center_title))

        mAdapter = SettingListAdapter(R.layout.item_setting)
        mAdapter.setNewInstance(buildSettingList())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        // Types outside the when branches (16 to 20) are ignored, so a new row also needs a
        // matching branch here.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickFilter.isFiltered("PrivacyCenter$position")) return@setOnItemClickListener
            val item = adapter.getItem(position) as SettingListAdapter.SettingItem
            when (item.type) {
                16 -> {
                    openWebPage(
                        "static/page/SSCM/privacypolicy.html",
                        true,
                        title = getString(R.string.private_policy),
                        false
                    )
                }
                17 -> {
                    openWebPage(
                        "static/page/SSCM/useragreement.html",
                        true,
                        title = getString(R.string.user_agreement),
                        false
                    )
                }
                18 -> {
                    startActivity(Intent(this, PrivacyPersonalInfoActivity::class.java))
                }
                19 -> {
                    startActivity(Intent(this, PrivacySdkListActivity::class.java))
                }
                20 -> {
                    showRevokeDialog()
                }
            }
        }
    }

    /**
     * The order of adds here is the display order; the type codes, not the positions, decide what
     * a tap does.
     */
    private fun buildSettingList(): MutableList<SettingListAdapter.SettingItem> {
        val list = mutableListOf<SettingListAdapter.SettingItem>()

        // 隐私政策
        list.add(SettingListAdapter.SettingItem(
            16,
            getString(R.string.private_policy),
        ))

        // 用户协议
        list.add(SettingListAdapter.SettingItem(
            17,
            getString(R.string.user_agreement),
        ))

        // 个人信息收集清单
        list.add(SettingListAdapter.SettingItem(
            18,
            getString(R.string.privacy_personal_info_list),
        ))

        // 第三方SDK信息
        list.add(SettingListAdapter.SettingItem(
            19,
            getString(R.string.privacy_sdk_list),
        ))

        // 撤销同意
        list.add(SettingListAdapter.SettingItem(
            20,
            getString(R.string.privacy_revoke_consent),
        ))

        return list
    }

    private fun showRevokeDialog() {
        // Kept because inside the anonymous listener below, this refers to the listener, not the
        // activity.
        val activity = this
        val content = TitleTextBinding.inflate(layoutInflater)
        content.tvTitle.text = getString(R.string.privacy_revoke_dialog_text)
        val dialog = DialogHelper.showViewConfirmDialog(
            this,
            content.root,
            getString(R.string.cancel),
            getString(R.string.confirmed),
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                // The dialog is dismissed before revoking because the activity finishes right
                // after.
                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    activity.revokeAndRestart()
                }
            }
        )
        // Without this, a back press or an outside tap could close the dialog, so only the two
        // buttons end it.
        dialog.setCancelable(false)
        dialog.show()
    }

    /** 撤销所有授权并返回开屏页 */
    private fun revokeAndRestart() {
        // 1. 清除所有登录信息
        try {
            // A thrown error is swallowed so that the privacy cleanup and the restart still run.
            logout()
        } catch (e: Throwable) {
            // ignore
        }

        // 2. 清除所有隐私授权记录
        PrivacyManager.revokeWithCleanup()

        // 3. 返回开屏页
        val intent = Intent(this, SplashActivity::class.java).apply {
            // Together these flags wipe the existing task, so splash becomes its root and back
            // cannot return to any earlier screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("", "")
        }
        startActivity(intent)
        finish()
    }

    override fun onViewClick(v: View) {
    }
}
