package provider

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.community.data.MediaListMulData
import com.rendazo.sscm.community.data.MediaListStatus

/**
 * An image of the publish media list: the picture (tap to preview) and its delete button.
 */
class MediaImageProvider : BaseItemProvider<MediaListMulData>() {
    override val itemViewType: Int = MediaListStatus.IMAGE.type
    override val layoutId: Int = R.layout.comm_item_media_image

    override fun convert(helper: BaseViewHolder, item: MediaListMulData) {
        Glide.with(context).load(item.itemDate?.fileUrl).into(helper.getView<ImageView>(R.id.image_view))
    }
}
