/*
 * Holds one custom area: optional title, icons, image, links and a QDV2Service menu that defaults
 * to an empty list.
 */
package com.rendazo.sscm.data

import android.os.Parcelable
import com.rendazo.android.common.data.LinkData
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable code from the constructor properties, so every property type must be
 * one it can write.
 */
@Parcelize
data class QDCustomAreaData(
    val addCount: QDCustomLinkData? = null,
    val menu: MutableList<QDV2Service>? = mutableListOf(),
    val textLink: QDCustomLinkData? = null,
    val benefitLink: BenefitLinkData? = null,
    val title: String? = null,
    val vipIcon: String? = null,
    val link: LinkData? = null,
    val imageUrl: String? = null,
) : Parcelable
