/*
 * Defines the display text that each selectable filter option must provide.
 */
package com.rendazo.sscm.component.data

/**
 * 过滤器中可被选中的项目
 */
interface FilterSelectableOption {
    val text: String
}
