/*
 * Pairs the map component switches with optional preset values, which may be null.
 */
package com.rendazo.android.common.data

class MapConfig(
    val component: MapComponent,
    val value: MapConfigValue?,
) {
}
