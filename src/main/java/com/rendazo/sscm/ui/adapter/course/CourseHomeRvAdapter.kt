/*
 * Binds a course card: two cover images, the visit count, the name, a row of tag chips built from
 * a comma list, and a progress line. The progress line shows the play record's position when a
 * record exists, and otherwise the number of items in the course.
 */
package com.rendazo.sscm.ui.adapter.course

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.binding.FlowCardBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.AppHelper
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.CourseItemData
import imageloader.ImageLoader

class CourseHomeRvAdapter :
    BaseQuickAdapter<CourseItemData, BaseViewHolder>(R.layout.flow_card), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: CourseItemData) {
        val flowBinding = FlowCardBinding.bind(holder.itemView)
        ImageLoader.loadImageWithRadius(flowBinding.ivCourse, item.videoCover, false)
        ImageLoader.loadImageWithRadius(flowBinding.ivCourseCover, item.cover, false)
        flowBinding.textFour.text = item.visitCountStr
        flowBinding.textTwo.text = item.name
        // Holders are recycled, so the old chips are removed first. Without this step, tags from
        // earlier cards would pile up.
        flowBinding.floatLayout.removeAllViews()
        // Splits on both the ASCII comma and the full-width comma, so "a,b，c" yields three chips.
        // A null tag leaves the row empty.
        item.tag?.split(",", "，")?.forEach {
            val textView = TextView(holder.itemView.context)
            textView.text = it
            textView.textSize = 10f
            textView.setPadding(
                AppHelper.getDimenPx(6),
                AppHelper.getDimenPx(2),
                AppHelper.getDimenPx(6),
                AppHelper.getDimenPx(2)
            )
            textView.background = holder.itemView.context.getDrawable(R.drawable.shape_f7f5)
            textView.setTextColor(Color.parseColor("#904921"))
            flowBinding.floatLayout.addView(textView)
        }
        if (item.playRecord != null) {
            flowBinding.flowInfo.visibility = View.VISIBLE
            flowBinding.textThree.text =
                item.playRecord!!.playItemStr + " | " + item.playRecord!!.totalItemStr
        } else {
            // With no play record, a null item list counts as 0.
            flowBinding.textThree.text = "共${item.itemList?.size ?: 0}节"
        }
    }
}
