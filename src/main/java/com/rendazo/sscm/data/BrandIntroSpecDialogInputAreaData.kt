/*
 * Holds an id, name, code, title texts and a conditional input list, each of which may be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ConditionalInputData

data class BrandIntroSpecDialogInputAreaData(
        val id: Long?,
        val name: String?,
        val code: String?,
        val pageTitle: String?,
        val desc: String?,
        val buttonText: String?,
        val inputList: List<ConditionalInputData>?
)
