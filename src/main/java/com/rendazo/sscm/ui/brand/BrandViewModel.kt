/*
 * Defines BrandViewModel, which declares no members and inherits everything from
 * AppCommonViewModel.
 */
package com.rendazo.sscm.ui.brand

import com.rendazo.sscm.ui.vm.AppCommonViewModel

class BrandViewModel : AppCommonViewModel()
