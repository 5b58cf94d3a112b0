package com.rendazo.sscm.ui.vm

/**
 * The value type of AppCommonViewModel's placeholder result; nothing reads its fields.
 */
class BrandDetailPlaceholderData
