package com.rendazo.sscm.update

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The plain update prompt UpdateManager shows when its caller gives none: the new version and what changed;
 * "update" runs the session, "ignore" (ignorable updates only) stores the ignored hash, a forced update can't be
 * dismissed.
 */
class UpdatePrompt(private val activity: Activity, private val session: UpdateSession) {

    fun show() {
        val info = session.info
        val builder = AlertDialog.Builder(activity)
            .setTitle(activity.getString(StringResourceIds.update_prompt_title))
            .setMessage(info.updateContent)
            .setCancelable(!info.isForce)
            .setPositiveButton(activity.getString(StringResourceIds.update_prompt_update_now)) { _, _ -> session.runUpdate() }
        if (!info.isForce) {
            builder.setNegativeButton(activity.getString(StringResourceIds.update_prompt_cancel)) { _, _ -> session.cancel() }
        }
        if (info.isIgnorable) {
            builder.setNeutralButton(activity.getString(StringResourceIds.update_prompt_ignore)) { _, _ -> session.ignore() }
        }
        builder.show()
    }
}
