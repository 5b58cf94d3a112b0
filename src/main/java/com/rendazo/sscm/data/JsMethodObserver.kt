/*
 * Abstract lifecycle Observer base holding a mutable string payload and a bridge callback.
 */
package com.rendazo.sscm.data

import androidx.lifecycle.Observer
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback

abstract class JsMethodObserver<T>(var data: String? = null, var callback: ShareCallback? = null) :
    Observer<T>
