/*
 * Gives each shop kind a fixed integer code in type.
 */
package com.rendazo.sscm.shop.data

enum class ShopType(val type:Int){
    SHOP_SELECTION(1),
    /**
     * The code 0 differs from this entry's position, which is 1.
     */
    SHOP_HOT(0),
}
