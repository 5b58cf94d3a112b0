/*
 * A singleton function that creates the ClaimMainBinding, aliased here as
 * UgcmActivityClaimBinding, from a LayoutInflater.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import android.view.LayoutInflater
import app.obmeno.binding.ClaimMainBinding as UgcmActivityClaimBinding

internal object ClaimMainInflater : (LayoutInflater) -> UgcmActivityClaimBinding {
    override fun invoke(inflater: LayoutInflater) = UgcmActivityClaimBinding.inflate(inflater)
}
