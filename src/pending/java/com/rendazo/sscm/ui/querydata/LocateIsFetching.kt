/*
 * Exposes the fragment's fetchingFlag as a Boolean supplier, read again on each call.
 */
package com.rendazo.sscm.ui.querydata

class LocateIsFetching(private val fragment: QueryDataV2Fragment) : Function0<Boolean> {

    override fun invoke(): Boolean = fragment.fetchingFlag.get()
}
