/*
 * Shows a list of image URLs as swipeable, zoomable pages and lets the user save the page
 * currently on screen to the album. start packs the URLs and a starting index into the intent.
 * initData turns each URL into a PhotoView page and then applies the index. init gives the adapter
 * pagerItems, and initData adds the pages to that same list and calls notifyDataSetChanged.
 * picUrls and pagerItems share indexes, which is how the save button maps the pager's currentItem
 * back to a URL. Tapping any page closes the screen.
 */
package com.rendazo.sscm.imagepreview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.decoration.TabPagerAdapter
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.imagepreview.databinding.ImagepreviewActivityImagePreviewBinding
import imageloader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import app.ext.ErrorReporter

class ImagePreviewActivity : BaseViewBindingActivity<ImagepreviewActivityImagePreviewBinding>() {
    private var displayIndex: Int = 0
    private val picUrls = arrayListOf<String>()
    private val pagerItems = arrayListOf<TabPagerAdapter.TabItem>()

    companion object {
        /**
         * 跳转到图片预览
         */
        fun start(
            context: Context?,
            picList: List<String>?,
            position: Int
        ) {
            // A null context or a null or empty list makes this a silent no-op.
            if (context == null || picList.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, ImagePreviewActivity::class.java)
            // NEW_TASK lets a context that is not an Activity start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("index", position)
            // The list is copied into an ArrayList because putStringArrayListExtra only accepts
            // ArrayList.
            intent.putStringArrayListExtra("pic_urls", ArrayList(picList))
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.imagepreview_activity_image_preview

    override fun getViewBinding(): (android.view.LayoutInflater) -> ImagepreviewActivityImagePreviewBinding =
        ImagepreviewActivityImagePreviewBinding::inflate

    override fun init() {
        super.init()
        mBinding.viewPager.adapter = TabPagerAdapter(pagerItems)
        setStatusBarMode("white")
        mBinding.tvSave.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // getOrNull turns an out-of-range current item, such as when there are no pages,
                // into a no-op instead of a crash.
                picUrls.getOrNull(mBinding.viewPager.currentItem)?.let {
                    saveImage(it)
                }
                LogUtils.info(" ImagePreviewActivity == " + mBinding.viewPager.currentItem)
            }
        })
    }

    private fun saveImage(url: String) {
        // Runs on IO because submit().get() blocks until Glide has the decoded bitmap.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val file = ImageUtils.save2Album(
                    Glide
                        .with(this@ImagePreviewActivity)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get(),
                    "sscm",
                    Bitmap.CompressFormat.JPEG,
                )
                LogUtils.info("saveImage2Album with file=$file")
                // A null file means save2Album did not write the image.
                if (file != null) {
                    ToastUtils2.show("保存成功")
                } else {
                    ToastUtils2.show("保存失败")
                }
            } catch (t: Throwable) {
                ToastUtils2.show("保存失败")
                ErrorReporter.report(
                    Throwable(
                        "suspendSaveImage2Album failed with data=$url",
                        t
                    )
                )
            }
        }
    }


    override fun initData() {
        super.initData()
        try {
            // A missing index extra falls back to 0, the first page.
            displayIndex = intent?.getIntExtra("index", 0) ?: 0
            if (intent?.hasExtra("pic_urls") == true) {
                picUrls.addAll(intent?.getStringArrayListExtra("pic_urls") ?: arrayListOf())
                // An extra that is present but holds an empty or null list closes the screen.
                if (picUrls.isEmpty()) {
                    finish()
                    return
                }
                picUrls.forEachIndexed { index, url ->
                    val view = PhotoView(mBinding.viewPager.context)
                    view.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            finish()
                        }
                    })
                    ImageLoader.loadImage(this, url, view)
                    pagerItems.add(
                        TabPagerAdapter.TabItem(
                            "", view
                        )
                    )
                }
                mBinding.viewPager.adapter?.notifyDataSetChanged()

            }
            LogUtils.debug("mDisplayIndex=$displayIndex")
            // Only a positive index that is in range is applied. For example, index 3 with 3 pages
            // fails the size check, so the pager stays on page 0.
            if (displayIndex > 0 && displayIndex < pagerItems.size) {
                mBinding.viewPager.currentItem = displayIndex
            }
        } catch (t: Throwable) {
            // Any error while building the pages is reported without its cause, and then the
            // screen closes.
            ErrorReporter.report(
                Throwable(
                    "ImagePreviewActivity init data error"
                )
            )
            finish()
        }
    }

}
