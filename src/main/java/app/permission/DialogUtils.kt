/*
 * Builds centered Android dialogs: a title-and-description dialog with two buttons, a dialog that
 * hosts a caller's view at a given size, a two-button wrapper around any view, and an info dialog
 * with a close icon. createCommonDialog fills a layout and passes it to createDialogWithButtons.
 * All four use the same dialog style and close on an outside touch. The view and button variants
 * also go through applyDialogStyle to color the navigation bar, while the info dialog does not.
 */
package app.permission

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import databinding.DialogBinding
import com.rendazo.android.common.utils.ScreenUtils
import libcommon.R

object DialogUtils {

    fun createCommonDialog(
        context: Context,
        title: String?,
        desc: String?,
        leftText: String?,
        rightText: String?,
        doubleClickListener: DialogClickListener?,
    ): Dialog {
        val viewDesc = LayoutInflater.from(context)
            .inflate(R.layout.lib_common_layout_dialog_common, null)
        viewDesc.findViewById<TextView>(R.id.tv_title).text = title
        viewDesc.findViewById<TextView>(R.id.tv_desc).text = desc
        return createDialogWithButtons(
            context = context,
            view = viewDesc,
            leftText = leftText.orEmpty(),
            rightText = rightText.orEmpty(),
            doubleClickListener = doubleClickListener
        )
    }

    fun createViewDialog(
        context: Context,
        view: View,
        windowWidth: Int,
        windowHeight: Int
    ): Dialog {
        // 使用带主题的 Dialog 构造方法
        val dialog = Dialog(context, R.style.lib_common_dialog_style).apply {
            setContentView(view)
            window?.apply {
                setGravity(Gravity.CENTER)
                attributes?.width = windowWidth
                attributes?.height = windowHeight
            }
            setCanceledOnTouchOutside(true)
        }

        // 应用导航栏样式
        return applyDialogStyle(context, dialog)
    }

    fun createDialogWithButtons(
        context: Context,
        view: View,
        leftText: String,
        rightText: String,
        doubleClickListener: DialogClickListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.lib_common_dialog_style)

        val binding = DialogBinding.inflate(LayoutInflater.from(context))

        binding.apply {
            leftButton.text = leftText
            rightButton.text = rightText
            // The buttons never dismiss the dialog themselves. The listener receives the dialog
            // and decides whether to close it, and a null listener makes both buttons do nothing.
            leftButton.setOnClickListener { doubleClickListener?.onLeftClick(dialog) }
            rightButton.setOnClickListener { doubleClickListener?.onRightClick(dialog) }
            // The passed view must not already have a parent, or addView throws. bringToFront then
            // draws it above the container's other children.
            container.addView(view)
            view.bringToFront()
        }

        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setGravity(Gravity.CENTER_VERTICAL)
            attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setWindowAnimations(R.style.anim_alpha_dialog)
        }
        dialog.setCanceledOnTouchOutside(true)

        // 应用导航栏样式
        return applyDialogStyle(context, dialog)
    }

    fun createInfoDialog(
        context: Context,
        title: String?,
        desc: String?
    ): Dialog {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.lib_common_layout_dialog_info, null)


        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_desc).text = desc

        // 创建 Dialog 时应用主题
        val dialog = Dialog(context, R.style.lib_common_dialog_style).apply {
            setContentView(view)

            window?.apply {
                setGravity(Gravity.CENTER_VERTICAL)
                // Reassigning the attributes object pushes the new size to the window. Width is
                // 77.33% of the screen width, so a screen 1080 px wide gives 835 px.
                attributes = attributes.apply {
                    width = (ScreenUtils.getScreenWidth(context) * 0.7733f).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setWindowAnimations(R.style.anim_alpha_dialog)
            }

            setCanceledOnTouchOutside(true)

            view.findViewById<View>(R.id.iv_close).setOnClickListener {
                dismiss()
            }
        }

        return dialog
    }

    // 绘制系统栏背景并设置导航栏颜色
    private fun applyDialogStyle(context: Context, dialog: Dialog): Dialog {
        dialog.window?.apply {
            // This flag lets the window paint its own system bar backgrounds; without it the
            // navigationBarColor set below has no effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        dialog.window?.apply {
            navigationBarColor =
                ColorResolver.resolveColor(context, R.color.default_bg)
        }
        return dialog
    }

    /**
     * Callback for the two buttons of createDialogWithButtons. Each call receives the dialog so
     * the handler can dismiss it.
     */
    interface DialogClickListener {
        fun onLeftClick(dialog: Dialog)
        fun onRightClick(dialog: Dialog)
    }
}
