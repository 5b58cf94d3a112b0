/*
 * Argument-free callbacks for an upload's start, progress, success and failure.
 */
package com.rendazo.sscm.community.data

interface CommunityUpLoadListener {
    fun onStart()
    fun onProgress()
    fun onSuccess()
    fun onFailed()
}
