package com.rendazo.sscm

/** The app's dp-to-px conversions (utils.DensityUtils), as the app's root package names them. */
typealias DensityUtils = utils.DensityUtils
