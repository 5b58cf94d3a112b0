/*
 * Runs map callbacks on the main dispatcher: launchOnMapUi fires a coroutine in the caller's
 * scope, while runOnMapUi suspends until the block's value returns. Main.immediate runs inline
 * when the caller is already on the main thread.
 */
package com.rendazo.library.map.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 地图交互回调统一主线程执行器。
 */
object MapUiExecutor {
    fun launchOnMapUi(scope: CoroutineScope, block: suspend () -> Unit) {
        scope.launch(Dispatchers.Main.immediate) {
            block()
        }
    }

    suspend fun <T> runOnMapUi(block: suspend () -> T): T =
        withContext(Dispatchers.Main.immediate) {
            block()
        }
}
