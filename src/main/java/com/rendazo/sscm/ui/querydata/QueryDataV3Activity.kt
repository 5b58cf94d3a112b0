/*
 * Hosts one QueryDataV3Fragment in the container layout and gives it the first chance at each back
 * press. The fragment is built lazily on first use, with the intent's "key_input" string passed
 * under "param_poi", or an empty string when that extra is absent.
 */
package com.rendazo.sscm.ui.querydata

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.BaseActivity
import app.ext.ErrorReporter

class QueryDataV3Activity : BaseActivity() {

    private val fragment: QueryDataV3Fragment by lazy {
        Fragment.instantiate(
            this, QueryDataV3Fragment::class.java.name, bundleOf(
                "param_poi" to (intent.getStringExtra("key_input") ?: "")
            )
        ) as QueryDataV3Fragment
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.container_layout

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        supportFragmentManager.beginTransaction().apply {
            // The isAdded check skips the replace and commit when this fragment instance is
            // already attached.
            if (!fragment.isAdded) {
                replace(R.id.containerLayout, fragment)
                commit()
            }
        }
    }

    override fun onBackPressed() {
        try {
            // True means the fragment consumed the press. Any throw from it is reported, and the
            // activity then falls back to the default back handling.
            if (fragment.onBackPressed()) {
                return
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("QueryDataV3Activity onBackPressed error", e))
        }
        super.onBackPressed()
    }

}
