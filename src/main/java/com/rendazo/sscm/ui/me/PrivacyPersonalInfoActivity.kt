/*
 * Shows the personal-information collection list. After setting the title and back action, it
 * loads every entry from PrivacyAssetLoader and hands the entries to the adapter in one pass.
 */
package com.rendazo.sscm.ui.me

import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivityPrivacyInfoListBinding
import com.rendazo.sscm.privacy.PrivacyAssetLoader
import com.rendazo.sscm.ui.adapter.PrivacyPersonalInfoListAdapter

/**
 * 个人信息收集清单页面
 */
class PrivacyPersonalInfoActivity : BaseViewBindingActivity<ActivityPrivacyInfoListBinding>() {

    override fun getViewBinding(): (android.view.LayoutInflater) -> ActivityPrivacyInfoListBinding = ActivityPrivacyInfoListBinding::inflate
    override fun fitsSystemWindows() = true

    override fun init() {
        super.init()
        mBinding.titleView.setBackAction(this)
            .setTitle(getString(R.string.privacy_personal_info_list))

        val adapter = PrivacyPersonalInfoListAdapter()
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = adapter

        // Loaded synchronously inside init. toMutableList makes a new mutable copy because
        // setNewInstance takes a MutableList.
        val items = PrivacyAssetLoader.loadPersonalInfoList(this)
        adapter.setNewInstance(items.toMutableList())
    }
}
