/*
 * Captures the generic type List<CodeTextData> so Gson can deserialize a list of brand entries.
 */
package com.rendazo.sscm.ui.sku

import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.data.CodeTextData

class BrandsTypeToken : TypeToken<List<CodeTextData>>()
