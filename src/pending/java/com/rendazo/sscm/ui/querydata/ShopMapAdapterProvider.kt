/*
 * Each call returns a new MyShopMapAdapter, which the caller then owns.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.MyShopMapAdapter

internal object ShopMapAdapterProvider : () -> MyShopMapAdapter {

    override fun invoke(): MyShopMapAdapter = MyShopMapAdapter()

}
