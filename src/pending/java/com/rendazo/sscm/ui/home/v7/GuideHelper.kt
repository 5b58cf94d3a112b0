/*
 * Lays out a two-page guide over a ViewGroup. showGuidePageOne attaches card layouts, an icon, an
 * image, a skip button and, in survey mode, a continue button to anchor views, and
 * showGuidePageTwo attaches one follow-up layout chosen by step. Every item is built from the
 * anchor's current width and height, so anchors must already be measured. A page-one card click
 * stores 1, 2 or 3 in step, calls b() on that page's lighter and then next(), and page two later
 * reads that value. Skip and close buttons call close() instead, and clicks and the page-one
 * display are reported through ClickEventManager and PageTracker.
 */
package com.rendazo.sscm.ui.home.v7

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.util.PageTracker
import databinding.BrandJoinLocationBinding
import databinding.ContinueLighterBinding
import databinding.GuideStep1Binding
import databinding.GuideStep2Binding
import databinding.GuideStep3Binding
import databinding.GuideStep7Binding
import databinding.GuideTipLocationBinding
import databinding.StoreServiceLocationBinding
import app.ext.dp
import app.ext.getLayoutInflater
import listener.OnViewClickListener
import me.samlss.lighter.view.LighterView

class GuideHelper {

    // 第一页引导中点击的卡片，决定第二页展示哪一个引导
    var step: Int = 0

    /**
     * Unlike the other builders, this one passes no negative anchor size, only a fixed -20.dp to
     * e(), together with the right-pointing guide image.
     */
    private fun buildImageLighter(view: View): lb.a_2 {
        val builder = lb.a_2.b_2().b(view)
        val lighter = builder.f(ImageView(view.context).apply {
            setImageResource(R.drawable.icon_rel_guide_home_right)
        })
            .c(mb.a_2(0F))
            .e(-20.dp.toFloat())
            .g(2)
            .h(lb.b_2((-64).dp, 0, 0, 7.dp))
            .a()
        return lighter
    }

    /**
     * Builds a 65×38 dp "跳过" text button with a white border. The anchor's width and height are
     * read here, so an anchor that has not been measured gives 0 for both values.
     */
    private fun buildSkipLighter(view: View, onClick: () -> Unit): lb.a_2 {
        val builder = lb.a_2.b_2().b(view)
            .e((-view.height).toFloat())
            .d((-view.width).toFloat())
        val lighter = builder.f(TextView(view.context).apply {
            width = 65.dp
            height = 38.dp
            text = "跳过"
            gravity = Gravity.CENTER
            textSize = 14F
            setTextColor(Color.WHITE)
            background = view.context.getDrawable(R.drawable.lib_common_shape_border_white)
            setOnClickListener(object : OnViewClickListener {
                override fun onViewClick(v: View) {
                    onClick()
                }
            })
        }).g(1)
            .h(lb.b_2(64.dp, 0, 0, 0))
            .a()
        return lighter
    }

    /**
     * Anchors the continue button to the whole group rather than to one view. For the survey call
     * (116.dp, 104.dp) on a screen W wide and H high, the values become W − 116.dp + 10.dp = W −
     * 106.dp and −H/2 − 52.dp, and both halvings use integer division.
     */
    private fun buildContinueLighter(
        group: ViewGroup,
        leftSquareWidth: Int,
        rightSquareWidth: Int,
        onClick: () -> Unit
    ): lb.a_2 {
        val context = group.context
        val builder = lb.a_2.b_2().b(group)
            .d(-group.width.toFloat())
            .e(-group.height.toFloat())
        val lighter = builder.f(
            ContinueLighterBinding.inflate(context.getLayoutInflater()).root.apply {
                setOnClickListener(object : OnViewClickListener {
                    override fun onViewClick(v: View) {
                        onClick()
                    }
                })
            }
        ).g(2)
            .h(
                lb.b_2(
                    (ScreenUtils.getScreenWidth(context) - leftSquareWidth + 10.dp),
                    0,
                    0,
                    (-ScreenUtils.getScreenHeight(context) / 2 - rightSquareWidth / 2)
                )
            )
            .a()
        return lighter
    }

    /**
     * Puts the left-pointing guide icon on btnGuide and passes the same mb.c_2(18.dp, 18.dp, 0F)
     * value that buildTipLighter uses. The 23.5 relies on a dp extension for Double.
     */
    private fun buildIconLighter(view: View): lb.a_2 {
        val builder = lb.a_2.b_2().b(view)
        val lighter = builder.f(ImageView(view.context).apply {
            setImageResource(R.drawable.icon_rel_guide_home_left)
        })
            .c(mb.c_2(18.dp, 18.dp, 0F))
            .g(3)
            .h(lb.b_2((23.5).dp, 0, 10.dp, 0))
            .a()
        return lighter
    }

    /**
     * Shared by the three page-one cards and takes an already inflated child. The first lb.b_2
     * value is -view.width + 5.dp, so a 100 px wide anchor gives 5.dp − 100 px.
     */
    private fun buildTipLighter(view: View, child: View): lb.a_2 {
        val lighter = lb.a_2.b_2().b(view)
            .e((-view.height).toFloat())
            .d((-view.width).toFloat())
            .f(child)
            .c(mb.c_2(18.dp, 18.dp, 0F))
            .g(1)
            .h(lb.b_2(-view.width + 5.dp, 0, 0, 0)).a()
        return lighter
    }

    /**
     * Starting point for the page-two items: it binds the anchor and passes its negative height
     * and width. The step branches then chain f(), g(), h() and a() onto it.
     */
    fun createAnchorBuilder(anchor: View): lb.a_2.b_2 = lb.a_2.b_2().b(anchor)
        .e((-anchor.height).toFloat())
        .d((-anchor.width).toFloat())

    fun showGuidePageOne(
        viewGroup: ViewGroup,
        tipAnchor: View?,
        brandAnchor: View?,
        storeServiceAnchor: View?,
        btnGuide: View?,
        textTip: View?,
        survey: Boolean,
        next: () -> Unit,
        close: () -> Unit
    ) {
        // All three card layouts are inflated even when their anchor is null, because the
        // listeners set at the end of this method use each binding unconditionally.
        val tipStep1 = GuideTipLocationBinding.inflate(
            viewGroup.context.getLayoutInflater(),
            null,
            false
        )
        val joinGuide = BrandJoinLocationBinding.inflate(
            viewGroup.context.getLayoutInflater(),
            null,
            false
        )
        val storeService = StoreServiceLocationBinding.inflate(
            viewGroup.context.getLayoutInflater(),
            null,
            false
        )
        // Survey mode hides the three card buttons and swaps their images. As a result step is not
        // updated on this page, and the page is left only through skip or continue.
        if (survey) {
            tipStep1.ivAction.visibility = View.GONE
            joinGuide.ivAction.visibility = View.GONE
            storeService.ivAction.visibility = View.GONE
            tipStep1.ivGuide.setImageResource(R.drawable.icon_store_marketing_service_tip)
            joinGuide.ivGuide.setImageResource(R.drawable.icon_brand_join)
            storeService.ivGuide.setImageResource(R.drawable.icon_store_evaluate)
        }

        // 新手引导
        val lighter = jb.a_2.g(viewGroup).c(false)
            .d(Color.parseColor("#bf1D2233"))

        // Items go into the list in this order: icon, the three cards, image and skip for textTip,
        // then continue. A null anchor simply leaves out its items.
        val builderList = arrayListOf<lb.a_2>()
        if (btnGuide != null) {
            builderList.add(buildIconLighter(btnGuide))
        }
        if (tipAnchor != null) {
            val child = tipStep1.root
            builderList.add(buildTipLighter(tipAnchor, child))
        }
        if (brandAnchor != null) {
            val child = joinGuide.root
            builderList.add(buildTipLighter(brandAnchor, child))
        }
        if (storeServiceAnchor != null) {
            val child = storeService.root
            builderList.add(buildTipLighter(storeServiceAnchor, child))
        }

        if (textTip != null) {
            builderList.add(buildImageLighter(textTip))
            // The skip click sends step as its second value only in survey mode, and an empty
            // string otherwise. Survey and non-survey clicks also send different third and fourth
            // values.
            builderList.add(buildSkipLighter(textTip) {
                lighter.b()
                close()
                ClickEventManager.upload(
                    "10616",
                    if (survey) "$step" else "",
                    if (survey) "6160100" else "6160200",
                    if (survey) "6160102" else "6160204"
                )
            })
        }


        // The continue click always reports step. In survey mode step still holds whatever it held
        // before this page, because the cards that set it are hidden.
        if (survey) {
            builderList.add(
                buildContinueLighter(
                    viewGroup, (116.dp), (104.dp)
                ) {
                    lighter.b()
                    next()
                    ClickEventManager.upload(
                        "10616",
                        "$step",
                        "6160100",
                        "6160101"
                    )
                }
            )
        }

        // The spread passes the items to a() in the order they were added to the list.
        lighter.a(*builderList.toTypedArray())
        // The lambda given to e() ignores its view argument.
        lighter.e { v: View? -> }
            .f()
        // Recorded each time page one is shown, with the current wall-clock time in milliseconds.
        // It uses the same first value "10616" that every click upload here sends.
        PageTracker.track(
            PageTrackPoint(
                "10616",
                null,
                null,
                System.currentTimeMillis()
            )
        )
        // 关闭 LighterView 对子视图的裁剪
        viewGroup.children.forEach {
            // This runs after f() and changes only direct children of viewGroup that are
            // LighterView instances. Turning clipChildren off lets views placed outside such a
            // child's bounds still draw.
            if (it is LighterView) {
                it.setClipChildren(false)
            }
        }
        // Each card listener sets step before calling next(), so page two sees the new value even
        // if next() shows it at once. Each card reports its own distinct fourth value.
        tipStep1.ivAction.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                step = 3
                lighter.b()
                next()
                ClickEventManager.upload(
                    "10616",
                    "",
                    "6160200",
                    "6160201"
                )
            }
        })
        joinGuide.ivAction.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                step = 1
                lighter.b()
                next()
                ClickEventManager.upload(
                    "10616",
                    "",
                    "6160200",
                    "6160202"
                )
            }
        })
        storeService.ivAction.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                step = 2
                lighter.b()
                next()
                ClickEventManager.upload(
                    "10616",
                    "",
                    "6160200",
                    "6160203"
                )
            }
        })
    }

    fun showGuidePageTwo(
        viewGroup: ViewGroup?,
        btnGuide: View?,
        close: () -> Unit
    ) {
        // If either view is null, page two is skipped and close() is not called.
        if (btnGuide == null || viewGroup == null) {
            return
        }
        // A separate jb.a_2 chain from page one's, using the same colour and the same c(false).
        val guideLighter = jb.a_2.g(viewGroup).c(false)
            .d(Color.parseColor("#bf1D2233"))

        // Any other step value, including the initial 0, adds no item before f() runs.
        when (step) {
            1 -> {
                val context = viewGroup.context
                val tipStep1 = GuideStep1Binding.inflate(context.getLayoutInflater())
                val guideTip = tipStep1.ivAction
                guideTip.setOnClickListener(object : OnViewClickListener {
                    override fun onViewClick(v: View) {
                        guideLighter.b()
                        close()
                    }
                })

                // The third lb.b_2 value adds the full height to 41.5 scaled by btnGuide's height
                // relative to 112.5.dp. A button exactly 112.5.dp tall gives −(height + 41.5.dp),
                // and one twice as tall gives −(height + 83.dp). Multiplying by 1.0 keeps the
                // division in Double.
                guideLighter.a(
                    createAnchorBuilder(btnGuide)
                        .f(tipStep1.root).g(3)
                        .h(
                            lb.b_2(
                                0, 0,
                                -(btnGuide.height + (btnGuide.height / ((112.5).dp * 1.0) * 41.5).dp),
                                0
                            )
                        ).a()
                )
            }

            2 -> {
                val context = viewGroup.context
                val joinGuide =
                    GuideStep2Binding.inflate(context.getLayoutInflater())
                val guideTip = joinGuide.ivAction
                guideTip.setOnClickListener(object : OnViewClickListener {
                    override fun onViewClick(v: View) {
                        guideLighter.b()
                        close()
                    }
                })

                // This uses the same scheme with a reference height of 113.5.dp and 59.5, so at
                // that height the extra term is 59.5.dp.
                guideLighter.a(
                    createAnchorBuilder(btnGuide)
                        .f(joinGuide.root).g(3)
                        .h(
                            lb.b_2(
                                0, 0,
                                -(btnGuide.height + (btnGuide.height / ((113.5).dp * 1.0) * 59.5).dp),
                                0
                            )
                        ).a()
                )
            }

            3 -> {
                // 关闭按钮
                val context = viewGroup.context
                val serviceAnchor =
                    GuideStep3Binding.inflate(context.getLayoutInflater())
                val closeAnchor = serviceAnchor.ivAction

                closeAnchor.setOnClickListener(object : OnViewClickListener {
                    override fun onViewClick(v: View) {
                        guideLighter.b()
                        close()
                    }
                })
                // This uses the same scheme with a reference height of 118.dp and 48.5, so a
                // button of that height gets 48.5.dp beyond its own height.
                guideLighter.a(
                    createAnchorBuilder(btnGuide)
                        .f(serviceAnchor.root).g(3)
                        .h(
                            lb.b_2(
                                0, 0,
                                -(btnGuide.height + (btnGuide.height / (118.dp * 1.0) * 48.5).dp),
                                0
                            )
                        ).a()
                )
            }

            7 -> {
                // 关闭按钮
                val context = viewGroup.context
                val serviceAnchor =
                    GuideStep7Binding.inflate(context.getLayoutInflater())
                val closeAnchor = serviceAnchor.ivAction

                closeAnchor.setOnClickListener(object : OnViewClickListener {
                    override fun onViewClick(v: View) {
                        guideLighter.b()
                        close()
                    }
                })
                // Unlike the other branches, this one skips createAnchorBuilder, so no negative
                // anchor size is passed. The offset is just −btnGuide.height, with no scaled term.
                guideLighter.a(
                    lb.a_2.b_2().b(btnGuide)
                        .f(serviceAnchor.root).g(3)
                        .h(
                            lb.b_2(0, 0, -btnGuide.height, 0)
                        ).a()
                )
            }
        }
        // Called for every step value, after at most one item has been added.
        guideLighter.f()
    }

    companion object
}
