/*
 * Extends the youth Banner so its auto-loop follows an owner's resume and pause events.
 * addBannerLifecycleObserver registers an OptimizationBannerObserver wrapping the banner itself.
 * That observer forwards ON_RESUME to onStart, ON_PAUSE to onStop and ON_DESTROY to onDestroy.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerLifecycleObserver

/**
 * Banner that starts/stops its loop on the owner's resume/pause events.
 */
class OptimizationBanner<A, B: BannerAdapter<A, *>>: Banner<A, B> {
  class OptimizationBannerObserver(
    private val bannerObserver: BannerLifecycleObserver? = null,
    private val lifecycleOwner: LifecycleOwner? = null
  ) : LifecycleEventObserver {
    override fun onStateChanged(
      source: LifecycleOwner,
      event: Lifecycle.Event
    ) {
      when(event) {
        Lifecycle.Event.ON_DESTROY -> bannerObserver?.onDestroy(lifecycleOwner)
        Lifecycle.Event.ON_PAUSE -> bannerObserver?.onStop(lifecycleOwner)
        Lifecycle.Event.ON_RESUME -> bannerObserver?.onStart(lifecycleOwner)
        else -> {}
      }
    }
  }

  /**
   * Only the constructor used for XML inflation is declared.
   */
  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

  override fun addBannerLifecycleObserver(lifecycleOwner: LifecycleOwner?): Banner<A, B> {
    // Each call adds another observer, and the method returns this for chaining.
    lifecycleOwner?.lifecycle?.addObserver(OptimizationBannerObserver(this, lifecycleOwner))
    return this
  }
}
