/*
 * Binds each download record to a list row and supports paging through LoadMoreModule. convert
 * loads the icon with a default drawable and clears the progress ring and the start, progress and
 * state views. It then fills the name, date and a formatted size. A status of 1 shows the open
 * button. Any other status hides it and hands the row to DownloadItemHelper.bindDownloadState,
 * which runs after the reset and so starts from hidden views.
 */
package com.rendazo.sscm.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MyDownloadData
import com.rendazo.sscm.ui.download.DownloadItemHelper
import imageloader.ImageLoader

class MyDownloadAdapter(
    private val layoutRes: Int, data: MutableList<MyDownloadData>?
) : BaseQuickAdapter<MyDownloadData, BaseViewHolder>(layoutRes, data), LoadMoreModule {
    /**
     * 将我们的 文件大小 转化成
     * XX 字节、Kb、Mb、Gb
     *
     * @param byteSize  文件大小 字节为单位
     * @param precision 保留小数点后的位数
     */
    private fun formatSize(byteSize: Long, precision: Int): String {
        // Picks the unit from 1024-based thresholds and divides down to it, and a negative size
        // gives an empty string. With precision 0, 1536 bytes is 1.5 K and formats as "2K".
        val df: String
        return if (byteSize < 0) {
            ""
        } else if (byteSize < 1024) {
            df = "%." + precision + "fB"
            String.format(df, byteSize.toDouble())
        } else if (byteSize < 1024 * 1024) {
            df = "%." + precision + "fK"
            String.format(df, byteSize.toDouble() / 1024)
        } else if (byteSize < 1024 * 1024 * 1024) {
            df = "%." + precision + "fM"
            String.format(df, byteSize.toDouble() / (1024 * 1024))
        } else {
            df = "%." + precision + "fg"
            String.format(df, byteSize.toDouble() / (1024 * 1024 * 1024))

        }
    }


    override fun convert(holder: BaseViewHolder, item: MyDownloadData) {
        val iv = holder.getView<ImageView>(R.id.iv_image)
        val context = iv.context
        ImageLoader.loadImageWithDrawables(
            context, item.icon, R.drawable.store_icon_default, iv
        )
        // Rows are recycled, so the previous row's progress and indicators are cleared before this
        // item's state is bound.
        holder.getView<CircularProgressBar>(R.id.progress_circular).progress = 0f
        holder.setVisible(R.id.iv_start, false)
        holder.setVisible(R.id.progress_circular, false)
        holder.setVisible(R.id.tv_state, false)
        holder.setText(R.id.tv_name, item.fileName)
        holder.setText(R.id.tv_date, item.fileGenTime)
        // A null size is formatted as zero bytes.
        holder.setText(R.id.tv_size, formatSize(item.fileSize ?: 0, 0))
        when (item.status) {
            1 -> {
                holder.setVisible(R.id.tv_open, true)
            }
            else -> {
                holder.setVisible(R.id.tv_open, false)
                DownloadItemHelper.bindDownloadState(holder, item)
            }
        }
    }
}
