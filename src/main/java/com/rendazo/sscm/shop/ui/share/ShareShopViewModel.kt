package com.rendazo.sscm.shop.ui.share

import androidx.lifecycle.ViewModel

/**
 * The share dialog's view model: its scope runs the capture-and-share and save-image work, so
 * that work is cancelled with the dialog.
 */
class ShareShopViewModel : ViewModel()
