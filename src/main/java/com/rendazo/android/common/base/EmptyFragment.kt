/*
 * Fragment that inflates a fixed empty layout, does no setup, and returns false from
 * onBackPressed.
 */
package com.rendazo.android.common.base

import android.os.Bundle
import app.ext.LayoutIds

class EmptyFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return LayoutIds.lib_common_empty_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {

    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
