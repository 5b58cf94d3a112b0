package com.rendazo.sscm.ui.home.v6

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import databinding.Home6Binding
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Views made ahead of time for the older home (Home6Fragment and its adapters): each user polls its queue and makes
 * its own view when the queue is empty. Nothing fills the queues yet, so every view is made when needed.
 */
object ViewHolderPool {
    private val tabTextViews = ConcurrentLinkedQueue<TextView>()
    private val mainColumnHolders = ConcurrentLinkedQueue<BaseViewHolder>()
    private val subColumnHolders = ConcurrentLinkedQueue<BaseViewHolder>()
    private val brandHotItemHolders = ConcurrentLinkedQueue<BaseViewHolder>()
    private val opLinkItemHolders = ConcurrentLinkedQueue<BaseViewHolder>()
    private var binding: Home6Binding? = null

    fun textViewPool(): ConcurrentLinkedQueue<TextView> = tabTextViews

    fun holderQueue(): ConcurrentLinkedQueue<BaseViewHolder> = mainColumnHolders

    fun holders(): ConcurrentLinkedQueue<BaseViewHolder> = subColumnHolders

    fun brandHotHolders(): ConcurrentLinkedQueue<BaseViewHolder> = brandHotItemHolders

    fun opLinkHolders(): ConcurrentLinkedQueue<BaseViewHolder> = opLinkItemHolders

    fun takeBinding(): Home6Binding? = binding

    fun storeBinding(binding: Home6Binding?) {
        this.binding = binding
    }
}
