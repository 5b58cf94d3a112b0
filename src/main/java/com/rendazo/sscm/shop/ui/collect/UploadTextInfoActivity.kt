/*
 * Shows the text and info form for one Page inside a CollectPageFragment, and tells the shop home
 * screen to refresh when that page was changed. start and initData pass an id and the Page through
 * the intent the same way the media upload screen does, and a zero id or a missing Page closes the
 * screen. Unlike that screen, leaving never waits for uploads: every back press first calls
 * updateShopHomeDataIfNeeded, which UploadMediaActivity also uses.
 */
package com.rendazo.sscm.shop.ui.collect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ext.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Page
import app.shop.binding.UploadInfoBinding as ShopCollectUploadInfoActivityBinding
import listeners.ViewClickListener
import analytics.EventTracker

/**
 *  专门用来上传图文信息的页面
 */
class UploadTextInfoActivity : BaseViewBindingActivity<ShopCollectUploadInfoActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: Long, page: Page) {
            val intent = Intent(context, UploadTextInfoActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_DATA, page)
            context.startActivity(intent)
        }

        /**
         * Posts the shop home update event on the 'upload_shop_home_update' channel only when the
         * page is non-null and selfIsDirty is true; a null or clean page is only logged.
         */
        fun updateShopHomeDataIfNeeded(page: Page?) {
            LogUtils.log("updateShopHomeDataIfNeeded: IsDirty = ${page?.selfIsDirty}")
            if (page != null && page.selfIsDirty) {
                LiveEventBus.get<UploadShopHomeActivity.Companion.UpdateEvent>("upload_shop_home_update")
                    .post(UploadShopHomeActivity.updateEvent)
            }
        }

        const val EXTRA_ID = "id"
        const val EXTRA_DATA = "data"
    }

    private var page: Page? = null

    override fun getViewBinding(): (LayoutInflater) -> ShopCollectUploadInfoActivityBinding =
        ShopCollectUploadInfoActivityBinding::inflate

    override fun initData() {
        super.initData()

        val id = intent.getLongExtra(EXTRA_ID, 0)
        val pageData = intent.getParcelableExtra<Page>(EXTRA_DATA)
        if (id != 0L && pageData != null) {
            page = pageData
            bindPage(pageData)
            showPageFragment(id, pageData)
        } else {
            finish()
        }
    }

    private fun showPageFragment(id: Long, page: Page) {
        // Unlike the media screen, this passes a third argument: 10 dp converted to pixels for the
        // current display.
        val fragment = CollectPageFragment.newInstance(id, page, 10.dpToPx())
        supportFragmentManager.beginTransaction().replace(R.id.fragment_layout, fragment).commit()
    }

    private fun bindPage(page: Page) {
        mBinding.titleView.setTitle(page.name)
        mBinding.titleView.setBackAction(this)

        // Tapping the action area leaves through onBackPressed, so the refresh check runs there
        // too.
        mBinding.actionLayout.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        updateShopHomeDataIfNeeded(page)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPage(page?.selfPageId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // As on the media screen, clearing after super leaves nothing in the bundle to restore.
        outState.clear()
    }
}
