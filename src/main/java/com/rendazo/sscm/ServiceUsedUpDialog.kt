package com.rendazo.sscm

import android.app.Activity
import com.rendazo.android.common.data.LinkData

/**
 * A paid service's quota is used up (QueryDataV3Fragment, report code 201022): the used-up dialog, whose right button
 * opens the given link (the member page when there is none).
 */
fun showServiceUsedUpDialog(activity: Activity, msg: String?, linkData: LinkData?) =
    showUsedUpDialog(activity, msg, linkData)
