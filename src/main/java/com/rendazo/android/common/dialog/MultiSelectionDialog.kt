/*
 * Shows a full-screen dialog listing strings in a multi-selection adapter, preselecting the given
 * positions. Tapping a row toggles it. Confirm hands the adapter's selected positions to the
 * listener and closes. Tapping the root view or cancel closes without calling the listener.
 */
package com.rendazo.android.common.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.LayoutIds
import app.ext.StyleResources
import app.ext.ViewIds
import com.rendazo.android.common.adapter.MultiSelectionAdapter
import listeners.ViewClickListener

class MultiSelectionDialog(
    context: Context,
    private val strings: List<String>,
    private val selectedPositions: List<Number>,
    private val listener: (List<Int>) -> Unit
) : AppCompatDialog(context, StyleResources.lib_common_dialog_style), ViewClickListener {

    private val adapter = MultiSelectionAdapter()

    init {
        // The owner activity is set only for an Activity context; other contexts leave it unset.
        if (context is Activity) {
            ownerActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both dimensions are MATCH_PARENT so the dialog covers the whole window. With the status
        // bar made transparent, that bar's area shows the layout instead.
        window?.apply {
            attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes?.apply {
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
        setContentView(LayoutIds.lib_common_layout_dialog_multi_selection)
        // The root fills the screen, so a tap on the backdrop closes the dialog the same way
        // cancel does.
        findViewById<View>(ViewIds.cl_root)?.setOnClickListener(this)
        findViewById<RecyclerView>(ViewIds.rv_list)?.run {
            val selectionAdapter = this@MultiSelectionDialog.adapter
            // Each Number is converted with toInt, so a value such as 2.7 selects position 2. The
            // selection is applied before the strings are added.
            selectedPositions.forEach { selectionAdapter.toggleSelection(it.toInt()) }
            selectionAdapter.data.addAll(strings)
            layoutManager = LinearLayoutManager(context)
            setAdapter(selectionAdapter)
            // The position passed is the tapped row's index into strings, the same index the
            // listener later receives.
            selectionAdapter.setOnItemClickListener { _, _, position ->
                selectionAdapter.toggleSelection(position)
            }

        }
        findViewById<View>(ViewIds.tv_cancel)?.setOnClickListener(this)
        findViewById<View>(ViewIds.tv_confirm)?.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.cl_root, ViewIds.tv_cancel -> {
                dismiss()
            }
            ViewIds.tv_confirm -> {
                // The listener runs before dismiss, while the dialog is still showing.
                listener.invoke(adapter.getSelectedPositions())
                dismiss()
            }
        }
    }
}
