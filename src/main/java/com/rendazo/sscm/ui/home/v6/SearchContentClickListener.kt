package com.rendazo.sscm.ui.home.v6

import android.view.View
import com.rendazo.sscm.data.HomeV6SearchContentData
import com.rendazo.sscm.help.NavigationHelper
import com.rendazo.sscm.ui.main.MainActivity
import listener.OnViewClickListener
import util.openLink

class SearchContentClickListener(private val data: HomeV6SearchContentData?) : OnViewClickListener {

    override fun onViewClick(v: View) {
        // Tracking runs first and even when data or its link is null.
        NavigationHelper.trackLinkClick(MainActivity.currentTabName(), null, data?.link)
        data?.link?.openLink()
    }
}
