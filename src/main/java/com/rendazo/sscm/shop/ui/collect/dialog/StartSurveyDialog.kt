/*
 * Collects a shop name, address and shop type for a map point and saves them to start a survey.
 * newInstance stores the name, address and LatLng in the arguments. onCreateView reads them back,
 * fills the fields, wires the buttons and observes the ViewModel's two results. It also asks the
 * ViewModel for the last used type and preselects it. Save checks the fields and converts the
 * type's value to an Int before calling saveShopHead. The returned LinkData goes to the listener
 * and LinkBus, and then the dialog closes.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.location.bus.LinkBus
import app.res4.LayoutIds
import app.res4.StringIds
import app.shop.binding.StartSurveyBinding
import app.shop.callback.CheckableOption
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.SelectItem
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import listeners.ViewClickListener

class StartSurveyDialog : BaseDialogFragment() {

    /**
     * Called only from handleSubmitResult, when the code is 0 and the data is a non-null LinkData,
     * just before the dialog is dismissed.
     */
    interface OnSurveySavedListener {
        fun onSurveySaved(data: LinkData)
    }

    private var shopName: String? = null
    private var address: String? = null
    private lateinit var binding: StartSurveyBinding
    private lateinit var viewModel: StartSurveyViewModel
    private var latLng: LatLng? = null
    private var listener: OnSurveySavedListener? = null
    private var selectedType: SelectItem? = null

    /**
     * Built by calling copy() on each TYPE_OPTIONS entry. handleTypeResult sets checked on these
     * items, and the picker is given this list rather than the companion's.
     */
    private val typeItems: ArrayList<SelectItem> = ArrayList(
        TYPE_OPTIONS.map { it.copy() }
    )

    fun setListener(listener: OnSurveySavedListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * The six choices carry the values "1" to "6", and submit turns those values into the Int
         * type it sends.
         */
        private val TYPE_OPTIONS = listOf(
            SelectItem("餐饮街铺", "1"),
            SelectItem("餐饮商场铺", "2"),
            SelectItem("餐饮社区底商", "3"),
            SelectItem("零售街铺", "4"),
            SelectItem("零售商场铺", "5"),
            SelectItem("零售社区底商", "6"),
        )

        /**
         * The values go in the arguments Bundle, so a dialog rebuilt by the system gets them back.
         */
        fun newInstance(shopName: String?, address: String?, latLng: LatLng): StartSurveyDialog {
            return StartSurveyDialog().apply {
                arguments = Bundle().apply {
                    putString("shopName", shopName)
                    putString("address", address)
                    putParcelable("latLng", latLng)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Turns off back-press and outside-touch dismissal, so only the cancel button or a
        // successful save closes the dialog.
        isCancelable = false
        shopName = arguments?.getString("shopName")
        address = arguments?.getString("address")
        latLng = arguments?.getParcelable("latLng")
        binding = StartSurveyBinding.inflate(inflater)
        binding.nameEt.setText(shopName)
        binding.addressEt.setText(address)
        binding.questionIv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                showTipToast()
            }
        })
        binding.typeValueTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                hideKeyboard()
                showTypePickerDialog()
            }
        })
        binding.cancelTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                hideKeyboard()
                dismiss()
            }
        })
        binding.saveTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                submit()
            }
        })

        // Passing this scopes the ViewModel to the dialog fragment. The observers below use the
        // view lifecycle, so they stop when the view is destroyed.
        viewModel = ViewModelProvider(this).get<StartSurveyViewModel>(
            StartSurveyViewModel::class.java
        )
        viewModel.lastTypeResult.observe(getViewLifecycleOwner()) { result ->
            handleTypeResult(result)
        }
        viewModel.shopHeadResult.observe(getViewLifecycleOwner()) { result ->
            handleSubmitResult(result)
        }
        // Its result arrives through lastTypeResult and goes to handleTypeResult, which may
        // preselect a type before the user opens the picker.
        viewModel.loadLastType()

        // Open the keyboard on the first empty field, or drop focus when both are filled
        if (shopName.isNullOrEmpty()) {
            KeyboardUtils.showSoftInput(binding.nameEt)
        } else if (address.isNullOrEmpty()) {
            KeyboardUtils.showSoftInput(binding.addressEt)
        } else {
            binding.nameEt.clearFocus()
            binding.addressEt.clearFocus()
        }

        return binding.root
    }

    private fun handleTypeResult(result: Result2.Success<*>) {
        when (result.code) {
            0 -> {
                // A null last type leaves nothing selected, so the user must pick one before
                // saving.
                val typeValue = result.data as String? ?: return
                // The return inside this inline forEach leaves handleTypeResult at the first
                // match. A value that matches no item selects nothing.
                typeItems.forEach { item ->
                    if (item.value == typeValue) {
                        item.checked = true
                        applySelectedType(item)
                        return
                    }
                }
            }

            401 -> {
                // Any 401 posts 1 on the shared "http-user-expired" channel. The dialog stays
                // open.
                LiveEventBus.get<Int>("http-user-expired").post(1)
            }

            else -> {
                ToastUtils2.showToast(result.msg)
            }
        }
    }

    private fun handleSubmitResult(result: Result2.Success<*>) {
        // Runs before the code is checked, so the loading shown by submit is cleared on success,
        // on 401 and on errors alike.
        dismissLoadingIfAny()
        when (result.code) {
            0 -> {
                // Code 0 with null data shows a server error toast and keeps the dialog open, so
                // the user can retry.
                if (result.data == null) {
                    ToastUtils2.showToastRes(StringIds.network_server_error)
                } else {
                    val linkData = result.data as LinkData?
                    if (linkData != null) {
                        listener?.onSurveySaved(linkData)
                        LinkBus.postLink(linkData)
                    }
                    dismiss()
                }
            }

            401 -> {
                LiveEventBus.get<Int>("http-user-expired").post(1)
            }

            else -> {
                ToastUtils2.showToast(result.msg)
            }
        }
    }

    private fun applySelectedType(data: SelectItem?) {
        binding.typeValueTv.text = data?.name
        selectedType = data
    }

    private fun showTypePickerDialog() {
        val factory = SingleSelectDialog.Factory
        // Receives typeItems, so whatever is checked there, such as the preselected last type, is
        // what the picker starts with.
        val dialog = factory.create(typeItems, true, false)
        dialog.listener = (object : SingleSelectDialog.SelectListener {
            override fun onOptionSelected(option: CheckableOption?) {
                // The picked option replaces selectedType and the text shown. This is the value
                // submit reads.
                applySelectedType(option as SelectItem?)
            }
        })
        dialog.show(parentFragmentManager, "SingleSelectDialog")
    }

    private fun submit() {
        val name = binding.nameEt.text
        // A null or whitespace-only name counts as empty. For example, "  " shows the empty-name
        // toast and stops.
        if ((name?.isBlank() ?: true)) {
            ToastUtils2.showToastRes(StringIds.shop_shop_name_not_empty)
            return
        }
        val address = binding.addressEt.text
        if ((address?.isBlank() ?: true)) {
            ToastUtils2.showToastRes(StringIds.shop_shop_address_not_empty)
            return
        }
        val type = selectedType
        if (type == null) {
            ToastUtils2.showToastRes(StringIds.shop_collect_type_not_empty)
            return
        }
        // Without a coordinate in the arguments, submit ends here and shows no message.
        val latLng = this.latLng ?: return
        val typeInt = try {
            // Turns the selected value into the Int that is sent. For example, "4" becomes 4. A
            // value that is not a number ends submit after printing the stack trace.
            type.value.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        hideKeyboard()
        // Shown only after every check has passed. handleSubmitResult dismisses it when the save
        // result arrives.
        showLoading()
        // Editable text is turned into plain strings here. The result returns through
        // shopHeadResult.
        viewModel.saveShopHead(name.toString(), address.toString(), latLng, typeInt)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.nameEt)
        KeyboardUtils.hideSoftInput(binding.addressEt)
    }

    private fun showLoading() {
        (activity as? CommonBaseActivity)?.showLoading(StringIds.shop_submitting)
    }

    private fun dismissLoadingIfAny() {
        (activity as? CommonBaseActivity)?.dismissLoading()
    }

    /**
     * Inflates a custom layout and shows it as a toast in the center of the screen. The question
     * icon triggers it.
     */
    fun showTipToast() {
        ToastUtils.make()
            .setGravity(Gravity.CENTER, 0, 0)
            .show(layoutInflater.inflate(LayoutIds.shop_start_survey_toast, null))
    }
}
