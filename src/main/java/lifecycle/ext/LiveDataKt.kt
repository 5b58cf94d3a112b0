package lifecycle.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Returns this [MutableLiveData] typed as a read-only [LiveData].
 *
 * @return a non-null [LiveData] object
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    // The same instance, upcast, so callers see no setter without casting back.
    return this
}
