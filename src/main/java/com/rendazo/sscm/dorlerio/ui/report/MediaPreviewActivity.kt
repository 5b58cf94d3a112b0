/*
 * Shows a swipeable preview of MediaData items from the intent, opened at a chosen index. initData
 * reads the "data" list and "position", loads the banner and jumps to that index. initView, run
 * from init, wires the back button, the adapter and a page callback. The adapter's shownPosition
 * is set from both places and marks the item on screen. onDestroy releases the adapter's player
 * manager.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.dorlerio.data.MediaData
import com.rendazo.sscm.dorlerio.ui.report.adapter.MultipleMediaAdapter
import app.obmeno.binding.MediaPreviewBinding
import listeners.ViewClickListener

class MediaPreviewActivity : BaseViewBindingActivity<MediaPreviewBinding>() {

    var data: List<MediaData>? = mutableListOf()
    var position: Int = 0

    private val bannerAdapter by lazy {
        MultipleMediaAdapter()
    }

    override fun getViewBinding(): (LayoutInflater) -> MediaPreviewBinding {
        return MediaPreviewBinding::inflate
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
    }

    override fun initData() {
        super.initData()
        data = intent.getParcelableArrayListExtra<MediaData>("data")?.toList()
        position = intent.getIntExtra("position", 0)
        bannerAdapter.shownPosition = position
        if (data.isNullOrEmpty()) {
            finish()
        }
        bannerAdapter.setDatas(data)
        // position is not range-checked here; it defaults to 0, the first item.
        // Jumps without a scroll: a smooth scroll before the pager's first layout ends at page 0.
        mBinding.banner.setCurrentItem(position, false)
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })
        mBinding.banner.setAdapter(bannerAdapter)
        // Keeps up to five pages on each side of the current one bound, so nearby media views are
        // not recreated while swiping.
        mBinding.banner.viewPager2.offscreenPageLimit = 5
        // The page shown is bound again (after the pager's scroll) so that its video takes the player.
        mBinding.banner.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The banner's pager position is mapped to a data index, and reselecting the item
                // already marked as shown returns early, so that item is not bound again.
                val shown = bannerAdapter.getRealPosition(position)
                if (shown == bannerAdapter.shownPosition) return
                bannerAdapter.shownPosition = shown
                // Posting defers the notify until the pager has left its scroll or layout pass,
                // and the data index goes in as the payload.
                mBinding.banner.post { bannerAdapter.notifyItemChanged(position, shown) }
            }
        })
    }

    override fun onDestroy() {
        bannerAdapter.playerManager?.release()
        bannerAdapter.playerManager?.setOnStateChangedListener(null)
        bannerAdapter.viewHolder
        super.onDestroy()
    }
}
