/*
 * A FrameLayout that is its own LifecycleOwner, driving its registry from window attach and detach
 * so that lifecycle-aware observers follow whether the view is attached.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class LifeCycleFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {
    private val mLifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // From the registry's initial state this passes through CREATED to STARTED; nothing here
        // sends ON_RESUME or ON_DESTROY, so STARTED is the highest state and a detach drops back
        // to CREATED, ready for reattach.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
