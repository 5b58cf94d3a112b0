/*
 * Gives dialog fragments one shared setup in which theme, cancel rules, window size, gravity, dim
 * and animation come from overridable hooks. onCreateDialog builds a CommonDialog from the theme
 * and cancel hooks and registers this fragment as its key listener. onStart then applies the
 * window hooks each time the fragment starts. show and dismiss replace the framework versions so
 * that showing re-adds the fragment synchronously and dismissing tolerates an already saved state.
 */
package com.rendazo.android.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * 获取对话框的重力位置。
     * 此方法返回一个常量，用于定义弹窗在屏幕上的位置，例如，是否居中、顶部对齐等。
     * 子类可以重写此方法来指定不同的重力位置。
     *
     * @return 返回重力位置常量，默认为居中。
     */
    protected open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 获取布局高度。
     * 此方法用于确定在屏幕上显示时的高度。
     *
     * @return 返回用于设置布局高度的值，默认为 WRAP_CONTENT。
     */
    protected open fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 获取布局宽度。
     * 此方法用于确定在屏幕上显示时的宽度。
     *
     * @return 返回布局宽度，默认为屏幕宽度的 87.2%。
     */
    protected open fun getLayoutWidth(): Int {
        // 拿到屏幕宽度
        val windowManager = requireContext().resources.displayMetrics
        val width = windowManager.widthPixels
        // Example: a screen 1080 pixels wide gives 1080 × 0.872 = 941.76, truncated to 941 pixels.
        return (width * 0.872f).toInt()
    }

    /**
     * 获取背景变暗的比例。
     * 此方法用于确定对话框出现时，背景暗化的程度。
     *
     * @return 返回背景变暗的比例，范围从0.0到1.0，默认为0.49。
     */
    protected open fun getDimAmount(): Float {
        return 0.49F
    }

    /**
     * 判断是否禁用窗口动画。
     * 此方法用于确定对话框出现和消失时，是否禁用窗口动画效果。
     *
     * @return 返回一个布尔值，表示是否禁用窗口动画，默认为false。
     */
    protected open fun isWindowAnimationDisabled(): Boolean {
        return false
    }

    /**
     * 指示对话框是否可以被取消。
     * 此方法用于确定对话框是否允许被取消，包括通过返回键取消。
     *
     * @return 返回布尔值，表示对话框是否可以被取消。默认为true，表示可以被取消。
     */
    protected open fun isDialogCancelable(): Boolean {
        return true
    }

    /**
     * 指示对话框是否可以被取消通过触摸外部区域。
     * 此方法用于确定对话框是否允许通过外部事件（如触摸外部区域）来取消。
     *
     * @return 返回一个布尔值，表示对话框是否可以被取消。默认为false，表示不能被取消。
     */
    protected open fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    /**
     * 获取对话框使用的主题资源ID。
     *
     * @return 返回对话框主题的资源ID。
     */
    protected open fun getThemeResId(): Int {
        // Returns the DialogFragment theme, which is whatever setStyle last set, or 0 when
        // setStyle was never called.
        return theme
    }

    /**
     * 关闭当前对话框或弹窗，允许状态丢失。
     */
    override fun dismiss() {
        // 关闭dialog统一重定向为 dismissAllowingStateLoss
        super.dismissAllowingStateLoss()
    }

    /**
     * 当对话框创建时调用此方法。
     *
     * @param savedInstanceState 保存了对话框之前状态的Bundle，可用于恢复对话框的状态。
     * @return 创建的对话框实例。
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hooks are read once here, so a subclass changing its cancel rules later does not
        // affect an already created dialog.
        val dialog = CommonDialog(requireContext(), getThemeResId())
        dialog.setCancelable(isDialogCancelable())
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog.setFragment(this)
        // Needed for onKey below to receive key events from this dialog.
        dialog.setOnKeyListener(this)
        return dialog
    }

    /**
     * 方法用于处理对话框中按键监听事件。
     *
     * @param dialog DialogInterface对象，表示发生按键事件的对话框。
     * @param keyCode 整数类型，表示被按下的键的代码。
     * @param event KeyEvent对象，包含了按键事件的细节，如按下还是释放等。
     * @return 布尔值，表示事件是否已被处理。
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // 检查按键是否为返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 不可取消时消费返回键事件
            return !isDialogCancelable()
        }
        // 其他按键不进行处理
        return false
    }

    /**
     * 当对话框开始时调用。此方法覆盖了父类的onStart方法，用于在对话框开始时进行一些额外的设置。
     * 如果对话框存在，会设置对话框窗口的背景、尺寸、透明度、对齐方式等，并在特定条件下禁用窗口动画。
     */
    override fun onStart() {
        // Runs on every start, so the hooks are re-evaluated, for example recomputing the width
        // from the current screen after a rotation.
        super.onStart()
        // 获取对话框实例
        val dialog = getDialog()
        if (dialog != null) {
            // 获取对话框窗口
            val window = dialog.window
            if (window != null) {
                // 设置对话框背景为透明色
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 获取窗口属性
                val layoutParams = window.attributes
                // 设置对话框宽度
                layoutParams.width = getLayoutWidth()
                // 设置对话框高度
                layoutParams.height = getLayoutHeight()
                // 设置背景透明度
                layoutParams.dimAmount = getDimAmount()
                // 设置对话框对齐方式
                layoutParams.gravity = getGravity()
                // 应用窗口属性
                window.attributes = layoutParams
                // 如果窗口动画被禁用，则设置窗口动画为0
                if (isWindowAnimationDisabled()) {
                    // A resource id of 0 means no animation style, so the dialog appears and
                    // disappears instantly.
                    window.setWindowAnimations(0)
                }
            }
        }
    }

    /**
     * 覆盖父类的show方法，用于显示对话框或Fragment。
     *
     * @param manager FragmentManager，用于管理和协调Fragment的一个类。
     * @param tag 字符串，用于标识或查找Fragment。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // If the fragment is already attached, it is removed and the removal executed immediately,
        // so the add below does not fail on a fragment that is still added.
        if (isAdded) {
            manager.beginTransaction().run {
                remove(this@BaseDialogFragment)
                commit()
            }
            manager.executePendingTransactions()
        }
        // commit is not allowing state loss, so it throws once the host's state is saved; the
        // exception is only printed and the dialog simply does not show.
        try {
            manager.beginTransaction().run {
                add(this@BaseDialogFragment, tag)
                commit()
            }
            // Executing right away makes isAdded true as soon as show returns, so a quick second
            // call takes the remove path above.
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
