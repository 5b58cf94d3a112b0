/*
 * Shows a titled, vertical list of SDK entries that PrivacyAssetLoader reads. The list is loaded
 * once in init and is not refreshed afterwards.
 */
package com.rendazo.sscm.ui.me

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivityPrivacyInfoListBinding
import com.rendazo.sscm.privacy.PrivacyAssetLoader
import com.rendazo.sscm.ui.adapter.PrivacySdkListAdapter

class PrivacySdkListActivity : BaseViewBindingActivity<ActivityPrivacyInfoListBinding>() {
    override fun getViewBinding(): (LayoutInflater) -> ActivityPrivacyInfoListBinding = ActivityPrivacyInfoListBinding::inflate

    override fun fitsSystemWindows(): Boolean = true

    override fun init() {
        super.init()
        mBinding.titleView.setBackAction(this).setTitle(getString(R.string.privacy_setting_sdk))

        val adapter = PrivacySdkListAdapter()
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = adapter
        // toMutableList always builds a new list, so the adapter receives its own mutable copy of
        // the loaded entries.
        adapter.setNewInstance(PrivacyAssetLoader.loadSdkList(this).toMutableList())
    }
}
