/*
 * Builds one bottom-navigation tab through Factory.create, which binds a tab config and then
 * attaches either a number badge or a small hidden dot inside the badge_view frame, storing it as
 * the view's tag. bind stores the config, sets the label text and calls refresh, which runs
 * updateLayout. updateLayout sizes the icon (45x62 dp with the label hidden for big tabs, 25 dp
 * square otherwise), anchors it above the label and loads the selected or normal icon. setChecked
 * records selection, recolors the label and reruns updateLayout, while changeIcon forces the large
 * layout with a given URL.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FlowListBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.qiyukf.unicorn.R
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.view.NormalTabLayout
import com.rendazo.sscm.MainNavigator
import de.hdodenhof.circleimageview.CircleImageView
import imageloader.ImageLoader
import q.rorbin.badgeview.QBadgeView

/**
 * The constructor is private, so instances come only from Factory.create, which always calls bind
 * before returning.
 */
class BottomTabView private constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NormalTabLayout.TabView(context, attrs, defStyleAttr) {
    /**
     * Set in initView, which init calls, so every later method can use it.
     */
    lateinit var contentViewBinding: FlowListBinding
    private val normalSize = dpToPx(25)
    private var tabConfig: AppBottomTabConfigData? = null
    /**
     * Read by updateLayout to choose selectIcon over icon.
     */
    private var selected = false
    val data: AppBottomTabConfigData? get() = tabConfig

    init {
        initView(context)
    }

    private fun refresh() {
        updateLayout()
    }

    private fun updateLayout() {
        try {
            // big is nullable; only an exact true picks the large layout, and null or false give
            // the normal one.
            val big = tabConfig?.big
            val rlp = contentViewBinding.imageSecond.layoutParams as ConstraintLayout.LayoutParams
            if (big == true) {
                rlp.width = dpToPx(45)
                rlp.height = dpToPx(62)
                contentViewBinding.label.visibility = View.GONE
            } else {
                rlp.height = normalSize
                rlp.width = normalSize
                contentViewBinding.label.visibility = View.VISIBLE
            }
            // Keep the icon anchored directly above the label
            rlp.bottomToTop = contentViewBinding.label.id
            // Clearing both vertical constraints leaves bottomToTop as the only vertical anchor
            // for the icon.
            rlp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            rlp.topToTop = ConstraintLayout.LayoutParams.UNSET
            contentViewBinding.imageSecond.layoutParams = rlp
            // If the chosen URL is null, the method returns after applying the layout, so the
            // image loaded earlier, such as the tag image from bind, stays shown.
            val url = if (selected) {
                tabConfig?.selectIcon
            } else {
                tabConfig?.icon
            } ?: return
            ImageLoader.loadImage(context, url, contentViewBinding.imageSecond)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onUpdateTab error", e))
        }
    }

    /**
     * The label color changes first, then updateLayout reloads the icon for the new state.
     */
    override fun setChecked(isSelected: Boolean) {
        selected = isSelected
        if (!isSelected) {
            contentViewBinding.label.setTextColor(unselectedTextColor)
        } else {
            contentViewBinding.label.setTextColor(selectedTextColor)
        }
        updateLayout()
    }

    /**
     * Null or empty URLs change nothing. tabConfig is not updated, so a later setChecked reruns
     * updateLayout and restores the normal size and label unless big is true.
     */
    fun changeIcon(url: String?) {
        try {
            if (url.isNullOrEmpty()) return
            val rlp = contentViewBinding.imageSecond.layoutParams as ConstraintLayout.LayoutParams
            rlp.width = dpToPx(45)
            rlp.height = dpToPx(62)
            contentViewBinding.imageSecond.layoutParams = rlp
            contentViewBinding.label.visibility = View.GONE
            ImageLoader.loadImage(context, url, contentViewBinding.imageSecond)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("changeIcon error", e))
        }
    }

    fun initView(context: Context) {
        clipToPadding = false
        clipChildren = false
        // The layout is inflated with no parent and then added with this view's default layout
        // params.
        contentViewBinding = FlowListBinding.inflate(LayoutInflater.from(context))
        addView(contentViewBinding.root)
    }

    fun bind(tabConfigData: AppBottomTabConfigData) {
        this@BottomTabView.tabConfig = tabConfigData
        contentViewBinding.label.text = tabConfigData.name
        // The tag URL is loaded first; refresh then loads icon over it when icon is non-null,
        // because selected starts as false.
        ImageLoader.loadImage(context, tabConfigData.tag, contentViewBinding.imageSecond)
        refresh()
        try {
            // This repeats the 45x62 dp sizing that updateLayout already applied for big tabs.
            if (tabConfigData.big == true) {
                val rlp = contentViewBinding.imageSecond.layoutParams
                rlp.width = dpToPx(45)
                rlp.height = dpToPx(62)
                contentViewBinding.imageSecond.layoutParams = rlp
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BottomTabView set big error", e))
        }
    }

    companion object Factory {
        /**
         * Both colors are resolved once, when the companion is first used.
         */
        private val unselectedTextColor = MainNavigator.getColor(R.color.main_text_color)
        private val selectedTextColor = MainNavigator.getColor(R.color.bg_blue)

        fun create(context: Context, tabConfigData: AppBottomTabConfigData): BottomTabView {
            val view = BottomTabView(context)
            // Only Community and AI tabs get view_tag_skip_status_handle set to true.
            if (tabConfigData.type == AppBottomTabConfigData.TabType.Community.type || tabConfigData.type == AppBottomTabConfigData.TabType.AI.type) {
                view.setTag(R.id.view_tag_skip_status_handle, true)
            }
            view.bind(tabConfigData)
            // badge_view comes from the layout inflated in initView.
            val targetView = view.findViewById<FrameLayout>(R.id.badge_view)
            // The badge (or dot) is stored as the view's tag for later updates
            if (tabConfigData.type != AppBottomTabConfigData.TabType.Me.type) {
                // Every tab except Me gets a number badge in the top-end corner.
                val badgeNum = QBadgeView(view.context).bindTarget(targetView)
                badgeNum.setBadgeGravity(Gravity.END or Gravity.TOP)
                badgeNum.setShowShadow(false)
                badgeNum.setBadgeBackgroundColor(Color.parseColor("#FFFF5900"))
                badgeNum.setBadgeTextSize(10F, true)
                view.setTag(badgeNum)
            } else {
                val dot = CircleImageView(view.context)
                dot.borderWidth = dpToPx(1)
                dot.borderColor = Color.WHITE
                dot.setImageDrawable(ColorDrawable(0xFFFF504E.toInt()))
                // The Me tab's dot is 9 dp with a 6 dp top margin and starts hidden, so showing it
                // is left to code holding the tag.
                dot.visibility = View.GONE
                val lp = FrameLayout.LayoutParams(dpToPx(9), dpToPx(9))
                lp.topMargin = dpToPx(6)
                targetView.addView(dot, lp)
                view.setTag(dot)
            }
            if (tabConfigData.big == true) {
                // Big tabs also get 17 dp of bottom padding.
                view.setPaddingRelative(0, 0, 0, dpToPx(17))
            }
            return view
        }
    }

}
