/*
 * Captures the type List<CodeTextData> at runtime so Gson can deserialize such lists.
 */
package com.rendazo.sscm.ui.sku

import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.data.CodeTextData

class CodeTextListTypeToken : TypeToken<List<CodeTextData>>()
