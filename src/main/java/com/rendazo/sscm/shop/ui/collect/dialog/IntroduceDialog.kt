/*
 * Collects a shop category, a shop type and consent to a protocol, then submits one template id
 * through IntroduceViewModel and reacts to the server's answer. Each group tags its children with
 * their positions, so the change listeners can record a zero-based index, with -1 meaning nothing
 * is chosen yet. Tapping start runs submit, which checks the three inputs, shows the host
 * activity's loading indicator and asks the view model to save. The observed result hides the
 * indicator, then dismisses the dialog, shows an error or posts an event on the bus.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEachIndexed
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.ToastUtils2
import listeners.ViewClickListener
import app.res4.DrawableIds
import app.res4.StringIds
import app.shop.binding.CollectIntroduceDialogBinding

class IntroduceDialog : BaseDialogFragment() {
    private lateinit var binding: CollectIntroduceDialogBinding
    private lateinit var vm: IntroduceViewModel
    private var categoryIndex = -1
    private var typeIndex = -1
    /**
     * Consent starts as true, so submit passes the consent check unless the user taps the protocol
     * text to turn it off.
     */
    private var protocolChecked = true

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupViews(inflater, container)
        setupViewModel()
        return binding.root
    }

    private fun setupViews(inflater: LayoutInflater, container: ViewGroup?) {
        binding = CollectIntroduceDialogBinding.inflate(inflater, container, false)
        binding.categoryGroup.forEachIndexed { index, view ->
            view.tag = index
        }
        binding.categoryGroup.setOnCheckedChangeListener { group, checkedId ->
            categoryIndex = group.findViewById<View>(checkedId).tag as Int
        }
        binding.typeGroup.forEachIndexed { index, view ->
            view.tag = index
        }
        binding.typeGroup.setOnCheckedChangeListener { group, checkedId ->
            typeIndex = group.findViewById<View>(checkedId).tag as Int
        }
        binding.closeIv.setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                // Closes the whole host activity, not only this dialog.
                requireActivity().finish()
            }
        })
        binding.startBtn.setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                submit()
            }
        })
        binding.protocolTv.setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                updateProtocolIcon(!protocolChecked)
            }
        })
    }

    private fun setupViewModel() {
        vm = ViewModelProvider(this).get(IntroduceViewModel::class.java)
        vm.resultLiveData.observe(this) {
            // Runs first, so the indicator from submit is cleared whatever the outcome.
            hideLoading()
            // Only code 0 with data true dismisses the dialog; code 0 with any other data shows a
            // server error, 401 posts 1 to the "http-user-expired" event, and any other code shows
            // the server's message.
            when (it.code) {
                0 -> {
                    if (it.data == true) {
                        dismiss()
                    } else {
                        ToastUtils2.showRes(StringIds.network_server_error)
                    }
                }
                401 -> {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                }
                else -> {
                    ToastUtils2.showText(it.msg)
                }
            }
        }
    }

    private fun updateProtocolIcon(checked: Boolean) {
        protocolChecked = checked
        binding.protocolTv.setCompoundDrawablesWithIntrinsicBounds(
            if (checked) DrawableIds.shop_collect_protocol_checked else DrawableIds.shop_collect_protocol_unchecked,
            0,
            0,
            0
        )
    }

    private fun submit() {
        if (categoryIndex == -1) {
            ToastUtils2.showText("请选择你要开店的行业")
            return
        }
        if (typeIndex == -1) {
            ToastUtils2.showText("请选择你要开店的类型")
            return
        }
        if (!protocolChecked) {
            ToastUtils2.showText("请授权示例应用保存和使用勘察信息")
            return
        }
        // This is reached only when all three checks pass; category 1 with type 2 gives 1 * 3 + 2
        // + 1 = 6, and (0, 0) gives 1, so the pairs stay distinct only while typeIndex is 0, 1 or
        // 2.
        showLoading()
        // template id derived from the selected category and type indices
        val templateId = (categoryIndex * 3 + typeIndex + 1).toLong()
        vm.saveStartIntro(templateId)
    }

    /**
     * Shows nothing when the host activity is not a CommonBaseActivity; hideLoading follows the
     * same rule.
     */
    private fun showLoading() {
        (activity as? CommonBaseActivity)?.showLoading(StringIds.shop_submitting)
    }

    private fun hideLoading() {
        (activity as? CommonBaseActivity)?.dismissLoading()
    }
}
