/*
 * Holds one item's tag, goods id, title and button text, each nullable.
 */
package com.rendazo.sscm.data

data class TakeoutQueryPageItemData(val tag : String?,
                                    val goodsId : String?,
                                    val contentTitle : String?,
                                    val buttonText : String?
)
