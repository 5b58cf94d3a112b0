/*
 * Holds one user's profile as a single mutable record: identity, contact, session, industry,
 * membership, invite data, menu lists and service details, with every field except id allowed to
 * be null.
 */
package com.rendazo.sscm.data

/**
 * As a data class with var fields, equals and hashCode change whenever any field is reassigned.
 */
data class User(
    var id: String,
    var code: String?,
    var phone: String?,
    var username:String?,
    var realName:String?,
    var introduction:String?,
    var avatar:String?,
    var newUser:Boolean?,
    var session: String?,
    var industryId: Long?,
    var industryName: String?,
    var member: Boolean?,
    var inviteInfo: InviteInfo?,
    var memberInfo: MemberInfo?,
    var inviteLinkList: List<PropertyData>?,
    var userDataLinkList: List<PropertyData>?,
    var menus: List<MeMenuData>?,
    var pullMenus: List<MeMenuData>?,
    var memberShow: Boolean?,
    var isPartner: Boolean?,
    var myService: MeServiceData?,
    var couponDesc: String?,
    var msg: Msg?,
    var saas: AppUserSass?
)
