/*
 * Shows a titled question-and-answer list in a RecyclerView with light grey dividers, plus an
 * optional "more" row and an action label. The constructor inflates the layout, attaches it and
 * wires the adapter once. Callers then pass content to bindData as often as needed. Each call
 * empties and refills the adapter's list and chooses between contentLayout and footerBar based on
 * whether any question/answer items arrived.
 */
package com.rendazo.sscm.ui.view.brand_intro

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListPageBinding2 as ListPageBinding
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.UIModuleBrandIntroContentData
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroQuestionAnswerItemAdapter

class BrandIntro3QuestionAnswerContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with no parent, so it only appears once init adds its root to this FrameLayout.
     */
    private val binding = ListPageBinding.inflate(LayoutInflater.from(context))

    private val itemAdapter: BrandIntroQuestionAnswerItemAdapter

    init {
        addView(binding.root)
        // Orientation 1 is the vertical constant, which matches the vertical LinearLayoutManager
        // set below.
        val divider = DividerItemDecoration(context, 1)
        divider.setDrawable(ColorDrawable(Color.parseColor("#E7E7E7")))
        itemAdapter = BrandIntroQuestionAnswerItemAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(divider)
            adapter = itemAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(contentData: UIModuleBrandIntroContentData) {
        binding.apply {
            statusText.text = contentData.title
            // A null or empty "more" text hides the whole row. Otherwise the row shows that text
            // and routes clicks to contentData.link.
            if (contentData.more.isNullOrEmpty()) {
                layoutMore.visibility = View.GONE
            } else {
                layoutMore.visibility = View.VISIBLE
                dateText.text = contentData.more
                AppHelper.setRouteClick(layoutMore, contentData.link)
            }
            // Both action labels share the same name and link, and the calls are made even when
            // actionData is null.
            tvAction.text = contentData.actionData?.name
            tvActionWithoutContent.text = contentData.actionData?.name
            AppHelper.setRouteClick(tvAction, contentData.actionData?.link)
            AppHelper.setRouteClick(tvActionWithoutContent, contentData.actionData?.link)
            // The list is cleared first so that a rebind with no items leaves no stale rows from
            // an earlier call.
            itemAdapter.data.clear()
            val questionAnswer = contentData.questionAnswer
            // No items shows contentLayout and hides footerBar. Any items reverse that and load
            // them into the adapter.
            if (questionAnswer.isNullOrEmpty()) {
                contentLayout.visibility = View.VISIBLE
                footerBar.visibility = View.GONE
            } else {
                contentLayout.visibility = View.GONE
                footerBar.visibility = View.VISIBLE
                itemAdapter.data.addAll(questionAnswer)
            }
            // The adapter's list was changed in place, so the whole list is refreshed at once.
            itemAdapter.notifyDataSetChanged()
        }
    }
}
