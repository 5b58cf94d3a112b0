/*
 * Keeps pools of pre-inflated view bindings for answer, comment and find-item layouts in
 * concurrent queues that callers take from. cache fills every pool at once, and each cacheLayout
 * method adds one binding to its pool when that pool holds fewer than three.
 */
package com.rendazo.sscm.ui.aigc

import android.view.LayoutInflater
import com.rendazo.android.common.utils.CoroutineScopes as CoroutineScopeUtils
import databinding.AigcAnswerLayoutBinding
import databinding.AigcCommentLayoutBinding
import databinding.AigcFindItemLayoutBinding
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.launch

class AigcLayoutCacheHelper {
    /**
     * Concurrent queues, since inflation coroutines add bindings while other code may remove them.
     */
    val answerLayouts = ConcurrentLinkedQueue<AigcAnswerLayoutBinding>()
    val commentLayouts = ConcurrentLinkedQueue<AigcCommentLayoutBinding>()
    val findItemLayouts = ConcurrentLinkedQueue<AigcFindItemLayoutBinding>()

    private fun offerAnswerLayout(layoutInflater: LayoutInflater) {
        answerLayouts.offer(AigcAnswerLayoutBinding.inflate(layoutInflater))
    }
    private fun offerCommentLayout(layoutInflater: LayoutInflater) {
        commentLayouts.offer(AigcCommentLayoutBinding.inflate(layoutInflater))
    }
    private fun offerFindItemLayout(layoutInflater: LayoutInflater) {
        findItemLayouts.offer(AigcFindItemLayoutBinding.inflate(layoutInflater))
    }

    // Pre-inflates four layouts of each kind into the queues.
    fun cache(layoutInflater: LayoutInflater) {
        // Runs in a coroutine on the shared default scope, so cache returns before anything is
        // inflated and the pools fill gradually, answers first.
        CoroutineScopeUtils.getDefaultScope().launch {
            repeat(4) {
                offerAnswerLayout(layoutInflater)
            }
            repeat(4) {
                offerCommentLayout(layoutInflater)
            }
            repeat(4) {
                offerFindItemLayout(layoutInflater)
            }
        }
    }

    fun cacheLayoutAnswer(layoutInflater: LayoutInflater) {
        // The size is read before the launch, so quick repeated calls can all pass the check;
        // starting from 2 bindings, three calls can leave 5.
        if (answerLayouts.size >= 3) return
        CoroutineScopeUtils.getDefaultScope().launch {
            offerAnswerLayout(layoutInflater)
        }
    }

    fun cacheLayoutComment(layoutInflater: LayoutInflater) {
        if (commentLayouts.size >= 3) return
        CoroutineScopeUtils.getDefaultScope().launch {
            offerCommentLayout(layoutInflater)
        }
    }

    fun cacheLayoutFindItem(layoutInflater: LayoutInflater) {
        if (findItemLayouts.size >= 3) return
        CoroutineScopeUtils.getDefaultScope().launch {
            offerFindItemLayout(layoutInflater)
        }
    }


}
