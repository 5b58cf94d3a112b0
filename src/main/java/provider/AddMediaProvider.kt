package provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.community.data.MediaListMulData
import com.rendazo.sscm.community.data.MediaListStatus

/**
 * The add tile of the publish media list; tapping it (the adapter's item click) opens the picker.
 */
class AddMediaProvider : BaseItemProvider<MediaListMulData>() {
    override val itemViewType: Int = MediaListStatus.DEFAULT.type
    override val layoutId: Int = R.layout.comm_item_media_add

    override fun convert(helper: BaseViewHolder, item: MediaListMulData) {}
}
