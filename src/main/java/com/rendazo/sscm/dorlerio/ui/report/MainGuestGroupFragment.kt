/*
 * Turns a Crowd from the "params" argument into feature rows shown in a vertical RecyclerView
 * through GuestGroupFeatureAdapter. initData reads the Crowd and attaches the adapter and a
 * LinearLayoutManager. initView then fills the adapter from buildFeatures, so the rows depend on
 * initData having run first. Each non-null Crowd field adds one row, in a fixed order: source,
 * gender ratio, age, occupation, education, income.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.sscm.dorlerio.data.Crowd
import com.rendazo.sscm.dorlerio.data.FeatureData
import com.rendazo.sscm.dorlerio.ui.report.adapter.GuestGroupFeatureAdapter
import app.obmeno.binding.MainGuestGroupBinding
import app.common.ui.JsonHelper

class MainGuestGroupFragment : BaseFragment() {

    private lateinit var mBinding: MainGuestGroupBinding
    private var crowd: Crowd? = null
    private val featureAdapter by lazy {
        GuestGroupFeatureAdapter()
    }

    private fun buildFeatures(): List<FeatureData> {
        val result = mutableListOf<FeatureData>()
        // A local val lets the null checks smart-cast, which a mutable property does not allow.
        val crowd = crowd
        if (crowd?.consume != null) {
            // consume is parsed as a JSON array of strings, so ["a","b"] gives a two-item list;
            // age and work are handled the same way.
            val list = JsonHelper.fromJsonType(crowd.consume, Array<String>::class.java).toList()
            result.add(FeatureData("主要客群来源", list, null, 2))
        }
        if (crowd?.menRatio != null) {
            // The ratio row carries no string list, only menRatio as an Int, and passes 1 where
            // list rows pass 2.
            result.add(FeatureData("主要客群性别比例",null,crowd.menRatio.toInt(),1))
        }
        if (crowd?.age != null) {
            val list = JsonHelper.fromJsonType(crowd.age, Array<String>::class.java).toList()
            result.add(FeatureData("主要客群年龄段", list, null, 2))
        }
        if (crowd?.work != null) {
            val list = JsonHelper.fromJsonType(crowd.work, Array<String>::class.java).toList()
            result.add(FeatureData("主要客群职业特点", list, null, 2))
        }
        if (crowd?.education != null) {
            // education and income are single strings, wrapped as one-item lists without JSON
            // parsing.
            result.add(FeatureData("主要客群学历特点", mutableListOf(crowd.education), null, 2))
        }
        if (crowd?.income != null) {
            result.add(FeatureData("主要客群收入特点", mutableListOf(crowd.income), null, 2))
        }
        return result
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun initView() {
        featureAdapter.setList(buildFeatures())
    }

    override fun initData(savedInstanceState: Bundle?) {
        crowd = arguments?.getParcelable("params")
        mBinding.rvFeature.adapter = featureAdapter
        mBinding.rvFeature.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MainGuestGroupBinding.inflate(inflater)
        return mBinding.root
    }


    override fun onBackPressed(): Boolean {
        return false
    }

}
