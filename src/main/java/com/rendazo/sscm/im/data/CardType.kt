/*
 * Assigns each card kind a fixed integer code, numbered from zero to five.
 */
package com.rendazo.sscm.im.data

enum class CardType(val type: Int) {
    Shop(0),
    Intent(1),
    Brand(2),
    ServiceMarket(3),
    TEXT(4),
    QA(5)
}
