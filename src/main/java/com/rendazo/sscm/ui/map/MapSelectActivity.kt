/*
 * Hosts MapSelectLocationFragment. It passes the mapconfig extra to it as an argument and page_id
 * as pageSource, and forwards every touch to it so the keyboard can be hidden.
 */
package com.rendazo.sscm.ui.map

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.BaseActivity

class MapSelectActivity : BaseActivity() {
    private lateinit var mapConfig: String
    private var pageId: String? = null
    /**
     * Lazy, so it must first be used after init sets mapConfig.
     */
    private val mFragment: MapSelectLocationFragment by lazy {
        val bundle = Bundle()
        bundle.putString("mapconfig", mapConfig)
        Fragment.instantiate(
            this,
            MapSelectLocationFragment::class.java.name,
            bundle
        ) as MapSelectLocationFragment
    }

    override fun getLayoutId() = R.layout.activity_map_select
    override fun fitsSystemWindows() = true

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // A missing extra yields the text "null", not null.
        mapConfig = intent?.getStringExtra("mapconfig").toString()
        pageId = intent?.getStringExtra("page_id")
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_content, mFragment)
        }.commit()
        mFragment.pageSource = pageId
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before normal dispatch, so the touch still reaches the views.
        mFragment.hideKeyboardIfTouchOutside(ev)
        return super.dispatchTouchEvent(ev)
    }
}
