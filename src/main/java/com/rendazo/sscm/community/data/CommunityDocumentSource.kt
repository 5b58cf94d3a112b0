/*
 * Tags a document's source with a fixed integer code from 0 to 2.
 */
package com.rendazo.sscm.community.data

enum class CommunityDocumentSource(val type:Int) {
    LOCAL(0), OBS_SERVER(1), OSS_SERVER(2)
}
