/*
 * Shows the image and video upload form for one Page and stops the user from leaving while any
 * media item is still uploading. start and initData carry an id and the Page through the intent,
 * and a valid pair fills the title, the header tip and a CollectPageFragment. Save, the title
 * bar's back action and the back key all reach onBackPressed, which asks isUploadFinished.
 * Leaving, whether directly or through the exit dialog, first calls notifyShopHomeIfDirty.
 */
package com.rendazo.sscm.shop.ui.collect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Page
import com.rendazo.sscm.shop.data.SubmitStatus
import app.shop.binding.MediaUploadBinding as ShopCollectUploadMediaActivityBinding
import com.rendazo.sscm.shop.ui.collect.dialog.PromptDialog
import listeners.ViewClickListener
import analytics.EventTracker

/**
 * 专门用来上传图片或视频的页面
 */
class UploadMediaActivity : BaseViewBindingActivity<ShopCollectUploadMediaActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: Long, page: Page) {
            val intent = Intent(context, UploadMediaActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_DATA, page)

            context.startActivity(intent)
        }

        const val EXTRA_ID = "id"
        const val EXTRA_DATA = "data"
    }

    private var pageId: Long = 1218
    private var page: Page? = null

    override fun getViewBinding(): (LayoutInflater) -> ShopCollectUploadMediaActivityBinding =
        ShopCollectUploadMediaActivityBinding::inflate

    override fun initData() {
        super.initData()

        mBinding.titleView.setBackAction(this)

        // A missing id reads as 0, so no id, a zero id or no Page closes the screen before
        // anything is shown.
        val id = intent.getLongExtra(EXTRA_ID, 0)
        val pageData = intent.getParcelableExtra<Page>(EXTRA_DATA)

        if (id != 0L && pageData != null) {
            pageId = id
            page = pageData
            bindPage(pageData)
            showPageFragment(id, pageData)
        } else {
            finish()
        }
    }

    private fun showPageFragment(id: Long, page: Page) {
        val fragment = CollectPageFragment.newInstance(id, page)
        // replace, not add, so the container holds only the fragment for this page.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_layout, fragment).commit()
    }

    private fun bindPage(page: Page) {
        mBinding.titleView.setTitle(page.name)
        mBinding.tipTv.text = page.selfHeaderText

        mBinding.saveBtn.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Save goes through onBackPressed, so the same upload check and dirty notification
                // apply.
                onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        if (isUploadFinished()) {
            notifyShopHomeIfDirty()
            super.onBackPressed()
        }else{
            showExitDialog()
        }
    }
    /**
     * 检查是否已没有正在上传的图片或视频
     */
    private fun isUploadFinished(): Boolean {
        // A null page or a null list counts as finished. Example: one VIDEO item in selfRespList2
        // with selfSubmitStatus UPLOADING returns false, so back opens the exit dialog instead of
        // closing.
        page?.childList?.forEach { section ->
            section.childList?.forEach { item ->
                if (item.dictType == Item.DictType.IMAGE.value || item.dictType == Item.DictType.VIDEO.value) {
                    if (item.selfSubmitStatus == SubmitStatus.UPLOADING){
                        return false
                    }
                }
            }
            section.selfRespList2?.forEach { item ->
                if (item.dictType == Item.DictType.IMAGE.value || item.dictType == Item.DictType.VIDEO.value) {
                    if (item.selfSubmitStatus == SubmitStatus.UPLOADING){
                        return false
                    }
                }
            }
        }

        return true
    }

    private fun showExitDialog() {
        val config = PromptDialog.Config(
            title = "提示",
            message = "你还有图片/视频没有上传完，现在离开会导致上传失败，要继续退出吗？",
            positiveText = "再等等",
            negativeText = "退出"
        )

        val listener = object : PromptDialog.ButtonListener {
            override fun onPositiveClick() {

            }

            // Choosing '退出' leaves despite unfinished uploads, but still sends the dirty
            // notification first, like a normal back.
            override fun onNegativeClick() {
                notifyShopHomeIfDirty()
                finish()
            }
        }

        val dialog = PromptDialog.newInstance(config)
        dialog.listener = listener

        dialog.show(supportFragmentManager, "PromptDialog")
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPage(page?.selfPageId)
    }

    /**
     * 页面有修改时通知店铺首页刷新
     */
    private fun notifyShopHomeIfDirty() {
        UploadTextInfoActivity.updateShopHomeDataIfNeeded(page)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops what the base class and fragment manager saved, so nothing is
        // restored from this bundle on recreation.
        outState.clear()
    }
}
