/*
 * Gives subclasses a dialog whose content comes from a view binding they supply. onCreate builds
 * that binding, sets its root as the content, and pins the window full-width to the bottom of the
 * screen. The dialog closes when the user touches outside it.
 */
package com.rendazo.sscm.ui.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<T : ViewBinding>(context: Context) : AppCompatDialog(context, 2131886494) {

    /**
     * Called once, from onCreate. Until then binding is not set, and reading it throws
     * UninitializedPropertyAccessException.
     */
    abstract fun createBinding(): T
    protected lateinit var binding: T

    init {
        // 可以通过 getOwnerActivity() 拿到外部传入的 activity
        if (context is Activity) {
            ownerActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)

        setCanceledOnTouchOutside(true)

        window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)

            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            // Assigning the attributes back to the window is what applies the edited width, height
            // and gravity.
            window.attributes = lp
        }
    }

}
