/*
 * Shows a bottom-anchored, full-width dialog with two tappable banners taken from the
 * SquareServiceData in its arguments. Build it through newInstance so the "data" argument exists.
 * Banners are set up during onCreateView. The first two children fill the two image views, and any
 * further children are ignored. Tapping a banner opens that child's link if it has one and
 * dismisses the dialog; cancel only dismisses.
 */
package com.rendazo.sscm.shop.ui.square

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.huawei.agconnect.apms.instrument.FragmentInstrumentation
import com.huawei.agconnect.apms.instrument.Instrumented
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.shop.data.SquareServiceData
import com.rendazo.sscm.shop.utils.openLink
import databinding.ShopUploadShopDialogBinding
import imageloader.ImageLoader
import listener.OnViewClickListener
import resources.ShopResourceIds
import analytics.EventTracker as ClickTracker

@Instrumented
class UploadShopInfoDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before setupBanners needs it.
     */
    private lateinit var mBinding: ShopUploadShopDialogBinding


    companion object {
        /**
         * Stores data under the same "data" key that setupBanners reads back.
         */
        fun newInstance(data: SquareServiceData): UploadShopInfoDialogFragment {
            val args = Bundle().apply {
                putParcelable("data", data)
            }
            val fragment = UploadShopInfoDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentInstrumentation.onCreateViewFragmentBegin(UploadShopInfoDialogFragment::class.java.name,"com.rendazo.sscm.shop.ui.square.UploadShopInfoDialogFragment")
        mBinding = ShopUploadShopDialogBinding.inflate(inflater, container, false)
        mBinding.cancelTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }

        })
        // Runs after inflation, because it binds images and listeners to the new views.
        setupBanners()
        val root = mBinding.root
        FragmentInstrumentation.onCreateViewFragmentEnd(UploadShopInfoDialogFragment::class.java.name,"com.rendazo.sscm.shop.ui.square.UploadShopInfoDialogFragment")
        return root
    }

    override fun onResume() {
        FragmentInstrumentation.onResumeFragmentBegin(UploadShopInfoDialogFragment::class.java.name,"com.rendazo.sscm.shop.ui.square.UploadShopInfoDialogFragment")
        super.onResume()
        FragmentInstrumentation.onResumeFragmentEnd(UploadShopInfoDialogFragment::class.java.name,"com.rendazo.sscm.shop.ui.square.UploadShopInfoDialogFragment")
    }

    override fun onStart() {
        FragmentInstrumentation.onStartFragmentBegin(UploadShopInfoDialogFragment::class.java.name,"com.rendazo.sscm.shop.ui.square.UploadShopInfoDialogFragment")
        super.onStart()
        FragmentInstrumentation.onStartFragmentEnd(UploadShopInfoDialogFragment::class.java.name,"com.rendazo.sscm.shop.ui.square.UploadShopInfoDialogFragment")
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun setupBanners() {
        val data = arguments?.getParcelable<SquareServiceData>("data")
        // Without data, or with fewer than two children, both banners keep their layout defaults
        // and have no click handlers.
        if (data == null) return
        val list = data.childList
        if (list==null || list.size<2) return
        val first = list[0]
        ImageLoader.loadImageWithPlaceholder(mBinding.bannerIv, first.icon, ShopResourceIds.shop_image_placeholder)
        mBinding.bannerIv.setOnClickListener(object: OnViewClickListener{
            override fun onViewClick(v: View) {
                // Only the first banner reports a click, using that child's own page, module and
                // button ids.
                ClickTracker.trackClick(first.selfPageId, null, first.selfModuleId, first.selfButtonId)
                first.link?.let {
                    openLink(it)
                }
                // The dialog closes even when the child has no link.
                dismissAllowingStateLoss()
            }

        })
        val second = list[1]
        ImageLoader.loadImageWithPlaceholder(mBinding.banner2Iv, second.icon, ShopResourceIds.shop_image_placeholder)
        mBinding.banner2Iv.setOnClickListener(SecondBannerClickListener(second, this))
    }


    /**
     * Holds the child data and the dialog so a tap can open the link and then dismiss.
     */
    private class SecondBannerClickListener(
        private val data: SquareServiceData,
        private val fragment: UploadShopInfoDialogFragment
    ) : OnViewClickListener {

        override fun onViewClick(v: View) {
            data.link?.let {
                openLink(it)
            }
            // Uses dismissAllowingStateLoss, so a tap still dismisses the dialog after state has
            // been saved.
            fragment.dismissAllowingStateLoss()
        }

    }
}
