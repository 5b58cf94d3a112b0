/*
 * Mutable holder for a POI page's details: three category levels, lat/lng, radiusKm, expireDate
 * and user input.
 */
package com.rendazo.sscm.data

/**
 * Not a data class, so equality is by identity, and every argument must be passed.
 */
class SurroundingPoiPageDetailData(
    var canVisit: Boolean?,
    var categoryLevelOneCode: String?,
    var categoryLevelOneName: String?,
    var categoryLevelTwoCode: String?,
    var categoryLevelTwoName: String?,
    var categoryLevelThreeCode: String?,
    var categoryLevelThreeName: String?,
    var expireDate: String?,
    var lat: Double?,
    var lng: Double?,
    var pageTitle: String?,
    var poiName: String?,
    var radiusKm: Double?,
    var userInput: String?
)
