package com.rendazo.sscm.update

import com.tencent.mmkv.MMKV

/**
 * Persists the latest update hash and the hash the user chose to ignore in the MMKV instance
 * "update". Both getters fall back to an empty string, and the ignore hash may be stored as null.
 */
object UpdateStore {
    private val store: MMKV = MMKV.mmkvWithID("update")

    fun getUpdateHash(): String? = store.getString(Key.UPDATE_HASH, "")

    fun setUpdateHash(hash: String) {
        store.putString(Key.UPDATE_HASH, hash)
    }

    fun getIgnoreHash(): String? = store.getString(Key.IGNORE_HASH, "")

    fun setIgnoreHash(hash: String?) {
        store.putString(Key.IGNORE_HASH, hash)
    }

    private object Key {
        const val UPDATE_HASH = "update_hash_key"
        const val IGNORE_HASH = "ignore_hash_key"
    }
}
