/*
 * One entry holding an icon, name, uint and value, each nullable text.
 */
package com.rendazo.sscm.data

data class TakeoutQueryAroundChildData(val icon : String?, val name : String?, val uint : String?, val value : String?)
