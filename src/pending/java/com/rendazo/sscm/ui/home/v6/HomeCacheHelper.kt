/*
 * Builds home page views on coroutines from AppCoroutineScope and keeps them in five concurrent
 * queues and one binding slot, so the home page can take ready-made views instead of inflating
 * them. preloadViews starts the work, and each launch helper runs one or two recursive add
 * functions that stop at a fixed size. The getters return the live queues, so callers remove
 * entries themselves, and a later preload tops each queue back up. clearCaches empties everything
 * and bumps a generation counter, so a binding still being inflated when the caches are cleared is
 * discarded.
 */
package com.rendazo.sscm.ui.home.v6

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.AppCoroutineScope
import databinding.HomeViewBinding
import databinding.ItemMainColumnBinding
import databinding.ItemOpBinding
import databinding.ItemOpSecondaryBinding
import databinding.ItemSubColumnBinding
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.launch
import utils.DensityUtils as DensityUtil

/**
 * Inflates home page views ahead of time so the home page can take them from these caches.
 */
object HomeCacheHelper {
    private val customTabViews = ConcurrentLinkedQueue<TextView>()

    private val mainColumnViewHolders = ConcurrentLinkedQueue<BaseViewHolder>()

    private val subColumnViewHolders = ConcurrentLinkedQueue<BaseViewHolder>()

    private val opViewHolders = ConcurrentLinkedQueue<BaseViewHolder>()

    private val opSecondaryViewHolders = ConcurrentLinkedQueue<BaseViewHolder>()

    @Volatile
    private var homeViewBinding: HomeViewBinding? = null

    /**
     * Counts calls to clearCaches. A home binding inflation records this value at launch and
     * stores its result only if the value is unchanged, checked under the object's lock.
     */
    @Volatile
    private var cacheGeneration = 0


    private fun launchCacheCustomTabView(inflater: LayoutInflater) {
        AppCoroutineScope.getScope().launch {
            addCustomTabView(inflater)
        }
    }

    private fun launchCacheHomeViewBinding(inflater: LayoutInflater) {
        // Captured before launching. If clearCaches runs during inflation, the counter moves on,
        // for example from 0 to 1, and the finished binding is dropped instead of refilling the
        // cleared slot.
        val generation = cacheGeneration
        AppCoroutineScope.getScope().launch {
            val binding = HomeViewBinding.inflate(inflater)
            synchronized(this@HomeCacheHelper) {
                if (generation == cacheGeneration) homeViewBinding = binding
            }
        }
    }

    private fun launchCacheMainColumViewHolder(inflater: LayoutInflater) {
        AppCoroutineScope.getScope().launch {
            addMainColumnViewHolder(inflater)
        }
    }

    private fun launchCacheOpViewHolder(inflater: LayoutInflater) {
        AppCoroutineScope.getScope().launch {
            // Both op queues fill one after the other on a single coroutine, primary first.
            addOpViewHolder(inflater)
            addOpSecondaryViewHolder(inflater)
        }
    }

    private fun launchCacheSubColumViewHolder(inflater: LayoutInflater) {
        AppCoroutineScope.getScope().launch {
            addSubColumnViewHolder(inflater)
        }
    }

    // Each add* function keeps adding until its cache is full.
    private fun addCustomTabView(inflater: LayoutInflater) {
        // Stops at four views, and each further call adds one and recurses. From an empty queue
        // that is four additions and a fifth call that returns.
        if (customTabViews.size >= 4) return
        customTabViews.offer(TextView(inflater.context))
        addCustomTabView(inflater)
    }

    private fun addOpViewHolder(inflater: LayoutInflater) {
        if (opViewHolders.size >= 3) return
        val binding = ItemOpBinding.inflate(inflater)
        // Sets full width and a fixed 42 dp height converted to pixels, because a binding inflated
        // without a parent has no layout params of its own.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(42))
        opViewHolders.offer(BaseViewHolder(binding.root))
        addOpViewHolder(inflater)
    }

    private fun addMainColumnViewHolder(inflater: LayoutInflater) {
        if (mainColumnViewHolders.size >= 4) return
        val binding = ItemMainColumnBinding.inflate(inflater)
        mainColumnViewHolders.offer(BaseViewHolder(binding.root))
        addMainColumnViewHolder(inflater)
    }

    private fun addOpSecondaryViewHolder(inflater: LayoutInflater) {
        if (opSecondaryViewHolders.size >= 3) return
        val binding = ItemOpSecondaryBinding.inflate(inflater)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(42))
        opSecondaryViewHolders.offer(BaseViewHolder(binding.root))
        addOpSecondaryViewHolder(inflater)
    }

    private fun addSubColumnViewHolder(inflater: LayoutInflater) {
        // Sub columns keep up to twenty holders, the largest limit here.
        if (subColumnViewHolders.size >= 20) return
        val binding = ItemSubColumnBinding.inflate(inflater)
        subColumnViewHolders.offer(BaseViewHolder(binding.root))
        addSubColumnViewHolder(inflater)
    }

    /**
     * Launches five independent coroutines with no order among them. Repeating the call only tops
     * up the queues, but it replaces any held home binding with a newly inflated one.
     */
    fun preloadViews(layoutInflater: LayoutInflater) {
        launchCacheHomeViewBinding(layoutInflater)

        launchCacheMainColumViewHolder(layoutInflater)

        launchCacheSubColumViewHolder(layoutInflater)

        launchCacheCustomTabView(layoutInflater)

        launchCacheOpViewHolder(layoutInflater)
    }

    /**
     * The queues are cleared outside the lock. Only the generation bump and the binding reset are
     * paired under it, so the check in launchCacheHomeViewBinding sees both changes together.
     */
    fun clearCaches() {
        customTabViews.clear()
        subColumnViewHolders.clear()
        mainColumnViewHolders.clear()
        opViewHolders.clear()
        opSecondaryViewHolders.clear()
        synchronized(this) {
            cacheGeneration++
            homeViewBinding = null
        }
    }

    /**
     * Returns the cache itself, so polling it removes the holder from the cache.
     */
    fun getOpViewHolders(): ConcurrentLinkedQueue<BaseViewHolder> {
        return opViewHolders
    }

    fun getMainColumnViewHolders(): ConcurrentLinkedQueue<BaseViewHolder> {
        return mainColumnViewHolders
    }

    fun getOpSecondaryViewHolders(): ConcurrentLinkedQueue<BaseViewHolder> {
        return opSecondaryViewHolders
    }

    fun getSubColumnViewHolders(): ConcurrentLinkedQueue<BaseViewHolder> {
        return subColumnViewHolders
    }

    fun getCustomTabViews(): ConcurrentLinkedQueue<TextView> {
        return customTabViews
    }

    /**
     * Null until background inflation finishes, and again after clearCaches.
     */
    fun getHomeViewBinding(): HomeViewBinding? {
        return homeViewBinding
    }

    /**
     * Writes the slot directly, without the lock or generation check used by the preload path.
     */
    fun setHomeViewBinding(binding: HomeViewBinding?) {
        this.homeViewBinding = binding
    }

}
