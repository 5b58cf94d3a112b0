/*
 * Feeds a banner carousel in which each page is a list of column entries laid out as a five-column
 * grid. onCreateHolder inflates a page holder. onBindView gives that page's RecyclerView a
 * Home6BannerColumnAdapter, an analytics click listener and a grid layout, then tags the
 * RecyclerView with the page's list so that a rebind with the same list is skipped.
 */
package com.rendazo.sscm.ui.home.v6.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.databinding.LayoutBannerColumnBinding
import com.rendazo.sscm.ui.home.v6.Home6Fragment
import com.rendazo.sscm.util.PageTracker
import com.rendazo.sscm.util.AnalyticsUtils
import com.youth.banner.adapter.BannerAdapter

class Home6ColumnAdapter(list: List<List<ColumnData>>?):
    BannerAdapter<List<ColumnData>, ColumnBannerHolder>(list) {
    override fun onBindView(holder: ColumnBannerHolder?, data: List<ColumnData>?, position: Int, size: Int) {
        val binding = (holder?.binding as LayoutBannerColumnBinding)
        // Same page already bound; keep its existing adapter
        if (binding.recyclerView.adapter != null && binding.recyclerView.tag === data) {
            return
        }
        val adapter = Home6BannerColumnAdapter(data)
        // The lambda's position is the index within this page, so the link is read from this
        // page's list; getOrNull gives a null link when the index is out of range.
        adapter.setOnItemClickListener(ColumnClickListener { _, _, position ->
            AnalyticsUtils.reportBannerClick(
                PageTracker.getPageIdByPageName(Home6Fragment::class.java.name),
                AnalyticsUtils.Event.HomeColumn2Click.value,
                data?.getOrNull(position)?.link,
                position,
                "v6"
            )
        })
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 5)
        binding.recyclerView.hasFixedSize()
        binding.recyclerView.adapter = adapter
        // Recorded last, once the page is fully set up, so the early return above matches on the
        // next bind with the same list.
        binding.recyclerView.tag = data
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ColumnBannerHolder {
        return ColumnBannerHolder(
            LayoutBannerColumnBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }
}
