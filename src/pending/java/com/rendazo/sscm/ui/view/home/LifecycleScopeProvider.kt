/*
 * Gives an AppCompatActivity context its lifecycle scope and gives any other context the app
 * scope.
 */
package com.rendazo.sscm.ui.view.home

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.utils.CoroutineScopeUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 生命周期作用域提供者
 */
class LifecycleScopeProvider(
    private val context: Context,
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // A context that merely wraps an activity fails the is check.
        return if (context is AppCompatActivity) context.lifecycleScope else CoroutineScopeUtils.getAppScope()
    }
}
