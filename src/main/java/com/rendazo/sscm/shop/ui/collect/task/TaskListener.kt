package com.rendazo.sscm.shop.ui.collect.task

import com.rendazo.sscm.shop.data.Item

interface TaskListener {
    /**
     * Receives the item after its status, progress or message has been updated.
     */
    fun onTaskChanged(item: Item)
}

/** The name the attribute tasks and CollectPageFragment use for TaskListener. */
typealias AttrTaskListener = TaskListener
