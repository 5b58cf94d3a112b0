package com.rendazo.sscm.ui.home.v7

import android.view.LayoutInflater
import app.binding.HomeLayoutBinding
import com.rendazo.android.common.utils.CoroutineScopes
import kotlinx.coroutines.launch

object HomeCacheHelper {
    var cachedBinding: HomeLayoutBinding? = null

    // 在协程中预先创建首页布局绑定并缓存
    private fun cacheHomeViewBinding(layoutInflater: LayoutInflater) {
        // Inflation runs on defaultScope rather than the caller's thread. cachedBinding stays null
        // until it finishes, so readers must handle null.
        CoroutineScopes.getDefaultScope().launch {
            cachedBinding = HomeLayoutBinding.inflate(layoutInflater)
        }
    }

    fun launchCacheHomeViewBinding(layoutInflater: LayoutInflater) {
        cacheHomeViewBinding(layoutInflater)
    }

    fun clearCachedBinding() {
        cachedBinding = null
    }
}
