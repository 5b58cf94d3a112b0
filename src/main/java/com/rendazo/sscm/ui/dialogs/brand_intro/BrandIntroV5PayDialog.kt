package com.rendazo.sscm.ui.dialogs.brand_intro

/**
 * The pay dialog the settlement V5 result opens when `isNewPayView` is not true
 * (BrandIntroductionV4Activity, SKUFillInfoActivity). The tree holds it as [BrandIntroV4PayDialog]:
 * the same constructor (activity, PaySettlementData), show/dismiss/onResume, and the same flow the
 * BrandIntroV5PayDialog* helpers describe (package order, status 2 straight to the server check,
 * VIP order, Alipay or WeChat, server check of the order, then the SKU fill page or the packages
 * page). Nothing else opens BrandIntroV4PayDialog.
 */
typealias BrandIntroV5PayDialog = BrandIntroV4PayDialog
