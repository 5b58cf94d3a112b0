/*
 * Shows a paged list of location asset entries, each with a title, an optional icon and child
 * report rows that show only two rows until the user expands them. convert fills each entry's own
 * views, resets the expand state held in the expand_root view's tag and calls populateReportViews.
 * populateReportViews clears report_container and inflates one of two row layouts per child,
 * chosen by stdQuestionId. Every row listener uploads a click event through ClickEventManager,
 * then posts a link, shows a toast or calls downloadListener. ExpandToggleClick flips the tag and
 * rebuilds the rows, so that tag is the only record of whether an entry is expanded.
 */
package com.rendazo.sscm.ui.adapter.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.MeV2LocationAssetsReportItemBinding as DetailInfoBinding
import app.binding.MeV2LocationAssetsAroundItemBinding as ItemInfoBinding
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.data.NameValueData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MeLocationAssetsModuleItemChildData
import com.rendazo.sscm.data.MeLocationAssetsModuleItemData
import com.rendazo.sscm.manager.event.ClickEventManager
import app.common.ui.JsonHelper
import imageloader.ImageLoader
import listeners.ViewClickListener

/**
 * Each entry uses the me_v2_location_assets_item layout, and its child rows are plain views added
 * to report_container by populateReportViews. LoadMoreModule adds the base library's load-more
 * support to the adapter.
 */
class MeV2LocationAssetsAdapter : BaseQuickAdapter<MeLocationAssetsModuleItemData, BaseViewHolder>(R.layout.me_v2_location_assets_item), LoadMoreModule {

    /**
     * The lazy delegate reads context only when populateReportViews first inflates a row, not when
     * the adapter is built; after that the same inflater is reused for every row.
     */
    private val layoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Set from outside the adapter; while it is null, a download tap still uploads its click event
     * but does nothing else.
     */
    var downloadListener: ((MeLocationAssetsModuleItemChildData) -> Unit)? = null

    /**
     * Set on the whole root of an around-report row, so tapping anywhere outside its own buttons
     * opens reportLink.
     */
    class ReportLinkClick(private val data: MeLocationAssetsModuleItemChildData) : ViewClickListener {
        override fun onViewClick(v: View) {
            ClickEventManager.upload("10593", data.reportId?.toString(), "5930500", "5930504")
            data.reportLink?.postLinkEvent()
        }
    }

    class AroundEvaluateClick(private val data: MeLocationAssetsModuleItemChildData) : ViewClickListener {
        override fun onViewClick(v: View) {
            ClickEventManager.upload("10593", data.reportId?.toString(), "5930500", "5930509")
            data.evaluate?.postLinkEvent()
        }
    }

    class AroundMeetProfessorClick(private val data: MeLocationAssetsModuleItemChildData) : ViewClickListener {
        override fun onViewClick(v: View) {
            ClickEventManager.upload("10593", data.reportId?.toString(), "5930500", "5930510")
            data.meetProfessor?.postLinkEvent()
        }
    }

    /**
     * Holds the adapter rather than the listener itself, so it calls whatever downloadListener is
     * set at tap time, not the one set when the row was bound.
     */
    class AroundDownloadClick(
        private val data: MeLocationAssetsModuleItemChildData,
        private val adapter: MeV2LocationAssetsAdapter
    ) : ViewClickListener {
        override fun onViewClick(v: View) {
            ClickEventManager.upload("10593", data.reportId?.toString(), "5930500", "5930508")
            adapter.downloadListener?.invoke(data)
        }
    }

    /**
     * Set on the root of every report row, whatever its status, so rows still being generated
     * react to taps too.
     */
    class ReportStatusClick(private val data: MeLocationAssetsModuleItemChildData) : ViewClickListener {
        override fun onViewClick(v: View) {
            ClickEventManager.upload("10593", data.reportId?.toString(), "5930500", "5930506")
            // Only a report whose status equals the Generating value shows statusStr as a toast; a
            // Generated report skips the toast.
            if (data.status == MeLocationAssetsModuleItemChildData.ReportStatus.Generating.status) {
                ToastUtils2.show(data.statusStr)
            }
            // Runs after the toast for every status, so a generating report with a reportLink both
            // shows the toast and posts the link.
            data.reportLink?.postLinkEvent()
        }
    }

    class ReportEvaluateClick(private val data: MeLocationAssetsModuleItemChildData) : ViewClickListener {
        override fun onViewClick(v: View) {
            ClickEventManager.upload("10593", data.reportId?.toString(), "5930500", "5930509")
            data.evaluate?.postLinkEvent()
        }
    }

    class ReportMeetProfessorClick(private val data: MeLocationAssetsModuleItemChildData) : ViewClickListener {
        override fun onViewClick(v: View) {
            ClickEventManager.upload("10593", data.reportId?.toString(), "5930500", "5930510")
            data.meetProfessor?.postLinkEvent()
        }
    }

    class ReportDownloadClick(
        private val data: MeLocationAssetsModuleItemChildData,
        private val adapter: MeV2LocationAssetsAdapter
    ) : ViewClickListener {
        override fun onViewClick(v: View) {
            ClickEventManager.upload("10593", data.reportId?.toString(), "5930500", "5930508")
            adapter.downloadListener?.invoke(data)
        }
    }

    /**
     * Holds the view holder it was created with; convert sets a new instance on each bind, so the
     * holder and item it uses always match the row on screen.
     */
    class ExpandToggleClick(
        private val holder: BaseViewHolder,
        private val adapter: MeV2LocationAssetsAdapter,
        private val data: MeLocationAssetsModuleItemData
    ) : ViewClickListener {
        override fun onViewClick(v: View) {
            // The tag is null when nothing has set it, and false after convert; both count as
            // collapsed, so the first tap gives nextState true.
            val isExpand = holder.getView<View>(R.id.expand_root).tag as Boolean?
            val nextState = isExpand == null || isExpand == false
            // The new state has to be stored before the rows are rebuilt, because the next tap
            // reads it back from this tag.
            holder.getView<View>(R.id.expand_root).tag = nextState
            adapter.updateExpandButton(holder, nextState)
            // Rebuilds the rows from the item's full list: with nextState true every child is
            // shown, with false the list drops back to the first two.
            adapter.populateReportViews(
                holder.getView(R.id.report_container),
                data.reportAssts,
                nextState
            )
            // Unlike the other listeners, this sends the new expand state ("true" or "false") in
            // place of a report id.
            ClickEventManager.upload("10593", nextState.toString(), "5930500", "5930507")
        }
    }

    /**
     * Set only on the entry icon, and only when the entry has an image.
     */
    class ItemEntryClick(private val data: MeLocationAssetsModuleItemData) : ViewClickListener {
        override fun onViewClick(v: View) {
            // Only the Arround and Assess types upload an event; any other type uploads nothing
            // but still posts the link below.
            when (data.type) {
                MeLocationAssetsModuleItemData.EntryType.Arround.type -> {
                    ClickEventManager.upload("10593", null, "5930500", "5930503")
                }

                MeLocationAssetsModuleItemData.EntryType.Assess.type -> {
                    ClickEventManager.upload("10593", null, "5930500", "5930505")
                }
            }
            data.link?.postLinkEvent()
        }
    }

    /**
     * Builds a standard report row. Any exception stops the binding partway, is wrapped with this
     * method's name and sent to ErrorReporter, and the row stays in the container half filled.
     */
    private fun bindAssetReportData(binding: DetailInfoBinding, childData: MeLocationAssetsModuleItemChildData) {
        try {
            // 点击事件处理
            binding.root.setOnClickListener(ReportStatusClick(childData))

            // Only a Generated report hides the generating panel and gets the evaluate and service
            // buttons; any other status shows the panel and hides both buttons.
            if (childData.status == MeLocationAssetsModuleItemChildData.ReportStatus.Generated.status) {
                binding.clGenerating.visibility = View.GONE
                if (childData.evaluate != null) {
                    binding.tvEvaluate.visibility = View.VISIBLE
                    binding.tvEvaluate.setOnClickListener(ReportEvaluateClick(childData))
                } else {
                    binding.tvEvaluate.visibility = View.GONE
                }
                binding.tvService.setOnClickListener(ReportMeetProfessorClick(childData))
                binding.phoneText.text = childData.title
            } else {
                binding.clGenerating.visibility = View.VISIBLE
                binding.tvEvaluate.visibility = View.GONE
                binding.tvService.visibility = View.GONE
            }
            // These text fields are set the same way whatever the status.
            binding.addressText.text = childData.tag
            binding.phoneText.text = childData.title
            binding.nameText.text = childData.dateStr
            binding.typeText.text = childData.statusStr
            binding.remarkText.text = childData.statusDesc

            // content is a JSON array of name/value pairs, and only the first two are shown. For
            // [{"name":"A","value":"1"},{"name":"B","value":"2"}], dateText becomes "A1" and
            // statusText becomes "B2", with no separator added.
            childData.content?.let { content ->
                val type = object : TypeToken<List<NameValueData>>() {}.type
                // The result is taken as possibly null; when it is null, or the list is empty,
                // dateText and statusText keep their layout text.
                JsonHelper.fromJsonType<List<NameValueData>>(content, type)?.let { list ->
                    if (list.isNotEmpty()) {
                        if (list.size >= 1) {
                            binding.dateText.text = list[0].let { "${it.name}${it.value}" }
                        }
                        if (list.size >= 2) {
                            binding.statusText.text = list[1].let { "${it.name}${it.value}" }
                        }
                    }
                }
            }

            // downloadable is nullable, so only an explicit true shows the download area; null and
            // false both hide it.
            if (childData.downloadable == true) {
                binding.llDownload.visibility = View.VISIBLE
                binding.tvDownload.setOnClickListener(ReportDownloadClick(childData, this))
            } else {
                binding.llDownload.visibility = View.GONE
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("bindAssetReportData error", e))
        }
    }

    /**
     * Builds an around-report row with a thumbnail. Unlike a report row it has no status handling,
     * so the evaluate, service and download controls depend only on the child's own fields.
     */
    private fun bindAssetArroundData(binding: ItemInfoBinding, childData: MeLocationAssetsModuleItemChildData) {
        try {
            // 点击事件处理
            binding.root.setOnClickListener(ReportLinkClick(childData))

            binding.statusText.text = childData.title
            binding.nameText.text = childData.dateStr
            ImageLoader.loadImageWithRadius(binding.ivData, childData.image)
            binding.timeText.text = childData.tag
            if (childData.evaluate != null) {
                binding.tvEvaluate.visibility = View.VISIBLE
                binding.tvEvaluate.setOnClickListener(AroundEvaluateClick(childData))
            } else {
                binding.tvEvaluate.visibility = View.GONE
            }
            binding.tvService.setOnClickListener(AroundMeetProfessorClick(childData))
            if (childData.downloadable == true) {
                binding.llDownload.visibility = View.VISIBLE
                binding.tvDownload.setOnClickListener(AroundDownloadClick(childData, this))
            } else {
                binding.llDownload.visibility = View.GONE
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("bindAssetArroundData error", e))
        }
    }

    /**
     * Every call rebuilds the container from scratch, so rows never pile up when a holder is
     * recycled or the toggle is tapped again. A null or empty list leaves the container empty.
     */
    private fun populateReportViews(
        viewGroup: ViewGroup,
        itemList: List<MeLocationAssetsModuleItemChildData>?,
        expand: Boolean
    ) {
        viewGroup.removeAllViews()
        itemList?.let {
            if (it.isNotEmpty()) {
                val itemListTemp = arrayListOf<MeLocationAssetsModuleItemChildData>()
                // When collapsed, only indexes 0 and 1 are kept: a list of five children shows two
                // rows, and expanding it shows all five.
                it.forEachIndexed { index, data ->
                    if (expand || index < 2) {
                        itemListTemp.add(data)
                    }
                }

                itemListTemp.forEachIndexed { index, data ->
                    // id:10032 周边报告
                    if (data.stdQuestionId == "10032") {
                        // Passing true attaches the inflated row to viewGroup right away, so the
                        // rows appear in list order.
                        bindAssetArroundData(ItemInfoBinding.inflate(layoutInflater, viewGroup, true), data)
                    } else {
                        bindAssetReportData(DetailInfoBinding.inflate(layoutInflater, viewGroup, true), data)
                    }
                }
            }
        }
    }

    /**
     * Called both from convert and from ExpandToggleClick, so the arrow and the label always
     * follow the state stored in the tag.
     */
    private fun updateExpandButton(holder: BaseViewHolder, expand: Boolean) {
        holder.getView<View>(R.id.expand_tv).pivotX = 0.5f
        holder.getView<View>(R.id.expand_tv).pivotY = 0.5f
        // The arrow is flipped by rotating expand_iv 180 degrees when expanded and set back to 0
        // when collapsed.
        if (expand) {
            holder.getView<View>(R.id.expand_iv).rotation = 180f
            holder.setText(R.id.expand_tv, "收起")
        } else {
            holder.getView<View>(R.id.expand_iv).rotation = 0f
            holder.setText(R.id.expand_tv, "展开更多")
        }
    }

    /**
     * Runs for every bind, including recycled holders, so every view it touches is reset here, not
     * only set once.
     */
    override fun convert(holder: BaseViewHolder, item: MeLocationAssetsModuleItemData) {
        holder.setText(R.id.title_tv, item.poiName)

        // A null or empty image hides the icon, and no click listener is set in that case.
        if (item.image.isNullOrEmpty()) {
            holder.setGone(R.id.report_icon, true)
        } else {
            holder.setGone(R.id.report_icon, false)
            val iconView = holder.getView<ImageView>(R.id.report_icon)
            ImageLoader.loadImageWithPlaceholder(iconView, item.image, R.drawable.me_market_report_empty)
            iconView.setOnClickListener(ItemEntryClick(item))
        }

        // 指定展开数
        val expandCount = 2

        // Parsed as (size ?: 0) <= 2, so the expand control is hidden for a null list or one with
        // up to two children and shown from three children on.
        holder.setGone(R.id.expand_root, item.reportAssts?.size ?: 0 <= expandCount)
        // Each bind starts collapsed, so the button text and arrow are reset to match.
        updateExpandButton(holder, false)
        // A recycled holder may still carry the expanded state of another item
        holder.getView<View>(R.id.expand_root).tag = false
        // 展开点击事件
        holder.getView<View>(R.id.expand_root).setOnClickListener(ExpandToggleClick(holder, this, item))

        // Builds the collapsed rows to match the false state stored in the tag above.
        populateReportViews(holder.getView(R.id.report_container), item.reportAssts, false)
    }

}
