/*
 * Contract for an option that exposes display text and a checked flag that can be read and set.
 */
package shop.listener

interface SelectableOption {
    // 选项显示内容
    fun getDisplayText(): String

    // 选项选中标识
    fun isCheckedOption(): Boolean

    // 选项选中标识
    fun setCheckedOption(checked: Boolean)
}
