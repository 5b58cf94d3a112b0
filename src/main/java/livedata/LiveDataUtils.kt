/*
 * Upcasts a `MutableLiveData` to `LiveData` so callers get a read-only type; the same instance is
 * returned.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
