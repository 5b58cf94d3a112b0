/*
 * Defines a RecyclerView layout manager that sizes its children to fit their content by default.
 */
package com.rendazo.sscm.ui.view.layoutmanager

import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * RecyclerView applies these params to children that arrive without layout params of their
     * own.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}
