/*
 * Hosts one AigcFragment in the activity's fragment container and hands it a tab index taken from
 * the launching intent. init builds the fragment, sets its "index" argument from parseIndexExtra,
 * and adds and shows it in one transaction before the base init runs. parseIndexExtra reads the
 * JSON string extra "key_input" and falls back to 0.
 */
package com.rendazo.sscm.ui.aigc

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.ext.ErrorReporter
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivityQaHomeBinding
import org.json.JSONObject

class QAHomeActivity : BaseViewBindingActivity<ActivityQaHomeBinding>() {

    override fun getViewBinding(): (LayoutInflater) -> ActivityQaHomeBinding = ActivityQaHomeBinding::inflate

    override fun init(savedInstanceState: Bundle?) {
        val helperFragment = Fragment.instantiate(this, AigcFragment::class.java.name, Bundle()) as AigcFragment
        // Replaces the empty Bundle given to instantiate, so "index" is the only argument the
        // fragment receives.
        helperFragment.arguments = Bundle().also {
            it.putInt("index", parseIndexExtra())
        }
        supportFragmentManager.beginTransaction().apply {
            if (!helperFragment.isAdded) {
                add(R.id.container_fragment, helperFragment)
            }
            show(helperFragment)
            commit()
        }
        super.init(savedInstanceState)
    }

    /**
     * Returns 0 when the extra is null, empty or not valid JSON; e.g. {"index":2} gives 2, and
     * {"other":1} gives 0 because optInt yields 0 for an absent key. Only parse failures are
     * reported to ErrorReporter.
     */
    private fun parseIndexExtra(): Int {
        val indexJson = intent.getStringExtra("key_input")
        if (indexJson.isNullOrEmpty()) {
            return 0
        }
        return runCatching {
            JSONObject(indexJson).optInt("index")
        }.getOrElse {
            ErrorReporter.report(Throwable("parse aigc index error"))
            0
        }
    }

}
