/*
 * Holds two private lists, of shop data and service data, in a BaseViewModel subclass; both start
 * empty.
 */
package com.rendazo.sscm.shop.ui.square

import base.BaseViewModel
import com.rendazo.sscm.shop.data.SquareServiceData
import com.rendazo.sscm.shop.data.SquareShopData

class SquareViewModel : BaseViewModel() {

    private var shopList: List<SquareShopData> = arrayListOf()

    private var serviceList: List<SquareServiceData> = arrayListOf()

}
