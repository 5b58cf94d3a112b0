/*
 * Holds one preview row's view for a RecyclerView adapter, adding no binding logic of its own.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PreviewViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView)
