package com.rendazo.android.common.utils

/** The app's toasts ([ToastUtils2]) under the other names callers use. */
typealias ToastUtils = ToastUtils2

typealias ToastHelper = ToastUtils2

typealias ToastUtil = ToastUtils2
