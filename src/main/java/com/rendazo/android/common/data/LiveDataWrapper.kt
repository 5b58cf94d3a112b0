/*
 * Wraps a result as either a success carrying data or a failure carrying an optional message.
 * Instances come only from the companion factories because the constructor is private, and callers
 * test success() or isError before reading data.
 */
package com.rendazo.android.common.data

class LiveDataWrapper<T> private constructor() {
    companion object {
        const val STATUS_INIT = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAILURE = 2

        @JvmStatic
        fun <T> success(data: T): LiveDataWrapper<T> {
            val wrapper = LiveDataWrapper<T>()
            wrapper.mData = data
            wrapper.mStatus = STATUS_SUCCESS
            return wrapper
        }

        @JvmStatic
        fun <T> error(): LiveDataWrapper<T> {
            val wrapper = LiveDataWrapper<T>()
            wrapper.mStatus = STATUS_FAILURE
            return wrapper
        }

        @JvmStatic
        fun <T> error(errorMsg: String?): LiveDataWrapper<T> {
            val wrapper = LiveDataWrapper<T>()
            wrapper.mErrorMsg = errorMsg
            wrapper.mStatus = STATUS_FAILURE
            return wrapper
        }
    }

    private var mStatus: Int = STATUS_INIT
    private var mData: T? = null
    private var mErrorMsg: String? = null

    val data: T?
        get() = mData

    val isError: Boolean
        get() = STATUS_FAILURE == mStatus

    fun success(): Boolean {
        return STATUS_SUCCESS == mStatus
    }
}
