/*
 * Hosts one QueryDataV2Fragment. The fragment gets its "param_poi" argument from the intent's
 * "key_input" extra, or an empty string. The fragment is placed in R.id.container during init and
 * receives each back press before the activity's default handling.
 */
package com.rendazo.sscm.ui.querydata

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.BaseActivity
import app.ext.ErrorReporter

class QueryDataV2Activity : BaseActivity() {
    /**
     * Because this is lazy, init and onBackPressed share one fragment instance, created on first
     * access.
     */
    private val fragmentLazy = lazy {
        val bundle = Bundle().apply {
            putString("param_poi", intent.getStringExtra("key_input") ?: "")
        }
        Fragment.instantiate(
            this,
            QueryDataV2Fragment::class.java.name,
            bundle
        ) as QueryDataV2Fragment
    }

    private fun getFragment() = fragmentLazy.value

    override fun getLayoutId(): Int = R.layout.activity_query_data_v2

    override fun fitsSystemWindows(): Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        supportFragmentManager.beginTransaction().apply {
            // The fragment is added only if it is not already added, so it is never attached
            // twice. commitAllowingStateLoss also lets the commit go through after state has been
            // saved.
            if (!getFragment().isAdded) {
                replace(R.id.container, getFragment())
                commitAllowingStateLoss()
            }
        }
    }

    override fun onBackPressed() {
        // If the fragment's handler throws, the error is reported and the default back behaviour
        // runs instead of a crash.
        try {
            if (getFragment().onBackPressed()) {
                return
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("QueryDataV2Activity onBackPressed error", e))
        }
        super.onBackPressed()
    }
}
