package provider

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.community.data.MediaListMulData
import com.rendazo.sscm.community.data.MediaListStatus

/**
 * The video of the publish media list: its cover (the chosen cover image, else a frame of the
 * video), play and delete buttons, and the cover controls: set a cover when none is chosen;
 * change or remove it when one is.
 */
class MediaVideoProvider : BaseItemProvider<MediaListMulData>() {
    override val itemViewType: Int = MediaListStatus.VIDEO.type
    override val layoutId: Int = R.layout.comm_item_media_video

    override fun convert(helper: BaseViewHolder, item: MediaListMulData) {
        val cover = item.itemDate?.videoCoverUrl
        Glide.with(context).load(if (cover.isNullOrEmpty()) item.itemDate?.fileUrl else cover)
            .into(helper.getView<ImageView>(R.id.iv_cover))
        helper.setGone(R.id.edit_img, !cover.isNullOrEmpty())
        helper.setGone(R.id.changed_cover_img, cover.isNullOrEmpty())
        helper.setGone(R.id.cover_del_img, cover.isNullOrEmpty())
    }
}
