package com.rendazo.sscm.ui.view

/** The app's load-more footer: CustomLoadMoreView. */
typealias LoadMoreView = CustomLoadMoreView
