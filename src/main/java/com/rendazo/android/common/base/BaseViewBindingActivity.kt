/*
 * Activity base that builds its layout from a ViewBinding. The base onCreate calls
 * setContentViewInternal, which here sets the binding root. That first access to mBinding inflates
 * the binding. It also hands out ViewModels scoped to this activity.
 */
package com.rendazo.android.common.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ext.ErrorReporter
import com.noober.background.BackgroundLibrary
import kotlin.LazyThreadSafetyMode

abstract class BaseViewBindingActivity<T : ViewBinding> : CommonBaseActivity() {
    /**
     * Created on first request so the provider binds to this activity only when a ViewModel is
     * needed.
     */
    private val activityViewModelScope = lazy { ViewModelProvider(this) }
    /**
     * No synchronization: the binding must be first read on the main thread. If inflating through
     * the BackgroundLibrary inflater throws, the error is reported and inflation is retried with
     * the plain layoutInflater; a second failure propagates.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        try {
            val binding = preCacheViewBinding()
            if (binding == null) {
                val inflater = BackgroundLibrary.inject(this)
                getViewBinding().invoke(inflater)
            } else {
                binding
            }
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("${getViewBinding().javaClass.name} binding failed", ex))
            getViewBinding().invoke(layoutInflater)
        }
    }

    /**
     * Usually a binding class's inflate reference; it is called again on the fallback path.
     */
    abstract fun getViewBinding(): (LayoutInflater) -> T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    val mBinding: T
        get() = bindingLazy.value

    fun preCacheViewBinding(): T? = null

    private fun getActivityViewModelScope(): ViewModelProvider {
        return activityViewModelScope.value
    }

    override fun setContentViewInternal() {
        setContentView(mBinding.root)
    }

    /**
     * Repeated calls with the same class return the same instance for this activity.
     */
    fun <VM : ViewModel> getActivityViewModel(clazz: Class<VM>): VM =
        getActivityViewModelScope().get(clazz)
}
