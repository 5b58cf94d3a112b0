package com.rendazo.android.common.utils

/** The location service helpers under the name some callers use. */
typealias GpsUtils = CommonUtils
