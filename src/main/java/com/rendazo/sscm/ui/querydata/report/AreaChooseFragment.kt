/*
 * Inflates the area-choose layout through view binding and passes the fragment arguments to its
 * own view model when the view is set up. The binding is only assigned in createView, so any use
 * of binding (including the lazy step list) must come after that call.
 */
package com.rendazo.sscm.ui.querydata.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.sscm.ui.querydata.AreaChooseViewModel
import com.rendazo.sscm.ui.querydata.QDV4ViewModel
import w6.FragmentAreaChooseBinding

class AreaChooseFragment : BaseFragment() {
    private val viewModel by lazy {
        ViewModelProvider(this)[AreaChooseViewModel::class.java]
    }

    /**
     * Uses the QDV4ViewModel that belongs to the parent fragment, so both screens see the same
     * state. With no parent fragment, a fresh instance is built directly and no ViewModelProvider
     * keeps it.
     */
    private val parentViewModel:QDV4ViewModel by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[QDV4ViewModel::class.java]
        } ?: QDV4ViewModel()
    }

    private lateinit var binding: FragmentAreaChooseBinding

    /**
     * Holds the step images in order 1 to 5. It is built on first access, which throws if binding
     * has not been set yet.
     */
    private val viewList by lazy {
        arrayListOf(binding.ivStep1).apply {
            add(binding.ivStep2)
            add(binding.ivStep3)
            add(binding.ivStep4)
            add(binding.ivStep5)
        }
    }

    override fun initView() {
        viewModel.load(arguments)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initObservers()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAreaChooseBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onBackPressed() :Boolean= false

    private fun initObservers() {

    }

    override fun getLayoutId()= -1



}
