/*
 * Settings screen: a vertical list of setting rows from MeViewModel, where each row's type code
 * picks the screen or system page it opens, plus a logout button. Logout goes through a confirm
 * dialog and then viewModel.loginOut(). The loginOutResult observer registered in initData reports
 * the outcome. On every onResume, refreshNotifyStatus updates the notification row's item object
 * in settingItems and notifies the adapter by its index. That depends on settingAdapter, which is
 * lateinit, having been set up in initData first.
 */
package com.rendazo.sscm.ui.me

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivitySettingBinding
import app.binding.TitleTextBinding
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.logout
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.push.NotifyManager
import com.rendazo.sscm.ui.adapter.SettingListAdapter
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.web.WebActivity
import listeners.ClickFilter
import listeners.ViewClickListener
import app.common.ui.DrawableHelper
import app.common.ui.PermissionHelper

class SettingActivity : BaseViewBindingActivity<ActivitySettingBinding>(), ViewClickListener {

    override fun getViewBinding(): (LayoutInflater) -> ActivitySettingBinding = ActivitySettingBinding::inflate
    override fun fitsSystemWindows(): Boolean = true
    override fun getLayoutId(): Int = R.layout.activity_setting_layout

    private lateinit var viewModel: MeViewModel
    /**
     * These item objects are the ones passed to the adapter. Index positions here are used
     * directly as adapter positions in refreshNotifyStatus.
     */
    private val settingItems = mutableListOf<SettingListAdapter.SettingItem>()
    private lateinit var settingAdapter: SettingListAdapter

    override fun init() {
        super.init()
        mBinding.titleBar.setBackAction(this).setTitle(getString(R.string.text_setting))
        // The same 10dp radius is passed for all four corners, so the logout button gets an evenly
        // rounded white background.
        val radius = DimenUtils.dpToPx(10f)
        val bg = DrawableHelper.roundedRectDrawable(
            this, com.qiyukf.unicorn.R.color.white, radius, radius, radius, radius
        )
        mBinding.actionButton.background = bg
        mBinding.actionButton.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()

        viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        // dismissLoading here pairs with the showLoading call made when the user confirms logout.
        // Code 0 is the only result treated as success; any other code shows the server's message
        // and leaves the user on this screen.
        viewModel.loginOutResult.observeSafely(this) {
            dismissLoading()
            if (it.code == 0) {
                logout()
                ToastUtils2.showSuccess(getString(R.string.login_logout_success))
                // Start the login screen in a fresh task
                val intent = Intent(this, LoginActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
                // pressing Back on the login screen cannot return to settings after logout.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("", "")
                startActivity(intent)
            } else {
                ToastUtils2.showError(it.msg)
            }
        }

        settingAdapter = SettingListAdapter(R.layout.include_switch)
        settingItems.addAll(viewModel.getSettingItems())
        settingAdapter.setNewInstance(settingItems)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.listView.layoutManager = layoutManager
        mBinding.listView.adapter = settingAdapter
        settingAdapter.setOnItemClickListener { adapter, view, position ->
            if (!ClickFilter.isFiltered("SettingItem$position")) {
                val item = adapter.getItem(position) as SettingListAdapter.SettingItem
                // Type codes map as follows: 0 opens account and security, 1 opens about, 2 opens
                // the feedback page at HttpUtils.webUrl plus "#/feedback", 3 opens the system app
                // settings, and 4 opens the privacy center. Any other type does nothing.
                when (item.type) {
                    0 -> startActivity(Intent(this, AccountAndSecurityActivity::class.java))
                    1 -> {
                        val intent = Intent(this, AboutActivity::class.java)
                        intent.putExtra("", "")
                        startActivity(intent)
                    }
                    2 -> {
                        val intent = Intent(this, WebActivity::class.java)
                        intent.putExtra("url", HttpUtils.webUrl + "#/feedback")
                        startActivity(intent)
                    }
                    // Type 3 is also the row whose icon refreshNotifyStatus sets from the
                    // notification permission. After the user returns from system settings,
                    // onResume shows the new state.
                    3 -> PermissionHelper.openAppSettings()
                    4 -> startActivity(Intent(this, PrivacyCenterActivity::class.java))
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        refreshNotifyStatus()
    }
    private fun refreshNotifyStatus() {
        // Only type 3 items are changed. Each one gets iconActive from NotifyManager and triggers
        // a single-row refresh, rather than rebinding the whole list.
        settingItems.forEachIndexed { index, item ->
            if (item.type == 3) {
                item.iconActive = NotifyManager.isNotifyEnabled(this)
                settingAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onViewClick(v: View) {
        // actionButton is the only view that init wires to this listener.
        when (v.id) {
            mBinding.actionButton.id -> showDialogLoginOut()
        }
    }

    fun showDialogLoginOut() {
        val bViewTitle = TitleTextBinding.inflate(layoutInflater)
        bViewTitle.tvTitle.text = getString(R.string.text_logout_prompt)
        val v = bViewTitle.root
        val cancelText = getString(R.string.cancel)
        val confirmText = getString(R.string.confirmed)
        // The left button only closes the dialog. The right button closes it, shows the loading
        // text and starts loginOut, whose result arrives in the loginOutResult observer set up in
        // initData.
        DialogFactory.showViewConfirmDialog(this, v, cancelText, confirmText,
            object : DialogFactory.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    showLoading(R.string.loading_logouting)
                    viewModel.loginOut()
                }
            }).apply {
            // Taps outside the dialog do not close it, so an accidental touch cannot dismiss the
            // logout prompt.
            setCanceledOnTouchOutside(false)
        }.show()
    }
}
