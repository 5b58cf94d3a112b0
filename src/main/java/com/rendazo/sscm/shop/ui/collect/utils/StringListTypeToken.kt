/*
 * Subclassing TypeToken keeps the MutableList<String> type at runtime, so Gson can parse JSON
 * string arrays.
 */
package com.rendazo.sscm.shop.ui.collect.utils

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<MutableList<String>>()
