/*
 * Provides an index callback that returns Unit without acting on the index.
 */
package com.rendazo.sscm.dorlerio.ui.report

internal val MapSelectedCallback: (Int) -> Unit = ::onSelected

internal fun onSelected(index: Int) = Unit
