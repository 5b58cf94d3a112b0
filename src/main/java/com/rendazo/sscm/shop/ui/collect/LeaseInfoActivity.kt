/*
 * Shows an editable form of a shop's lease fields and saves it. The items arrive as a parcelable
 * list in the launching intent. Each item is tagged as a text row or a picker row, and
 * CollectViewModel's rent-field filter chooses which ones are shown. Every row writes its edits
 * straight back into its Item. Saving checks the required rows, merges the shown items back into
 * the full source list and passes that list to LeaseInfoViewModel. The LiveData result then either
 * finishes the screen with the submitted list or shows an error.
 */
package com.rendazo.sscm.shop.ui.collect

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Item.DictType
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.dialog.DatePickerHelper
import com.rendazo.sscm.shop.ui.collect.dialog.InputDialog
import com.rendazo.sscm.shop.ui.collect.dialog.MultiSelectDialog
import com.rendazo.sscm.shop.ui.collect.dialog.SingleSelectDialog
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.utils.ItemTextHelper
import app.res4.LayoutIds
import app.res4.StringIds
import app.res4.ViewIds
import app.shop.binding.ShopCollectTitleBinding
import app.shop.binding.ShopLeaseEditTextBinding
import app.shop.binding.ShopLeasePickerBinding
import app.shop.callback.CheckableOption
import listeners.ViewClickListener
import java.util.Date

/**
 * 租赁信息编辑页面
 */
class LeaseInfoActivity : CommonBaseActivity() {

    /**
     * Bound in initView to the container view; every row is added to its itemLayout.
     */
    private lateinit var binding: ShopCollectTitleBinding

    /**
     * Both ids are read from the intent, default to 0 when absent, and go unchanged into the save
     * request.
     */
    private var shopId: Long = 0L
    private var tepId: Long = 0L
    /**
     * The full list as received; it stays the base for re-filtering and for building the
     * submission.
     */
    private var sourceItems: ArrayList<Item>? = null
    /**
     * The last list sent to the server, kept so a successful result can return it to the caller.
     */
    private var submitItems: ArrayList<Item>? = null

    /**
     * The items currently shown as rows, chosen from sourceItems by the rent-field filter.
     */
    private val currentItems: ArrayList<Item> = arrayListOf()

    /**
     * Colour span applied only to the asterisk of required labels.
     */
    private val requiredSpan = ForegroundColorSpan(-13336577)

    private val viewModel: LeaseInfoViewModel by lazy {
        ViewModelProvider(this)[LeaseInfoViewModel::class.java]
    }

    override fun getLayoutId() = LayoutIds.shop_lease_info_activity

    /**
     * Order matters: readIntent fills currentItems, initView renders them, and only then is the
     * result observer attached.
     */
    override fun initData() {
        super.initData()
        readIntent()
        initView()
        initViewModel()
    }

    private fun readIntent() {
        intent?.apply {
            sourceItems = getParcelableArrayListExtra(EXTRA_DATA)
            sourceItems?.let {
                // Types are assigned before filtering so the rows built later know whether they
                // are text or picker rows.
                assignItemTypes(it)
                currentItems.addAll(CollectViewModel.filterRentFieldItems(it))
            }
            tepId = getLongExtra(EXTRA_TEP_ID, 0)
            shopId = getLongExtra(EXTRA_SHOP_ID, 0)
        }
    }

    private fun initViewModel() {
        viewModel.resultLiveData.observe(this) {
            onSaveResult(it)
        }
    }

    override fun onBackPressed() {
        // Clearing focus first hides the soft keyboard before the screen closes.
        clearInputFocus()
        super.onBackPressed()
    }

    /**
     * The loading view is dismissed for every outcome. For example, code 0 with data true returns
     * the submitted list and finishes, while code 0 with data false or null shows a server-error
     * toast and keeps the screen open.
     */
    private fun onSaveResult(result: Result2.Success<*>) {
        dismissLoading()
        when (result.code) {
            0 -> {
                if (result.data == true) {
                    submitItems?.let { saveItems ->
                        val data = Intent().apply {
                            putParcelableArrayListExtra(EXTRA_DATA, saveItems)
                        }
                        setResult(Activity.RESULT_OK, data)
                    }
                    finish()
                } else {
                    ToastUtils2.showRes(StringIds.network_server_error)
                }
            }

            401 -> {
                // On 401 the value 1 is broadcast under this event key for listeners elsewhere,
                // and the screen stays open.
                LiveEventBus.get<Int>("http-user-expired")
                    .post(1)
            }

            else -> {
                ToastUtils2.show(result.msg)
            }
        }
    }

    private fun initView() {
        binding = ShopCollectTitleBinding.bind(findViewById(ViewIds.container))
        binding.titleView.setTitle("租赁信息")
        binding.titleView.setBackAction(this)

        binding.saveBtn.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                submit()
            }
        })

        // Tapping empty space in the list drops focus and hides the keyboard.
        binding.itemLayout.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                clearInputFocus()
            }
        })
        renderItems(currentItems)
    }

    /**
     * Clears and rebuilds every row; each row reads its value from its Item, so rebuilding shows
     * the latest edits.
     */
    private fun renderItems(items: List<Item>) {
        binding.itemLayout.removeAllViews()
        for (item in items) {
            when (item.itemType) {
                ITEM_TYPE_EDIT_TEXT -> addEditTextItem(item)
                else -> addPickerItem(item)
            }
        }
    }

    /**
     * Single, multiple and day-range dict types become pickers; any other value, including null,
     * becomes a text row.
     */
    private fun assignItemTypes(items: List<Item>) {
        for (item in items) {
            item.selfItemType = when (item.dictType) {
                DictType.SINGLE.value,
                DictType.MULTIPLE.value,
                DictType.DAY_RANGE.value -> ITEM_TYPE_PICKER
                else -> ITEM_TYPE_EDIT_TEXT
            }
        }
    }

    private fun addEditTextItem(item: Item) {
        // attachToRoot is true, so each inflated row is appended to itemLayout in list order.
        val itemBinding = ShopLeaseEditTextBinding.inflate(layoutInflater, binding.itemLayout, true)
        bindLabel(item, itemBinding.labelTv)
        itemBinding.editText.run {
            setText(item.value)
            addTextChangedListener(ItemTextWatcher(item))
        }
        InputDialog.bindInputType(itemBinding.editText, itemBinding.unitTv, item)
    }

    private fun addPickerItem(item: Item) {
        val itemBinding = ShopLeasePickerBinding.inflate(layoutInflater, binding.itemLayout, true)
        itemBinding.layout.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                handlePickerClick(itemBinding, item)
            }
        })
        bindLabel(item, itemBinding.labelTv)
        itemBinding.valueTv.text = ItemTextHelper.formatItem(item)
    }

    private fun bindLabel(item: Item, labelTv: AppCompatTextView) {
        // Example: a required item named "Rent" is shown as "*Rent", and the span from 0 to 1
        // colours only the asterisk.
        if (item.isRequired == 1) {
            labelTv.text = SpannableString("*${item.name}").apply {
                setSpan(requiredSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            labelTv.text = item.name
        }
    }

    private fun handlePickerClick(
        itemBinding: ShopLeasePickerBinding,
        data: Item,
    ) {
        clearInputFocus()
        // A null dict type ignores the tap, and an unknown type only logs a warning.
        when (data.dictType) {
            DictType.SINGLE.value -> {
                openSingleSelect(itemBinding, data)
            }

            DictType.DAY_RANGE.value -> {
                openDatePicker(itemBinding, data)
            }

            DictType.MULTIPLE.value -> {
                openMultiSelect(itemBinding, data)
            }

            null -> {}

            else -> {
                LogUtils.w("handlePickerItem: dictType not support.")
            }
        }
    }

    private fun clearInputFocus() {
        clearFocusRecursive(binding.itemLayout)
    }

    /**
     * Walks the view tree depth-first; each EditText found loses focus and hides the keyboard, and
     * views that are neither EditText nor ViewGroup are skipped.
     */
    private fun clearFocusRecursive(view: View) {
        when (view) {
            is EditText -> {
                view.clearFocus()
                KeyboardUtils.hideSoftInput(view)
            }

            is ViewGroup -> {
                val count = view.childCount
                if (count > 0) {
                    for (index in 0 until count) {
                        clearFocusRecursive(view.getChildAt(index))
                    }
                }
            }
        }
    }

    private fun openSingleSelect(
        itemBinding: ShopLeasePickerBinding,
        item: Item,
    ) {
        // An item without an option list opens no dialog.
        val options = item.selfOptionList ?: return
        // Only the item named 租赁状态 hides the clear option; the same flag makes applyOption rebuild
        // the whole list instead of one row.
        val showClearOption = item.name != "租赁状态"
        SingleSelectDialog.create(options, showClearOption = showClearOption).run {
            listener = object : SingleSelectDialog.SelectListener {
                override fun onOptionSelected(option: CheckableOption?) {
                    onPicked(option as Option?)
                }

                private fun onPicked(option: Option?) {
                    applyOption(itemBinding, item, option, showClearOption)
                }
            }
            show(supportFragmentManager, "SingleSelectDialog")
        }
    }

    private fun applyOption(
        itemBinding: ShopLeasePickerBinding,
        item: Item,
        option: Option?,
        showClearOption: Boolean,
    ) {
        // A null option, meaning the choice was cleared, stores null. The value is written before
        // any rebuild, so the re-run filter and the new rows read the updated item.
        item.value = option?.key
        if (!showClearOption) {
            // The filter is run again over sourceItems and all rows are redrawn, so the set of
            // shown fields can follow the new value.
            sourceItems?.let {
                currentItems.clear()
                currentItems.addAll(CollectViewModel.filterRentFieldItems(it))
                renderItems(currentItems)
            }
        } else {
            itemBinding.valueTv.text = ItemTextHelper.formatItem(item)
        }
    }

    private fun openMultiSelect(itemBinding: ShopLeasePickerBinding, item: Item) {
        val options = item.selfOptionList ?: return
        // The dialog gets copies so toggling inside it leaves the originals untouched until
        // OptionSelectCallback applies the confirmed choice.
        val checkedOptions = options.map { it.copy() }.let {
            ArrayList<Option>(it)
        }
        val listener = OptionSelectCallback(options, item, itemBinding)
        MultiSelectDialog.newInstance(checkedOptions).apply {
            this.listener = listener
        }.show(supportFragmentManager, "MULTI_SELECT_DIALOG")
    }

    private fun openDatePicker(
        itemBinding: ShopLeasePickerBinding,
        item: Item,
    ) {
        val listener = DateSelectCallback(item, itemBinding)
        DatePickerHelper.show(this, listener)
    }

    private fun submit() {
        // The return leaves submit itself at the first required item whose value is null or empty,
        // so nothing is sent. For example, a required "Rent" left blank shows "请填写Rent".
        currentItems.forEach { item ->
            if (item.isRequired == 1 && (item.value.isNullOrEmpty())) {
                ToastUtils2.show("请填写${item.name}")
                return
            }
        }
        // When sourceItems is null, nothing is sent and no loading view is shown.
        sourceItems?.let { source ->
            submitItems = ArrayList<Item>().apply {
                for (sourceItem in source) {
                    var isChecked = false
                    for (currentItem in currentItems) {
                        if (sourceItem == currentItem) {
                            add(sourceItem)
                            isChecked = true
                            break
                        }
                    }
                    if (!isChecked) {
                        // Hidden fields are sent as copies with a null value, so sourceItems keeps
                        // its own values.
                        add(sourceItem.copy().apply {
                            value = null
                        })
                    }
                }
            }
            showLoading(StringIds.shop_submitting)
            viewModel.saveLeaseInfo(
                shopId = shopId,
                tempId = tepId,
                items = submitItems ?: emptyList()
            )
        }
    }

    /**
     * Writes each text change into the item at once, so the value survives row rebuilds and is
     * what submit checks.
     */
    private class ItemTextWatcher(
        private val item: Item
    ) : SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            item.value = sequence?.toString()
        }
    }

    private class OptionSelectCallback(
        private val options: List<Option>,
        private val item: Item,
        private val itemBinding: ShopLeasePickerBinding,
    ) : MultiSelectDialog.OnSelectedListener {
        /**
         * Example: with original keys a, b and c and a returned list holding only b, b is marked
         * checked and a and c are unchecked.
         */
        override fun onSelected(list: List<CheckableOption>) {
            val data = list as List<Option>
            for (sourceOption in options) {
                var target = false
                for (option in data) {
                    if (sourceOption.key == option.key) {
                        target = true
                        break
                    }
                }
                sourceOption.setCheckedOption(target)
            }
            // The stored value is built from the confirmed options' keys, and only this row's text
            // is refreshed.
            item.value = CollectDataHelper.joinCheckedKeys(data)
            itemBinding.valueTv.text = ItemTextHelper.formatItem(item)
        }
    }

    private class DateSelectCallback(
        private val item: Item,
        private val itemBinding: ShopLeasePickerBinding,
    ) : DatePickerHelper.OnDateSelectedListener {
        override fun onDateSelected(data: Date) {
            // Stored as a four-digit year, two-digit month and two-digit day joined by hyphens.
            item.value = TimeUtils.date2String(data, "yyyy-MM-dd")
            itemBinding.valueTv.text = ItemTextHelper.formatItem(item)
        }
    }

    companion object {

        /**
         * These keys are shared by start and readIntent; EXTRA_DATA also carries the submitted
         * list back in the result.
         */
        const val EXTRA_DATA = "data"

        const val EXTRA_TEP_ID = "tep_id"

        const val EXTRA_SHOP_ID = "shop_id"

        /**
         * Row kinds written to selfItemType by assignItemTypes.
         */
        const val ITEM_TYPE_EDIT_TEXT = 1

        const val ITEM_TYPE_PICKER = 2

        /**
         * Launches the screen for a result. On RESULT_OK the caller's onActivityResult receives
         * the submitted list under EXTRA_DATA with the same requestCode.
         */
        fun start(
            fragment: Fragment,
            shopId: Long,
            tepId: Long,
            items: List<Item>,
            requestCode: Int
        ) {
            val intent = Intent(fragment.requireContext(), LeaseInfoActivity::class.java).apply {
                putExtra(EXTRA_SHOP_ID, shopId)
                putExtra(EXTRA_TEP_ID, tepId)
                putParcelableArrayListExtra(EXTRA_DATA, ArrayList(items))
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
