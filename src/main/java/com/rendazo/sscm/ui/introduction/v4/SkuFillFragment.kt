/*
 * Provides a placeholder page that uses the same banner layout: the binding is inflated lazily and
 * returned from createView, no data is loaded, and back presses are not consumed.
 */
package com.rendazo.sscm.ui.introduction.v4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.base.BaseFragment
import app.binding.BannerBinding

class SkuFillFragment : BaseFragment() {

    companion object

    private val binding by lazy {
        BannerBinding.inflate(BackgroundLibrary.inject(context))
    }

    override fun getLayoutId(): Int = -1

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The first call here inflates the lazy binding.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
