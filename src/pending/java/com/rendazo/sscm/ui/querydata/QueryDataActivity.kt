/*
 * Hosts QueryDataFragment and brackets its lifecycle callbacks with Huawei APM tracing calls. The
 * fragment is created lazily with an empty argument bundle. During init it is placed into
 * R.id.root of R.layout.activity_no_container. Each lifecycle override marks a begin, calls super,
 * then marks the end, so the superclass work falls inside the traced span.
 */
package com.rendazo.sscm.ui.querydata

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.huawei.agconnect.apms.instrument.AppInstrumentation
import com.huawei.agconnect.apms.instrument.Instrumented
import com.huawei.agconnect.apms.instrument.TraceManager
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.BaseActivity

@Instrumented
class QueryDataActivity : BaseActivity() {
    /**
     * Lazy, so the fragment is built the first time init adds it. Fragment.instantiate creates it
     * by reflection, which needs a public no-argument constructor on QueryDataFragment.
     */
    private val fragment: QueryDataFragment by lazy {
        Fragment.instantiate(this, QueryDataFragment::class.java.name, Bundle()) as QueryDataFragment
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_no_container
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // replace swaps out any fragment already in R.id.root. commit is asynchronous, so the
        // fragment attaches only once the transaction runs.
        supportFragmentManager.beginTransaction()
            .replace(R.id.root, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace starts before super.onCreate so the base class's creation work is measured,
        // and onActivityCreateEnd closes it afterward.
        TraceManager.startActivityTrace(QueryDataActivity::class.java.name)
        super.onCreate(savedInstanceState)
        AppInstrumentation.onActivityCreateEnd()
    }

    override fun onRestart() {
        // Every override keeps the begin, super, end order. Moving super outside the pair would
        // drop it from the measurement.
        AppInstrumentation.onActivityRestartBegin(QueryDataActivity::class.java.name)
        super.onRestart()
        AppInstrumentation.onActivityRestartEnd()
    }

    override fun onResume() {
        AppInstrumentation.onActivityResumeBegin(QueryDataActivity::class.java.name)
        super.onResume()
        AppInstrumentation.onActivityResumeEnd()
    }

    override fun onStart() {
        AppInstrumentation.onActivityStartBegin(QueryDataActivity::class.java.name)
        super.onStart()
        AppInstrumentation.onActivityStartEnd()
    }
}
