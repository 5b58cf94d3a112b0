/*
 * Holds optional province, city and region names with integer codes, all null by default.
 */
package com.rendazo.sscm.sku.data

data class PVC(val provinceName: String? = null, val provinceCode: Int? = null, val cityName: String? = null, val cityCode: Int? = null,
               val regionName: String? = null, val regionCode: Int? = null)
