/*
 * A guide screen fragment that inflates fragment_guide and reads three resource ids from its
 * arguments.
 */
package com.rendazo.sscm.ui.splash

import android.os.Bundle
import android.view.View
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.sscm.R

class GuideFragment(private val clickListener: View.OnClickListener? = null) : BaseFragment() {
    private var topBackgroundRes: Int? = 0
    private var bottomBackgroundRes: Int? = 0
    private var imageTextRes: Int? = 0
    private var enabled: Boolean? = false

    override fun getLayoutId() = R.layout.fragment_guide

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each id arrives as a string and is parsed with toInt, so a missing key leaves the field
        // null, while non-numeric text such as "abc" throws NumberFormatException.
        topBackgroundRes = arguments?.getString("bg_top")?.toInt()
        imageTextRes = arguments?.getString("image_text")?.toInt()
        bottomBackgroundRes = arguments?.getString("bg_bottom")?.toInt()
    }

    override fun onBackPressed() = false
}
