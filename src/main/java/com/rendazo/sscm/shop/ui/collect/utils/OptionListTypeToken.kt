/*
 * Subclassing TypeToken keeps the MutableList<Option> type at runtime, so Gson can parse JSON
 * arrays into Option lists.
 */
package com.rendazo.sscm.shop.ui.collect.utils

import com.google.gson.reflect.TypeToken
import com.rendazo.sscm.shop.data.Option

class OptionListTypeToken : TypeToken<MutableList<Option>>()
