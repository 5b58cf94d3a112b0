/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.rendazo.sscm.shop.data

class ShopInputData
