/*
 * Holds a nullable name and value; @Parcelize generates its Parcelable implementation.
 */
package com.rendazo.sscm.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NameValueEntity(val name: String?, val value: String?) : Parcelable
