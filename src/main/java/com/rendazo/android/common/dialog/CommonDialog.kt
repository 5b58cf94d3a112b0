package com.rendazo.android.common.dialog

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * The dialog of [BaseDialogFragment]; it keeps a weak reference to the fragment that owns it.
 */
class CommonDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var fragmentRef: WeakReference<DialogFragment>? = null

    fun setFragment(fragment: DialogFragment) {
        fragmentRef = WeakReference(fragment)
    }

    fun getFragment(): DialogFragment? = fragmentRef?.get()
}
