/*
 * Lets the user enter or edit a store's address: building, area and one or more house numbers
 * (门牌号), each with an optional photo. Initial data comes from a parcelable extra or from a bare
 * id. In edit mode the record is fetched through StartCollectViewModel and bound when
 * onAddressResult receives it; otherwise it is bound at once. `storeData` is the shared state: its
 * unit list backs both the image grid and the rows of `unitLayout`, matched by index, and each
 * unit's upload task is stored on its `selfItem` so it can be cancelled. Saving validates the
 * data, asks for confirmation, sends a copy to `vm.saveStore`, and finishes with RESULT_OK extras.
 */
package com.rendazo.sscm.shop.ui.collect

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.ps.PSExt
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.SaveStoreResultData
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.StructAddressData
import com.rendazo.sscm.shop.data.StructCategoryData
import com.rendazo.sscm.shop.data.StructInfo
import com.rendazo.sscm.shop.data.SubmitStatus
import com.rendazo.sscm.shop.data.UnitInfoData
import com.rendazo.sscm.shop.ui.collect.adapter.UnitImageItemAdapter
import com.rendazo.sscm.shop.ui.collect.dialog.InputDialog
import com.rendazo.sscm.shop.ui.collect.dialog.PromptDialog
import com.rendazo.sscm.shop.ui.collect.dialog.StructAddressPickerDialog
import com.rendazo.sscm.shop.ui.collect.task.AttrTaskListener
import com.rendazo.sscm.shop.ui.collect.task.ImageDoneTask
import app.shop.binding.HouseNumberViewBinding
import app.shop.binding.ShopEditBinding
import decoration.GridSpacingDecoration
import app.ext.dpToPx
import kotlinx.coroutines.launch
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import app.res4.LayoutIds
import app.res4.StringIds
import app.res4.ViewIds

/**
 * Acts as the reload handler for the page state layout, the listener of the building picker dialog
 * and the callback target of the image upload tasks.
 */
class StartCollectActivity : CommonBaseActivity(), PageStateLayout.OnReloadListener, StructAddressPickerDialog.StructSelectListener, AttrTaskListener {

    companion object {
        const val EXTRA_DATA = "data"
        const val EXTRA_ID = "id"

        /**
         * Starts with a full record, so initParams uses it directly; the result comes back to
         * `activity` under request code `code`.
         */
        fun launch(activity: Activity, data: StructAddressData, code: Int) {
            val intent = Intent(activity, StartCollectActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            activity.startActivityForResult(intent, code)
        }

        /**
         * Passes only the id; initParams then builds a StructAddressData holding just that
         * storeId.
         */
        fun launchById(fragment: Fragment, id: Long, code: Int) {
            val intent = Intent(fragment.requireContext(), StartCollectActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            fragment.startActivityForResult(intent, code)
        }

        /**
         * Result key for `link`, set only when the save response flag is not false.
         */
        const val EXTRA_LINK = "link"
        /**
         * One Section instance, shared by every ImageDoneTask this screen starts.
         */
        private val defaultSection = Section()
    }

    private lateinit var binding: ShopEditBinding
    private lateinit var vm: StartCollectViewModel

    /**
     * Current record; onAddressResult replaces it with the server copy in edit mode.
     */
    var storeData: StructAddressData? = null
    private var categories: MutableList<StructCategoryData>? = null
    /**
     * Set while a category request is pending, so showAddressPicker does not send a second one;
     * onCategoryEvent clears it.
     */
    private var categoriesLoading = false

    // 绑定列表
    private lateinit var imageAdapter: UnitImageItemAdapter

    override fun getLayoutId() = LayoutIds.shop_start_collect_activity

    /**
     * initParams must run before initView, because initView binds from storeData.
     */
    override fun initData() {
        super.initData()
        initParams()
        initView()
    }

    /**
     * Prefers the parcelable extra and falls back to the id extra, which defaults to 0L. An empty
     * UnitInfoData is appended so a first house number row exists. If reading the extras throws,
     * the error is only printed and storeData may stay null.
     */
    private fun initParams() {
        val intent = intent ?: return
        try {
            var arg = intent.getParcelableExtra<StructAddressData>(EXTRA_DATA)
            if (arg == null) {
                val storeId = intent.getLongExtra(EXTRA_ID, 0L)
                arg = StructAddressData(storeId = storeId)
            }
            storeData = arg
            arg.notNullUnitInfoList.add(UnitInfoData())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // 初始化组件
    private fun initView() {
        // Observers are registered before setupContent makes any request, so no response is
        // missed.
        vm = ViewModelProvider(this).get(StartCollectViewModel::class.java)
        vm.structInfoLiveData.observe(this, ::onAddressEvent)
        vm.categoryLiveData.observe(this, ::onCategoryEvent)
        vm.saveResultLiveData.observe(this, ::onSaveEvent)

        binding = ShopEditBinding.bind(findViewById(ViewIds.container))
        binding.titleView.setBackAction(this)
        binding.pageStateLayout.setOnReloadButtonClickListener(this)
        // With a null storeData nothing is bound and the page stays empty.
        storeData?.let { setupContent(it) }
    }

    /**
     * In edit mode the content is bound later, by onAddressResult. Categories are requested in
     * both modes because the building picker needs them.
     */
    private fun setupContent(data: StructAddressData) {
        if (data.isEditMode()) {
            loadStore(data)
        } else {
            bindContent(data)
        }
        binding.titleView.setTitle("录入商铺")
        loadCategories()
    }

    private fun loadCategories() {
        categoriesLoading = true
        vm.getStructCategory()
    }

    private fun loadStore(data: StructAddressData) {
        // Clears any earlier error state before showing loading; onAddressResult hides the loading
        // state.
        showErrorState(false, -1)
        showLoadingState(true)
        vm.getStructInfo(data.storeId)
    }

    /**
     * Switching on copies the current text into `name`. Switching off nulls it and hides the
     * field, so a save then sends no name.
     */
    private fun onNameToggle(data: StructAddressData, isChecked: Boolean) {
        if (isChecked) {
            data.name = binding.shopNameEt.text?.toString()
            binding.shopNameLabelTv.visibility = View.VISIBLE
            binding.shopNameEt.visibility = View.VISIBLE
            binding.shopNameDivider.visibility = View.VISIBLE
        } else {
            data.name = null
            binding.shopNameLabelTv.visibility = View.GONE
            binding.shopNameEt.visibility = View.GONE
            binding.shopNameDivider.visibility = View.GONE
        }
    }

    /**
     * Shows the form and wires every listener to this `data` object.
     */
    private fun bindContent(data: StructAddressData) {
        binding.contentScrollView.visibility = View.VISIBLE
        binding.actionLayout.visibility = View.VISIBLE
        // The switch listener is attached only further down, so this uncheck does not run
        // onNameToggle on the first bind.
        if (data.isEditMode()) {
            binding.shopNameLayout.visibility = View.GONE
            binding.shopNameSwitch.isChecked = false
        } else {
            binding.shopNameLayout.visibility = View.VISIBLE
        }
        binding.shopNameSwitch.setOnCheckedChangeListener { _, isChecked ->
            onNameToggle(data, isChecked)
        }

        // Grid of 4 columns with 12dp spacing horizontally and vertically.
        val videoDecoration = GridSpacingDecoration(4, 12.dpToPx(), 12.dpToPx())
        binding.videoRv.setHasFixedSize(true)
        binding.videoRv.addItemDecoration(videoDecoration)
        imageAdapter = UnitImageItemAdapter(data.unitInfoList)
        imageAdapter.setOnItemClickListener(ItemClickListener { adapter, _, position ->
            pickUnitImage(
                position,
                adapter
            )
        })
        binding.videoRv.adapter = imageAdapter

        binding.shopNameEt.setText(data.name)
        binding.shopNameEt.addTextChangedListener(NameTextWatcher(data))

        // Without a resolved area, a reverse geocode starts at once and the reload text retries
        // it.
        if (data.isEmptyAddress()) {
            binding.loadAreaProgressBar.visibility = View.VISIBLE
            binding.reloadTv.setOnClickListener(ViewClickListener {
                geoSearch(data.latitude, data.longitude)
            })
            geoSearch(data.latitude, data.longitude)
        } else {
            binding.areaTv.text = data.address
        }

        binding.structAddressTv.text = data.aoiName
        binding.structAddressTv.setOnClickListener(ViewClickListener {
            showAddressPicker(data)
        })

        // Builds the house number rows and renumbers their labels.
        refreshUnitViews(data)

        binding.addUnitTv.setOnClickListener(ViewClickListener {
            addUnit(data)
        })
        binding.saveBtn.setOnClickListener(ViewClickListener {
            submit(data)
        })
    }

    private fun showAddressPicker(data: StructAddressData) {
        hideKeyboard()
        if (data.isEmptyAddress()) {
            ToastUtils2.showText("请先重新加载所在地区")
            return
        }
        val categories = this.categories
        if (categories != null) {
            val dialog =
                StructAddressPickerDialog.newInstance(categories, data.latitude, data.longitude)
            dialog.listener = (this)
            dialog.show(supportFragmentManager, "StructAddressPickerDialog ")
        } else {
            ToastUtils2.showResource(StringIds.shop_loading)
            if (!categoriesLoading) {
                loadCategories()
            }
        }
    }

    /**
     * Appends a unit whose label number is the old size plus one; with 2 units, the new one is
     * labelled 门牌号3. The new row is added at index `i`, the old size, so row index and list index
     * stay equal.
     */
    private fun addUnit(data: StructAddressData) {
        val addressList = data.notNullUnitInfoList
        val i = addressList.size
        val unit = UnitInfoData()
        unit.selfImageName = "门牌号${i + 1}照片"
        unit.selfLabel = "门牌号${i + 1}"
        unit.selfItem.dictType = Item.DictType.VIDEO.value
        addressList.add(unit)
        addUnitView(i, data, unit)
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Removes every row and rebuilds them, so the indices captured by the row listeners match the
     * list after a removal. Index 0 gets an unnumbered label and later units get their 1-based
     * number; removing index 1 of three units turns the former third into 门牌号2.
     */
    fun refreshUnitViews(data: StructAddressData) {
        binding.unitLayout.removeAllViews()
        data.notNullUnitInfoList.forEachIndexed { i, unit ->
            val number = i + 1
            if (i == 0) {
                unit.selfImageName = "门牌号照片"
                unit.selfLabel = "门牌号"
            } else {
                unit.selfImageName = "门牌号${number}照片"
                unit.selfLabel = "门牌号${number}"
            }
            addUnitView(i, data, unit)
        }
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Inflated with attachToParent true, so the new view becomes child `index` of unitLayout. Only
     * rows after the first get a remove button, so the first unit can never be removed.
     */
    private fun addUnitView(index: Int, data: StructAddressData, unit: UnitInfoData) {
        val unitCount = binding.unitLayout
        val unitView = HouseNumberViewBinding.inflate(layoutInflater, unitCount, true)
        unitView.labelTv.text = unit.selfLabel
        unitView.valueTv.text = unit.address
        unitView.valueTv.setOnClickListener(ViewClickListener {
            openUnitPicker(data, unit.address ?: "", index)
        })
        if (index != 0) {
            unitView.valueTv.hint = "精确到其它门牌号的地址"
            unitView.removeIv.visibility = View.VISIBLE
            unitView.removeIv.setOnClickListener(RemoveUnitClickListener(data, index, this))
        }
    }

    /**
     * Holds the index that was valid when the row was built; refreshUnitViews rebuilds every row
     * after a removal so later clicks use current indices. The removed unit's upload task is
     * cancelled, so it no longer reports progress.
     */
    private class RemoveUnitClickListener(
        private val data: StructAddressData,
        private val index: Int,
        private val activity: StartCollectActivity
    ) : ViewClickListener {
        override fun onViewClick(v: View) {
            val unitList = data.unitInfoList
            if (unitList != null) {
                val unit = unitList.removeAt(index)
                unit.selfItem.selfAttrTask?.cancel()
                activity.refreshUnitViews(data)
            }
        }
    }

    /**
     * Keeps `data.name` in step with the text field on every edit.
     */
    private class NameTextWatcher(private val data: StructAddressData) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            data.name = s?.toString()
        }
    }

    /**
     * Adapts a lambda to OnItemClickListener2.
     */
    private class ItemClickListener(val block: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            block(adapter, view, position)
        }
    }

    /**
     * A unit needs a house number before a photo can be picked; only one image may be selected.
     */
    private fun pickUnitImage(index: Int, adapter: BaseQuickAdapter<*, *>) {
        val unitList = storeData?.notNullUnitInfoList ?: return
        val address = unitList[index].address
        if (address.isNullOrEmpty()) {
            ToastUtils2.showText("请先填写门牌号")
            return
        }
        PSExt.openImageSelector(this, maxSelectNum = 1, object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) = onImagePicked(result, index, adapter)
            override fun onCancel() = Unit
        })
    }

    /**
     * Uses the first result's realPath and marks the item UPLOADING before the task starts, so
     * that cell redraws at once. The task is stored on the item so removal, a building change or
     * onDestroy can cancel it, and so submit can check its status.
     */
    private fun onImagePicked(result: ArrayList<LocalMedia>?, index: Int, adapter: BaseQuickAdapter<*, *>) {
        val selectPath = result?.firstOrNull()?.realPath ?: return
        val item = storeData?.notNullUnitInfoList?.get(index)?.selfItem ?: return
        item.selfLocalPath = selectPath
        item.selfSubmitStatus = SubmitStatus.UPLOADING
        adapter.notifyItemChanged(index)
        item.selfAttrTask = ImageDoneTask(vm.viewModelScope, this, 0L, defaultSection, item, this)
        item.selfAttrTask?.execute()
    }

    /**
     * Requires a resolved area and a chosen building (gdUid). Request code 1 and `index` let
     * onActivityResult send the chosen house number back to the same row.
     */
    private fun openUnitPicker(structAddressData: StructAddressData, unit: String, index: Int) {
        hideKeyboard()
        if (structAddressData.isEmptyAddress()) {
            ToastUtils2.showText("请先重新加载所在地区")
            return
        }
        if (structAddressData.isEmptyGdUid()) {
            ToastUtils2.showText("请选择建筑/小区/道路后再填写门牌号")
            return
        }
        UnitPickerActivity.start(this, structAddressData.gdUid ?: "", "${structAddressData.address} ${structAddressData.aoiName}", unit, 1, index)
    }

    /**
     * Ignores -1, the default when the result has no index. Also ignores indices beyond the unit
     * list or the row count, for example when rows were removed while the picker was open.
     * Otherwise the row text and the model are updated at the same index.
     */
    private fun updateUnitAddress(address: String, index: Int) {
        if (index == -1) {
            return
        }
        if (index >= (storeData ?: return).notNullUnitInfoList.size) {
            return
        }
        if (index >= binding.unitLayout.childCount) {
            return
        }
        val unitView = HouseNumberViewBinding.bind(binding.unitLayout.getChildAt(index))
        unitView.valueTv.text = address
        storeData!!.notNullUnitInfoList[index].address = address
    }

    /**
     * `reverseGeocode` takes longitude first. On failure the spinner is hidden and the reload text
     * shown. On success province, city and region are written and `data.address` is displayed.
     */
    private fun geoSearch(latitude: Double, longitude: Double) {
        lifecycleScope.launch {
            val aoi = MapRegeoUtil.reverseGeocode(longitude, latitude)
            if (aoi == null) {
                binding.reloadTv.visibility = View.VISIBLE
                binding.loadAreaProgressBar.visibility = View.GONE
                return@launch
            }
            val data = storeData
            if (data == null) {
                binding.reloadTv.visibility = View.VISIBLE
                binding.loadAreaProgressBar.visibility = View.GONE
                return@launch
            }
            data.province = aoi.province
            data.city = aoi.city
            data.region = aoi.district
            binding.areaTv.text = data.address
            binding.loadAreaProgressBar.visibility = View.GONE
            binding.reloadTv.visibility = View.GONE
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.shopNameEt)
    }

    /**
     * Prepares server data for editing. An empty list gets one blank unit; otherwise each stored
     * image URL is copied into selfItem.selfUrl, so the grid shows it and submit writes it back to
     * `image`.
     */
    private fun prepareUnitImages(data: StructAddressData) {
        val addressList = data.notNullUnitInfoList
        if (addressList.isEmpty()) {
            addressList.add(UnitInfoData())
        } else {
            addressList.forEach { unit ->
                unit.selfItem.selfUrl = unit.image
                unit.selfItem.dictType = Item.DictType.VIDEO.value
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and stops. A name is required only
     * while the switch is on; then come area, building, at least one unit, a house number on every
     * unit, and no upload still in progress.
     */
    private fun submit(data: StructAddressData) {
        val name = data.name
        if (binding.shopNameSwitch.isChecked && (name == null || name.isBlank())) {
            ToastUtils2.showText("请填写店铺名称")
            return
        }
        if (data.isEmptyAddress()) {
            ToastUtils2.showText("请选择所在区域")
            return
        }
        if (data.isEmptyGdUid()) {
            ToastUtils2.showText("请选择建筑/小区/道路")
            return
        }
        val unitList = data.uniquenessUnitList
        if (unitList.isNullOrEmpty()) {
            ToastUtils2.showText("请填写门牌号")
            return
        }
        // forEach is inline, so these `return`s leave submit itself.
        unitList.forEach { unit ->
            if (unit.address.isNullOrBlank()) {
                ToastUtils2.showText("请填写门牌号")
                return
            }
            if (unit.selfItem.selfAttrTask?.getItem()?.selfSubmitStatus == SubmitStatus.UPLOADING) {
                ToastUtils2.showText("图片上传中，请稍后保存")
                return
            }
        }
        hideKeyboard()
        // The confirmation text is built by buildAddressText.
        val config = PromptDialog.Config("确认地址", buildAddressText(data, unitList), "确定", "取消")
        val dialog = PromptDialog.newInstance(config)
        dialog.listener = (object : PromptDialog.ButtonListener {
            override fun onPositiveClick() {
                showLoading(StringIds.shop_submitting)
                // Runs only after confirmation: each unit's uploaded URL is copied into `image`,
                // then a copy whose unit list is replaced by `unitList` is sent.
                unitList.forEach { unit ->
                    unit.image = unit.selfItem.selfUrl
                }
                val newData = data.copy()
                newData.unitInfoList = unitList.toMutableList()
                vm.saveStore(newData)
            }

            override fun onNegativeClick() = Unit
        })
        dialog.show(supportFragmentManager, "PromptDialog")
    }

    /**
     * Joins area, building and house numbers, with 、 between the house numbers. Area "A", building
     * "B" and units "1", "2" give "A B 1、2".
     */
    private fun buildAddressText(data: StructAddressData, unitList: List<UnitInfoData>): String {
        val sb = StringBuilder()
        sb.append(data.address).append(' ').append(data.aoiName).append(' ')
        unitList.forEachIndexed { i, unit ->
            sb.append(unit.address)
            if (i + 1 != unitList.size) {
                sb.append('、')
            }
        }
        return sb.toString()
    }

    /**
     * Retries the store fetch from the error page.
     */
    override fun onReload(v: View) {
        val data = storeData ?: return
        loadStore(data)
    }

    /**
     * The callback gives an item and not a position, so the whole grid is refreshed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onTaskChanged(item: Item) {
        imageAdapter.notifyDataSetChanged()
        if (item.selfSubmitStatus == SubmitStatus.ERROR) {
            ToastUtils2.showText("图片上传出错")
        }
    }

    private fun showLoadingState(show: Boolean) {
        if (show) {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * Code -9999 selects NO_NET; any other code selects LOAD_FAILED.
     */
    private fun showErrorState(show: Boolean, code: Int) {
        if (show) {
            if (code == -9999) {
                binding.pageStateLayout.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                binding.pageStateLayout.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            binding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * On success the list gets an extra entry with id -1 for a free-text building, which leads to
     * onSelectOtherStructInfo. A 401 posts to the "http-user-expired" bus. On any other code
     * `categories` stays null, so the next picker tap sends the request again.
     */
    private fun onCategoryEvent(result: Result2.Success<*>) {
        categoriesLoading = false
        if (result.code == 0) {
            @Suppress("UNCHECKED_CAST")
            categories = result.data as MutableList<StructCategoryData>?
            categories?.add(StructCategoryData(-1L, "其它"))
        } else if (result.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
        }
    }

    private fun onSaveEvent(result: Result2.Success<*>) {
        onSaveResult(result)
    }

    /**
     * Flag true or null returns `link`. Flag false returns a shop id, taken from storeData in edit
     * mode and from the response otherwise. If that id is null, the activity finishes without
     * setting a result. A 401 or any other error keeps the screen open.
     */
    private fun onSaveResult(result: Result2.Success<*>) {
        dismissLoading()
        if (result.code == 0) {
            val data = result.data as SaveStoreResultData?
            if (data == null) {
                ToastUtils2.showResource(StringIds.network_server_error)
                return
            }
            if (data.flag != false) {
                val intent = Intent()
                intent.putExtra(EXTRA_LINK, data.link)
                setResult(RESULT_OK, intent)
            } else {
                val shopId = if (storeData?.isEditMode() == true) {
                    storeData?.shopId
                } else {
                    data.shopId
                }
                if (shopId != null) {
                    val intent = Intent()
                    intent.putExtra(EXTRA_DATA, shopId)
                    setResult(RESULT_OK, intent)
                }
            }
            finish()
        } else if (result.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
        } else {
            ToastUtils2.showText(result.msg)
        }
    }

    private fun onAddressEvent(result: Result2.Success<*>) {
        onAddressResult(result)
    }

    /**
     * The server copy replaces storeData, dropping the blank unit initParams added;
     * prepareUnitImages adds one again if the list is empty.
     */
    private fun onAddressResult(result: Result2.Success<*>) {
        showLoadingState(false)
        if (result.code == 0) {
            val arg = result.data as StructAddressData?
            if (arg == null) {
                ToastUtils2.showResource(StringIds.network_server_error)
                showErrorState(true, result.code)
                return
            }
            showErrorState(false, -1)
            storeData = arg
            prepareUnitImages(arg)
            bindContent(arg)
        } else if (result.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
        } else {
            ToastUtils2.showText(result.msg)
            showErrorState(true, result.code)
        }
    }

    /**
     * Asks for a building name as free text and passes on a StructInfo that has only `name` set.
     */
    override fun onSelectOtherStructInfo() {
        val activity = this
        val info = Item(
            name = "建筑/小区/道路",
            dictType = Item.DictType.INPUT.value,
            inputType = Item.InputType.TEXT.value,
            isRequired = 1,
            selfHint = "请填写最简化的建筑/小区/道路名称",
            selfPositiveText = "确定",
        )
        val listener = object : InputDialog.OnInputConfirmListener {
            override fun onInputConfirmed(value: String?) {
                val other = StructInfo(name = value?.trim())
                activity.onSelectStructInfo(other)
            }
        }
        val dialog = InputDialog.newInstance(info)
        dialog.setListener(listener)
        dialog.show(activity.supportFragmentManager, "InputDialog")
    }

    /**
     * The house numbers belonged to the previous building, so their uploads are cancelled and the
     * list is reset to one blank unit.
     */
    override fun onSelectStructInfo(data: StructInfo) {
        binding.structAddressTv.text = data.name
        val struct = storeData
        if (struct != null) {
            struct.gdUid = data.id
            struct.aoiCategory = data.tag
            struct.aoiName = data.name
            struct.location = data.location
            val unitList = struct.notNullUnitInfoList
            unitList.forEach { unit -> unit.selfItem.selfAttrTask?.cancel() }
            val unit = UnitInfoData()
            unitList.clear()
            unitList.add(unit)
            refreshUnitViews(struct)
        }
    }

    /**
     * Handles results from openUnitPicker, request code 1; the row index arrives under "id" and
     * the address under "data".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 接收地址选择结果
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val code = data.getIntExtra("id", -1)
            val address = data.getStringExtra("data") ?: ""
            updateUnitAddress(address, code)
        }
    }

    /**
     * Cancels the pending uploads first, so no task calls back into this activity after it is
     * gone.
     */
    override fun onDestroy() {
        hideKeyboard()
        cancelAttrTasks()
        super.onDestroy()
    }

    private fun cancelAttrTasks() {
        storeData?.notNullUnitInfoList?.forEach { unit ->
            unit.selfItem.selfAttrTask?.cancel()
        }
    }
}
