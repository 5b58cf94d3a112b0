/*
 * Binds a paged RecyclerView list of two card kinds: question cards (type 0) with nested answers
 * and follow-up comments, and find cards (type 1) listing user rows. convert picks a binder by
 * itemType, and each binder clears its nested LinearLayout and rebuilds it by inflating one child
 * binding per list element. Answer text is turned into a spannable whose keyword and
 * recommendation names carry click actions that post a link event and upload a click event. Taps
 * elsewhere go through bindClickLink, and reply taps also report the row's current layout position
 * to the host through foldCallback.
 */
package com.rendazo.sscm.ui.aigc.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.data.ClickEventData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.MainNavigator
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AigcCardData
import com.rendazo.sscm.data.AigcFindItem
import com.rendazo.sscm.data.AigcUserInfo
import com.rendazo.sscm.data.AnswerData
import com.rendazo.sscm.data.CommentData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.util.CommonUtil
import utils.DensityUtils
import imageloader.ImageLoader
import app.binding.ItemTextBinding
import app.binding.UserCardBinding
import app.binding.UserItemBinding
import app.binding.ProfileHeaderBinding2
import app.binding.ItemTextBinding2
import app.binding.TextItemBinding4
import app.ext.dpToPx
import ext.dpToPxFloat
import app.ext.getLayoutInflater
import app.ext.postLinkEvent
import listeners.ViewClickListener

class AigcQuestionAdapter: BaseMultiItemQuickAdapter<AigcCardData, BaseViewHolder>(),LoadMoreModule {
    /**
     * Set by the host; when null, reply taps only post the reply link. It receives
     * holder.layoutPosition read at tap time, not at bind time, so the position stays right after
     * rows above are inserted or removed.
     */
    var foldCallback : ((position: Int)->Unit)? = null
    init {
        // These type values must match AigcCardData.itemType; convert binds nothing for any other
        // value.
        addItemType(0, R.layout.aigc_item_question)
        addItemType(1, R.layout.aigc_item_find)
    }
    override fun convert(holder: BaseViewHolder, item: AigcCardData) {
        if (item.itemType == 0){
            bindQuestionCard(holder,item)
            return
        }
        if (item.itemType == 1){
            bindFindCard(holder,item)
            return
        }
    }

    /**
     * The holder is recycled, so the container is emptied before the rows are added; without this,
     * rows from earlier binds would pile up. A null itemList leaves the container empty with only
     * the title shown.
     */
    private fun bindFindCard(holder: BaseViewHolder, item: AigcCardData){
        val binding = ItemTextBinding.bind(holder.itemView)
        binding.label.text = item.title
        binding.container.removeAllViews()
        item.itemList?.forEachIndexed { index, aigcFindItem ->
            bindFindItem(holder,binding.container,aigcFindItem,index == 0)
        }
    }
    private fun bindFindItem(holder: BaseViewHolder,root:LinearLayout, item:  AigcFindItem, isFirstLine: Boolean){
        // Inflated without a parent, so the root has no layout params of its own; the MATCH_PARENT
        // / WRAP_CONTENT params passed to addView below supply them.
        val binding = UserItemBinding.inflate(LayoutInflater.from(context))
        ImageLoader.loadImageWithRadius(binding.avatarImage,item.userInfo?.avatar)
        binding.titleView.text = item.userInfo?.userName
        // Only the first row hides its divider, so dividers appear only between rows.
        binding.divider.isVisible = isFirstLine.not()
        binding.detailView.isVisible = item.userInfo?.identity.isNullOrEmpty().not()
        binding.detailView.background = createTagBackground(item.userInfo?.icolor,item.userInfo?.ioutline)
        binding.detailView.text = item.userInfo?.identity
        // The whole row opens the user's link and uploads an event whose ref id is the user name;
        // with a null link the row gets no listener.
        bindClickLink(binding.root,item.userInfo?.link, ClickEventData("10521",item.userInfo?.userName,"5210700","5210701"))
        binding.subtitleView.text = item.content
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.addView(binding.root,layoutParams)
    }
    private fun bindQuestionCard(holder: BaseViewHolder,item: AigcCardData){
        val binding = UserCardBinding.bind(holder.itemView)
        ImageLoader.loadImageWithRadius(binding.civAvatar,item.userInfo?.avatar)
        ImageLoader.loadImageWithRadius(binding.ivBadge,item.userInfo?.icon)
        binding.tvAddress2.text = item.userInfo?.userName
        val clickEventData = ClickEventData("10521",item.id?.toString(),"5211300","5211301")
        // A recycled row drops the previous user's link; with no link, a tap reaches the row.
        listOf(binding.civAvatar, binding.tvAddress2, binding.ivBadge).forEach {
            it.setOnClickListener(null)
            it.isClickable = false
        }
        bindClickLink(binding.civAvatar,item.userInfo?.link,clickEventData)
        bindClickLink(binding.tvAddress2,item.userInfo?.link,clickEventData)
        bindClickLink(binding.ivBadge,item.userInfo?.link,clickEventData)

        binding.tvPrice.text = item.content
        // The tag flow is shown only for a non-empty list and is rebuilt from scratch on every
        // bind.
        binding.mflLabels.isVisible = item.tagList.isNullOrEmpty().not()
        binding.mflLabels.removeAllViews()
        item.tagList?.forEach {
            val textItemBinding = TextItemBinding4.inflate(context.getLayoutInflater())
            textItemBinding.root.text = it.name
            binding.mflLabels.addView(textItemBinding.root)
        }
        binding.tvPrice4.text = item.gmtCreate
        binding.tvPrice3.isVisible = item.userInfo?.identity.isNullOrEmpty().not()
        binding.tvPrice3.background = createTagBackground(item.userInfo?.icolor,item.userInfo?.ioutline)
        binding.tvPrice3.text = item.userInfo?.identity
        binding.ivParty.isVisible = item.poiName.isNullOrEmpty().not()
        binding.tvAddress.text = item.poiName
        // The unfold row and its separator line show together, only when an unfold link exists.
        binding.llTag.isVisible = item.unfoldLink != null
        binding.vLine.isVisible = item.unfoldLink != null
        binding.llTag.setOnClickListener(object: ViewClickListener{
            override fun onViewClick(v: View) {
                item.unfoldLink?.let{
                    link ->
                    link.postLinkEvent()
                }
            }
        })
        binding.tvPrice2.setOnClickListener(object: ViewClickListener{
            override fun onViewClick(v: View) {
                // The callback runs before the reply link is posted, and each of the two steps is
                // skipped on its own when its value is null.
                foldCallback?.invoke(holder.layoutPosition)
                item.replyLink?.postLinkEvent()
            }
        })

        binding.llDataInfo.removeAllViews()

        item.answerList?.forEachIndexed { index, aigcAnswerData ->
            bindAnswerItem(holder,binding.llDataInfo,aigcAnswerData,index == 0)
        }
        // Visibility is set after the rows are built, so an answer list that is null or empty
        // hides the block and leaves it empty.
        binding.llDataInfo.isVisible = item.answerList.isNullOrEmpty().not()
    }

    private fun bindAnswerItem(holder: BaseViewHolder,root:LinearLayout, data: AnswerData, isFirstLine: Boolean){
        val binding = ProfileHeaderBinding2.inflate(LayoutInflater.from(context))
        // Chooses the answer text's target: with total above 0 it is the answer detail link,
        // otherwise the reply link; a null total counts as 0, so it falls back to replyLink.
        bindClickLink(binding.foldLayout,if(data.total?:0>0)data.answerDetaiLink else data.replyLink)
        ImageLoader.loadImageWithRadius(binding.avatar,data.userInfo?.avatar)
        ImageLoader.loadImageWithRadius(binding.badgeImage,data.userInfo?.icon)
        binding.nameText.text = data.userInfo?.userName
        bindClickLink(binding.avatar,data.userInfo?.link)
        bindClickLink(binding.badgeImage,data.userInfo?.link)
        bindClickLink(binding.nameText,data.userInfo?.link)
        val identityText = data.userInfo?.identity
        binding.cityText.isVisible = identityText.isNullOrEmpty().not()
        binding.cityText.background = createTagBackground(data.userInfo?.icolor,data.userInfo?.ioutline)
        binding.cityText.text = identityText
        // The reply counter shows only when total is above 0, so its text never appears without a
        // real count.
        binding.genderText.isVisible = (data.total?:0)>0
        binding.genderText.text = "共${data.total}条回复>>"
        bindClickLink(binding.genderText,data.answerDetaiLink)
        // The root gets the same target as the answer text, so a tap anywhere on the answer that
        // hits no inner listener behaves alike.
        bindClickLink(binding.root,if(data.total?:0>0)data.answerDetaiLink else data.replyLink)
        val columnDataList = mutableListOf<ColumnData>()
        // buildAnswerContent returns null when the answer has no content, and the empty string
        // keeps the view from keeping older text.
        binding.foldLayout.text = buildAnswerContent(data,data.keywordList,data.recommendList) ?: ""
        binding.foldLayout.enableLinkMovement()
        binding.foldLayout.setTextColor(MainNavigator.getColor(com.qiyukf.unicorn.R.color.blank))
        binding.foldLayout.setTextSize(14f)
        // Only a true value reaches onFoldPosition, with the position read when the fold fires.
        binding.foldLayout.onTriggerFold = {
            if (it == true){
                onFoldPosition(holder.layoutPosition)
            }
        }
        // Available text width is the screen width minus 30dp of side space; on a 1080px-wide
        // screen at density 3 that is 1080 - 90 = 990px.
        val width = ScreenUtils.getScreenWidth() - dpToPx(15 + 15)
        binding.foldLayout.measureChild(binding.root, width)
        binding.scoreText.text = data.gmtCreate
        // Same order as the card-level reply button: notify the host first, then post this
        // answer's reply link.
        binding.ageText.setOnClickListener(object: ViewClickListener{
            override fun onViewClick(v: View) {
                foldCallback?.invoke(holder.layoutPosition)
                data.replyLink?.postLinkEvent()
            }
        })
        //是否有追评
        binding.tagLayout.isVisible = data.commentList.isNullOrEmpty().not()
        binding.infoLayout.removeAllViews()
        data.commentList?.forEachIndexed { index, commentData ->
            bindCommentItem(holder,binding.infoLayout,commentData,index == 0)
        }
        // Margin params are needed for topMargin: the first answer sits flush and each later
        // answer gets 10dp above it.
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (isFirstLine.not()){
            layoutParams.topMargin = dpToPx(10)
        }
        root.addView(binding.root,layoutParams)
    }

    /**
     * Comment lines are stacked with a 7dp gap above every line except the first.
     */
    private fun bindCommentItem(holder: BaseViewHolder,root:LinearLayout, data: CommentData, isFirstLine: Boolean){
        val binding = ItemTextBinding2.inflate(LayoutInflater.from(context))
        val commentText = buildCommentText(data.content,data.userInfo)
        binding.messageText.text = commentText
        binding.messageText.setTextColor(Color.parseColor("#FF676C84"))
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (isFirstLine.not()){
            layoutParams.topMargin = dpToPx(7)
        }
        root.addView(binding.root,layoutParams)
    }

    private fun onFoldPosition(position: Int) {
        recyclerView.layoutManager
    }

    /**
     * decorateColumns runs first because the click lambdas below read icon and unreadNumber from
     * the same ColumnData objects. With empty content or no columns, the raw content is returned
     * without spans. With recommendContent, two newlines and that text are appended, so names can
     * be matched in both parts. fold passes each column's name and click action, along with the
     * text built so far, to CommonUtil.getActionUnderlineSpannableString and feeds the result to
     * the next column. A click uploads the answer id with unreadNumber as module id and icon as
     * button id, then posts the column's link.
     */
    private fun buildAnswerContent(answerData: AnswerData?, keywordList: List<ColumnData>?, recommendData:List<ColumnData>?): CharSequence? {
        val content = answerData?.content
        decorateColumns(keywordList,recommendData)
        // combined in a copy so that binding the same item again does not keep appending to its keywords
        val columns = keywordList.orEmpty().toMutableList()
        columns.addAll(recommendData?: mutableListOf())
        if (content.isNullOrEmpty() ||columns.isEmpty()) {
            return content
        }
        return if (answerData?.recommendContent.isNullOrEmpty().not()){
            val wholeContent = SpannableString(StringBuilder(content).append("\n").append("\n").append("${answerData?.recommendContent}"))
            columns.fold(wholeContent) { acc, data ->
                CommonUtil.getActionUnderlineSpannableString(acc, data.name?:"", Color.parseColor("#FF214C96"), MainNavigator.getColor(com.qiyukf.unicorn.R.color.transparent)) {
                    ClickEventManager.upload("10521",answerData?.id?.toString(),data.unreadNumber.toString(),data.icon)
                    data.link?.postLinkEvent()
                }
            }
        }else{
            val wholeContent = SpannableString(content)
            columns.fold(wholeContent) { acc, data ->
                CommonUtil.getActionUnderlineSpannableString(acc, data.name?:"", Color.parseColor("#FF214C96"), MainNavigator.getColor(com.qiyukf.unicorn.R.color.transparent)) {
                    ClickEventManager.upload("10521",answerData?.id?.toString(), data.unreadNumber.toString(),data.icon)
                    data.link?.postLinkEvent()
                }
            }
        }
    }
    /**
     * Writes directly into the shared ColumnData objects; since values are overwritten and not
     * appended, running it again on rebind gives the same result. For example, a keyword with tag
     * "a" and name "b" gets icon "kw_a_b" and 5211100, and the same column in the recommend list
     * would get "qr_a_b" and 5211200.
     */
    private fun decorateColumns(keywordList: List<ColumnData>?, recommendData: List<ColumnData>?){
        keywordList?.forEach { data ->
            data.icon = "kw_${data.tag}_${data.name}"
            data.unreadNumber = 5211100
        }
        recommendData?.forEach { data ->
            data.icon = "qr_${data.tag}_${data.name}"
            data.unreadNumber = 5211200
        }
    }

    //评论内容
    private fun buildCommentText(content: String?,userInfo: AigcUserInfo?): CharSequence? {
        // A null or empty comment, or a comment with no user, is returned unchanged, with no name
        // prefix.
        if (content.isNullOrEmpty()) {
            return content
        }else if (userInfo == null){
            return content
        }
        val nameString = "${userInfo.userName}："
        val wholeContent = SpannableString(StringBuilder(nameString).append(content))
        val textAppearanceSpan = TextAppearanceSpan(
            null, Typeface.NORMAL,
            DensityUtils.spToPx(context, 12),
            ColorStateList.valueOf(Color.parseColor("#1D2233")), null
        )
        // The span starts at the end of the name prefix, so only the comment body gets the 12sp
        // appearance; for the name "ab", the prefix "ab：" has length 3 and the span covers 3 to
        // the end.
        wholeContent.setSpan(textAppearanceSpan, nameString.length, wholeContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return wholeContent
    }
    /**
     * Custom colors are used only when both are present; if either is null, both fall back to
     * fixed colors. Color.parseColor throws IllegalArgumentException for a string it cannot parse,
     * so the server colors must be in a form it accepts.
     */
    private fun createTagBackground(solidColor: String?,strokeColor:String?): Drawable = if (solidColor != null && strokeColor != null) {
        DrawableCreator.Builder()
            .setStrokeWidth(dpToPxFloat(0.5))
            .setStrokeColor(Color.parseColor(strokeColor))
            .setCornersRadius(dpToPx(1).toFloat())
            .setSolidColor(Color.parseColor(solidColor))
            .build()
    }else {
        DrawableCreator.Builder()
            .setStrokeWidth(dpToPxFloat(0.5))
            .setStrokeColor(Color.parseColor("#FF6593FF"))
            .setCornersRadius(dpToPx(1).toFloat())
            .setSolidColor(Color.parseColor("#FF4378F2"))
            .build()
    }
    /**
     * A null link returns at once and leaves any listener the view already has in place, which is
     * why bindQuestionCard clears its three recycled views before calling this. On a tap, the link
     * is posted before the optional click event is uploaded.
     */
    private fun bindClickLink(view: View, link: LinkData?,uploadClickEvent: ClickEventData? = null) {
        if (link == null) {
            return
        }
        view.setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                link.postLinkEvent()
                uploadClickEvent?.let {
                    ClickEventManager.upload(it.pageId,it.refId,it.moduleId,it.btnId)
                }
            }
        })
    }
}
