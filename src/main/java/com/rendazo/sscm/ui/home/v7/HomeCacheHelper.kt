/*
 * Inflates the home layout binding on the default coroutine scope ahead of use and keeps it in
 * cachedBinding. clearCachedBinding bumps a generation counter under the object's lock, so an
 * inflation that started before a clear drops its result instead of filling the cache again.
 */
package com.rendazo.sscm.ui.home.v7

import android.view.LayoutInflater
import app.binding.HomeLayoutBinding
import com.rendazo.android.common.utils.CoroutineScopes
import kotlinx.coroutines.launch

object HomeCacheHelper {
    @Volatile
    var cachedBinding: HomeLayoutBinding? = null

    @Volatile
    private var generation = 0

    // 在协程中预先创建首页布局绑定并缓存
    private fun cacheHomeViewBinding(layoutInflater: LayoutInflater) {
        val started = generation
        CoroutineScopes.getDefaultScope().launch {
            val binding = HomeLayoutBinding.inflate(layoutInflater)
            synchronized(this@HomeCacheHelper) {
                // Compared under the same lock as the clear, so the check and the store cannot
                // interleave with it.
                if (started == generation) cachedBinding = binding
            }
        }
    }

    fun launchCacheHomeViewBinding(layoutInflater: LayoutInflater) {
        cacheHomeViewBinding(layoutInflater)
    }

    fun clearCachedBinding() {
        synchronized(this) {
            generation++
            cachedBinding = null
        }
    }
}
