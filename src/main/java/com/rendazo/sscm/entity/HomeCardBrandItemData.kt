/*
 * Wraps an optional card list, null unless one is given.
 */
package com.rendazo.sscm.entity

data class HomeCardBrandItemData(val list: List<CardListData>? = null)
