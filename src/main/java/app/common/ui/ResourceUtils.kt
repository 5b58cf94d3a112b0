package app.common.ui

/**
 * The colour and drawable helpers read under this name (resolveColor, getDrawable, tintDrawable) are DrawableHelper's.
 */
typealias ResourceUtils = DrawableHelper
