/*
 * Runs keyword place searches against the app service and turns the response into map POI items,
 * with a per-session debounce on top. searchDebounced keeps one pending job and the last delivered
 * query per session key, cancels the older job on each call, and calls search after the delay; a
 * result reaches onResult only while its job is active.
 */
package com.rendazo.sscm.help

import app.ext.ErrorReporter
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.data.KeywordSearchResult
import com.rendazo.sscm.data.toPoiItems
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

object KeywordSearchHelper {

    private data class SearchKey(val keyword: String, val city: String)

    private val debounceJobs = ConcurrentHashMap<String, Job>()
    private val lastSearchKeys = ConcurrentHashMap<String, SearchKey>()

    suspend fun search(keyword: String, city: String?): List<MapPoiItem> {
        val trimmed = keyword.trim()
        if (trimmed.isBlank()) return emptyList()
        val body = JSONObject().apply {
            put("keyword", trimmed)
            put("city", city ?: "")
        }.toString()
        val result = RetrofitUtil.requestForBaseResponse {
            HttpUtils.getAppService().keywordSearch(body)
        }
        /**
         * A non-zero response code gives an empty list, the same as a blank keyword, so callers
         * cannot tell these cases apart.
         */
        if (result.code != 0) {
            return emptyList()
        }
        val keywordSearchResult: KeywordSearchResult? = result.data
        return keywordSearchResult?.jsonArray.toPoiItems()
    }

    /**
     * Cancels the pending search of the session and starts a new one after [debounceMs],
     * unless [immediate] is set; a search equal to the last delivered one is skipped
     * when not immediate.
     */
    fun searchDebounced(
        scope: CoroutineScope,
        sessionKey: String,
        keyword: String,
        city: String?,
        debounceMs: Long = 400L,
        immediate: Boolean = false,
        onResult: (List<MapPoiItem>) -> Unit
    ) {
        debounceJobs[sessionKey]?.cancel()
        val trimmed = keyword.trim()
        if (trimmed.isBlank()) {
            // Forgetting the last query means typing the same text again runs a new search instead
            // of being skipped.
            lastSearchKeys.remove(sessionKey)
            onResult(emptyList())
            return
        }
        val cityKey = city ?: ""
        val currentKey = SearchKey(trimmed, cityKey)
        // After "cafe" was delivered and "cafes" is pending, typing "cafe" again cancels the
        // pending job above and returns here, so the shown "cafe" results stay.
        if (!immediate && currentKey == lastSearchKeys[sessionKey]) {
            return
        }
        debounceJobs[sessionKey] = scope.launch {
            if (!immediate) delay(debounceMs)
            if (!isActive) return@launch
            try {
                val list = search(trimmed, city)
                if (isActive) {
                    // The key is recorded only after delivery, so the skip check compares against
                    // results the caller actually received.
                    lastSearchKeys[sessionKey] = currentKey
                    onResult(list)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a replaced job ends quietly instead of being
                // reported and answered with an empty list.
                throw e
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("keywordSearch failed keyword=$trimmed city=$city", e))
                if (isActive) onResult(emptyList())
            }
        }
    }
}
