/*
 * Immutable holder pairing an optional title, icon and description with an optional ActionData.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ActionData

data class SpecData(
    val title: String?,
    val icon: String?,
    val desc: String?,
    val actionData: ActionData?
)
