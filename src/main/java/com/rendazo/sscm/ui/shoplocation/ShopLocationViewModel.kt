/*
 * Declares a shop location view model that adds no members to AppCommonViewModel.
 */
package com.rendazo.sscm.ui.shoplocation

import com.rendazo.sscm.ui.vm.AppCommonViewModel

class ShopLocationViewModel : AppCommonViewModel() {
}
