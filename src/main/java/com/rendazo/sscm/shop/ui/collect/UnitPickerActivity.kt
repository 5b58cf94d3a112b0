/*
 * Lets the user pick a unit for an address from server suggestions that match the typed text, or
 * fall back to the typed text itself, and hands the choice back to the caller. start passes gdUid,
 * address, the current value and an id; initData reads them, wires the views and sends the first
 * fetch. Each text edit clears the selection and asks UnitPickerViewModel for new matches, whose
 * LiveData feeds handleResult, which rebuilds the shared units list with the custom entry always
 * last. submitSelection returns either the chosen name or the typed text, with the id echoed back
 * unchanged.
 */
package com.rendazo.sscm.shop.ui.collect

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.UnitData
import com.rendazo.sscm.shop.ui.collect.adapter.UnitAdapter
import app.shop.binding.AddressEditBinding
import listener.OnItemClickListener2
import listener.ViewClickListener
import res.R

class UnitPickerActivity: CommonBaseActivity(){

    private lateinit var binding: AddressEditBinding
    private lateinit var viewModel: UnitPickerViewModel

    private var gdUid: String? = null
    private var address: String? = null
    private var value: String? = null
    /**
     * Defaults to -1 when the extra is absent and is only echoed back in the result, never read
     * otherwise.
     */
    private var unitId: Int = 0
    /**
     * The entry submitSelection returns; null means nothing is chosen, and every text edit resets
     * it to null.
     */
    private var selectedUnit: UnitData? = null
    /**
     * Remembers that the custom entry was tapped, so showUnits can check it again after a refetch
     * replaces the list; only tapping a server entry clears it.
     */
    private var customSelected = false
    /**
     * Backing list handed to UnitAdapter; it is changed in place and then notifyDataSetChanged is
     * called.
     */
    private val units = mutableListOf<UnitData>()

    private lateinit var adapter: UnitAdapter

    override fun getLayoutId(): Int {
        return R.layout.shop_pick_unit_activity
    }

    override fun initData() {
        super.initData()
        // Params must be read first, because initView shows address and value and sends the first
        // fetch with them.
        initParams()
        initView()
    }

    private fun initParams() {
        val intent = intent ?: return
        gdUid = intent.getStringExtra("gdUid")
        address = intent.getStringExtra("address")
        value = intent.getStringExtra("value")
        unitId = intent.getIntExtra(EXTRA_ID, -1)
    }

    private fun initView() {
        binding = AddressEditBinding.bind(findViewById(R.id.container))
        binding.titleView.setTitle("门牌号")
        binding.titleView.setBackAction(this)
        binding.titleView.setRightText("完成", object : ViewClickListener {
            override fun onViewClick(v: View) {
                submitSelection()
            }
        })
        binding.addressTv.text = address
        binding.detailEt.setText(value)
        // The watcher is added after setText, so the initial value does not fire it; the explicit
        // fetch at the end of initView covers that case.
        binding.detailEt.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Dropping the pick stops a name that matched the old text from being submitted
                // for new text.
                selectedUnit = null
                value = sequence?.toString() ?: ""
                viewModel.fetchAddressDetails(gdUid.orEmpty(), value.orEmpty())
            }
        })
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.shop_collect_single_select_divider)
            ?.let {
                divider.setDrawable(it)
            }
        adapter = UnitAdapter(units)
        // Single choice: every check is cleared, the tapped row is marked, and customSelected
        // records whether it is the id -1 entry.
        adapter.setOnItemClickListener(OnItemClickListener2 { adapter, _, position ->
            KeyboardUtils.hideSoftInput(binding.detailEt)
            units.forEach {
                it.isChecked = false
            }
            units[position].isChecked = true
            selectedUnit = units[position]
            adapter.notifyDataSetChanged()
            customSelected = units[position].id == -1L
        })
        binding.listRv.setHasFixedSize(true)
        binding.listRv.addItemDecoration(divider)
        binding.listRv.adapter = adapter
        binding.listRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftInput(binding.detailEt)
                }
            }
        })
        viewModel = ViewModelProvider(this)[UnitPickerViewModel::class.java]
        // The observer is attached before the first fetch so that result is delivered.
        viewModel.resultLiveData.observe(this) { handleResult(it) }
        viewModel.fetchAddressDetails(gdUid.orEmpty(), value.orEmpty())
    }

    /**
     * Rebuilds units, checking a name equal to value ignoring case; for example, value "a12"
     * checks "A12", and a blank value checks nothing. Ids are list indexes from 0, so they never
     * collide with the custom entry's -1. The custom entry is checked and selected only when no
     * name matched and customSelected is set.
     */
    private fun showUnits(result: List<String>) {
        units.clear()
        val lowerValue = value?.lowercase() ?: ""
        result.forEachIndexed { index, value ->
            val lower = value.lowercase()
            val checked = (lower == lowerValue) && lowerValue.isNotBlank()
            val unit = UnitData(index.toLong(), value, checked)
            if (checked) {
                selectedUnit = unit
            }
            units.add(unit)
        }
        val checked = (selectedUnit == null) && customSelected
        if (checked) {
            selectedUnit = CUSTOM_UNIT
        }
        // CUSTOM_UNIT lives in the companion object and is shared, so its flag is set on every
        // rebuild or the last state would carry over.
        CUSTOM_UNIT.isChecked = checked
        units.add(CUSTOM_UNIT)
        adapter.notifyDataSetChanged()
    }

    /**
     * Needs a selection, and the custom entry also needs non-blank text. For example, tapping
     * "A12" while the box holds "a1" returns "A12", while the custom entry returns "a1".
     */
    private fun submitSelection() {
        val select = selectedUnit ?: run {
            ToastUtils2.showText("请选择一项再完成")
            return
        }
        val text = binding.detailEt.text
        val blank = text.isNullOrBlank() && select.id == -1L
        if (blank) {
            ToastUtils2.showText("请填写详细地址")
            return
        }
        KeyboardUtils.hideSoftInput(binding.detailEt)
        val value = if (select.id == -1L) {
            text?.toString()
        } else select.name
        val intent = Intent()
        intent.putExtra(EXTRA_DATA, value)
        intent.putExtra(EXTRA_ID, unitId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Code 0 with data shows the list, and code 0 with null data clears it and shows a
     * server-error toast. A 401 only posts to the "http-user-expired" bus and leaves the list as
     * it is; any other code clears the list and toasts the server message.
     */
    private fun handleResult(result: Result2.Success<List<String>>) {
        if (result.code == 0) {
            val data = result.data
            if (data != null) {
                showUnits(data)
            } else {
                clearUnits()
                ToastUtils2.showTextRes(R.string.network_server_error)
            }
        } else if (result.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
        } else {
            clearUnits()
            ToastUtils2.showText(result.msg)
        }
    }

    private fun clearUnits() {
        units.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // super finishes without setResult, so the caller receives RESULT_CANCELED.
        super.onBackPressed()
        KeyboardUtils.hideSoftInput(binding.detailEt)
    }

    companion object {

        // id -1 marks the entry that uses the typed-in text
        private val CUSTOM_UNIT = UnitData(-1,"找不到相同地址，使用我输入的门牌号")

        const val EXTRA_DATA = "data"

        const val EXTRA_ID = "id"

        /**
         * requst becomes the request code; the picked text arrives in the caller's
         * onActivityResult under EXTRA_DATA, with id under EXTRA_ID.
         */
        fun start(context: Activity, gdUid: String, address: String, unit: String, requst: Int, id: Int) {
            val intent = Intent(context, UnitPickerActivity::class.java)
            intent.putExtra("gdUid", gdUid)
            intent.putExtra("address", address)
            intent.putExtra("value", unit)
            intent.putExtra(EXTRA_ID, id)
            context.startActivityForResult(intent, requst)
        }
    }

}
