/*
 * Groups report-related fields into one mutable value object with no logic of its own, so callers
 * set and read the properties directly.
 */
package com.rendazo.sscm.ui.querydata.model

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and only the needed fields filled in later; the generated equals, hashCode, toString
 * and copy cover all properties, including unset ones.
 */
data class SurveyReportRequest(
    var adminUserId: Int? = null,
    var city: String? = null,
    var cover: String? = null,
    var createUserId: Int? = null,
    var deletedFlag: Int? = null,
    var editingUser: Int? = null,
    var free: Boolean? = null,
    var gmtCreate: String? = null,
    var gmtModified: String? = null,
    var id: Int? = null,
    var input: String? = null,
    var inputFence: String? = null,
    var inputParsed: String? = null,
    var isReal: Int? = null,
    var modelInstanceId: Int? = null,
    var name: String? = null,
    var orderNo: String? = null,
    var pageVersion: String? = null,
    var payed: Int? = null,
    var platform: String? = null,
    var price: Int? = null,
    var progress: Int? = null,
    var prototypeId: Int? = null,
    var pushTime: String? = null,
    var questionInstanceId: Int? = null,
    var readTime: String? = null,
    var region: String? = null,
    var remark: String? = null,
    var reportFileInfo: String? = null,
    var reportNumber: String? = null,
    var reportTime: String? = null,
    var status: Int? = null,
    var stdQuestionId: Int? = null,
    var type: Int? = null
)
