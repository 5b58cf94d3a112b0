package com.rendazo.sscm.ui.home.v6.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A page of the older home's column banner (Home6ColumnAdapter): holds the page's binding. */
class ColumnBannerHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
