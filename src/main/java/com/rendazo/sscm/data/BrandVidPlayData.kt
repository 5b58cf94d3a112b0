/*
 * Pairs the successful VidStsData result with the successful BrandVidFullData result.
 */
package com.rendazo.sscm.data

import com.rendazo.sscm.network.Result2

data class BrandVidPlayData(
    val vidStsResult: Result2.Success<VidStsData>,
    val scrolledVideoResult: Result2.Success<BrandVidFullData>,
)
