/*
 * Shows a brand introduction's images as a horizontally paged list inside a banner layout, using
 * an IntroductionViewModel. newInstance puts the input in the arguments, initView passes those
 * arguments to the view model and may seed its index from the host activity, and initData wires
 * the observers and the list. When intro data arrives, the adapter gets a copy of its resources
 * and the indicator is bound to the list; each index value becomes the bottom margin of the mask
 * view.
 */
package com.rendazo.sscm.ui.introduction.v4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandIntroInfoData
import com.rendazo.sscm.data.IntroResource
import com.rendazo.sscm.ui.introduction.IntroductionViewModel
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ViewPagerLayoutManager
import app.binding.BannerBinding
import imageloader.ImageLoader

class ImageIntroFragment : BaseFragment(), IntroFragmentListener {

    companion object {
        fun newInstance(imageData: BrandIntroInfoData): ImageIntroFragment {
            val bundle = Bundle()
            // This key is the only place the input is stored; initView passes the whole arguments
            // bundle to parseInput.
            bundle.putParcelable("key_input", imageData)
            return ImageIntroFragment().apply {
                arguments = bundle
            }
        }
    }

    private val viewModel by lazy {
        // Scoped to this fragment, so each page instance keeps its own intro data and index.
        ViewModelProvider(this).get(IntroductionViewModel::class.java)
    }
    private val binding by lazy {
        // Built on first access, which happens in createView or initData, against a context
        // wrapped by BackgroundLibrary.inject.
        BannerBinding.inflate(BackgroundLibrary.inject(context))
    }
    private val imageAdapter by lazy {
        object : BaseQuickAdapter<IntroResource, BaseViewHolder>(R.layout.item_intro_image) {
            override fun convert(holder: BaseViewHolder, item: IntroResource) {
                ImageLoader.loadImage(holder.getView<ImageView>(R.id.image), item.url)
            }
        }
    }

    override fun getLayoutId(): Int = -1

    override fun initView() {
        viewModel.parseInput(arguments)
        // Only a BrandIntroductionV4Activity host supplies a starting index; under any other host
        // the index is not set here.
        if (activity is BrandIntroductionV4Activity) {
            viewModel.setIndex((activity as BrandIntroductionV4Activity).deltaValue)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        bindObservers()
        setupRecyclerView()
    }

    private fun bindObservers() {
        viewModel.introInfoLive.observe(this) { data ->
            handleIntroData(data)
        }

        viewModel.indexLive.observe(this) { integer ->
            postBottomMargin(integer)
        }
    }

    private fun handleIntroData(data: BrandIntroInfoData) {
        data.resource?.let { resources ->
            val images = ArrayList(resources)
            imageAdapter.setNewInstance(images)
            binding.indicator.bindRecyclerView(binding.rvIntro)
            // With zero or one image there is nothing to page through, so the bottom mask is
            // hidden; with three it keeps its inflated visibility. A null resource list skips this
            // whole block and leaves the adapter empty.
            if (images.isEmpty() || images.size <= 1) {
                binding.vBottomMask.visibility = View.GONE
            }
        }
    }

    private fun postBottomMargin(index: Int) {
        // Posted to the root view's queue, so the layout params change runs after the observer
        // returns rather than inside it.
        binding.root.post { applyBottomMargin(index) }
    }

    private fun applyBottomMargin(index: Int) {
        val params = binding.vBottomMask.layoutParams as ConstraintLayout.LayoutParams
        // The index value is used directly as the margin in pixels, so 120 gives the mask a 120 px
        // bottom margin.
        params.bottomMargin = index
        binding.vBottomMask.layoutParams = params
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onFragmentResume() {

    }

    private fun setupRecyclerView() {
        binding.rvIntro.layoutManager = ViewPagerLayoutManager(context, RecyclerView.HORIZONTAL)
        binding.rvIntro.adapter = imageAdapter
    }

    override fun onBottomMarginChanged(margin: Int) {
        // Only positive values reach the view model; 0 or a negative margin leaves the current
        // index and mask position unchanged.
        if (margin > 0) {
            viewModel.setIndex(margin)
        }
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
