package com.rendazo.sscm.ui.view

/** The load-more footer of the download lists: the app's CustomLoadMoreView. */
typealias DownloadLoadMoreView = CustomLoadMoreView
