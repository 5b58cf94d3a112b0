/*
 * Shows a bottom-anchored dialog for picking a brand category from two lists. The left list holds
 * top-level categories loaded through PickerManager. The right list holds the highlighted category
 * followed by its children. onViewCreated runs initData, initEvent and getData in that order, so
 * the adapters are attached and the title reflects any preset selectedItems before data arrives.
 * Both adapters' callbacks rewrite selectedList, the shared state that refreshSelection renders
 * and onConfirm receives.
 */
package com.rendazo.sscm.ui.brand

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogConfirmBinding2
import app.binding.TextItemBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.qiyukf.unicorn.R
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.entity.StatusWrapperData
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.ui.PickerManager
import listeners.ViewClickListener

class BrandCategoryDialog : BaseDialogFragment(), ViewClickListener {

    /**
     * Returned by onCreateView, so this one binding backs every view lookup in the dialog.
     */
    private val mViewBinding by lazy {
        DialogConfirmBinding2.inflate(layoutInflater)
    }

    private val mLeftRvAdapter by lazy {
        LinkedLeftRvAdapter()
    }
    private val mRightRvAdapter by lazy {
        LinkedRightRvAdapter()
    }

    /**
     * Must be set by the caller before onViewCreated, because initData copies it into selectedList
     * and getData matches its first element against the loaded top-level ids.
     */
    var selectedItems: List<BrandCategoryItemData>? = null
    /**
     * Receives selectedList itself, so a later cancel or new pick changes the list the receiver
     * holds. The confirm branch does not dismiss the dialog.
     */
    var onConfirm: ((List<BrandCategoryItemData>) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initEvent()
        getData()
    }

    private fun getData() {
        PickerManager.getBrandCategoryData { categories ->
            val list = categories.map {
                // Every wrapper starts at status 0; below, at most one is raised to status 1, and
                // none when categories is empty.
                StatusWrapperData<BrandCategoryItemData>().apply {
                    data = it
                    status = 0
                }
            }.toMutableList()
            // Only the first element of selectedItems is matched, for example a preset whose first
            // id sits at position 3 in categories gives index 3.
            val index = categories.indexOfFirst { item -> item.id == selectedItems?.getOrNull(0)?.id }
            // Highlight the previously selected top-level category, or the first one
            val realIndex = if (selectedItems == null || index == -1) {
                0
            } else {
                index
            }
            list.getOrNull(realIndex)?.let { it.status = 1 }
            // Both adapters get the preset path before setNewInstance fills the left list.
            mRightRvAdapter.selectedPath = selectedItems
            mLeftRvAdapter.selectedPath = selectedItems
            mLeftRvAdapter.setNewInstance(list)
            if (index != -1) {
                // Posted to run later on the UI thread instead of right after setNewInstance. It
                // uses index, not realIndex, so nothing scrolls when no match was found.
                mViewBinding.root.post { mViewBinding.recyclerFirst.scrollToPosition(index) }
            }
        }
    }

    /**
     * Holds the current pick, ordered from top level downward.
     */
    private val selectedList = mutableListOf<BrandCategoryItemData>()

    private fun initEvent() {
        mViewBinding.ivClose.setOnClickListener(this)
        mViewBinding.btnCancel.setOnClickListener(this)
        mViewBinding.btnConfirm.setOnClickListener(this)
        mLeftRvAdapter.selectCallback = { item ->
            try {
                // Rebuilds the right list only when its position-0 entry differs from the newly
                // selected category. It puts the category as type 0, then each child as type 1; a
                // null child list leaves only the header.
                if (mRightRvAdapter.data.getOrNull(0)?.data?.id != item.id) {
                    val list = mutableListOf<MultiEntityWrapper<BrandCategoryItemData>>()
                    list.add(MultiEntityWrapper(item, 0))
                    item.list?.map {
                        MultiEntityWrapper(it, 1)
                    }?.apply { list.addAll(this) }
                    mRightRvAdapter.setNewInstance(list)
                    mViewBinding.recyclerSecond.scrollToPosition(0)
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("BrandCategoryDialog mLeftRvAdapter.onLeftSelected error", e))
            }
        }
        mLeftRvAdapter.clickCallback = { item ->
            try {
                val index =
                    mRightRvAdapter.data.indexOfFirst { it.data?.id == item.id }
                if (index != -1) {
                    // Positions 0 and 1 both scroll to the top, while index 5 puts row 5 at the
                    // top edge with offset 0.
                    val scrollIndex = if (index <= 1) 0 else index
                    val layoutManager =
                        mViewBinding.recyclerSecond.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(scrollIndex, 0)
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("BrandCategoryDialog mLeftRvAdapter.onLeftChildSelected error", e))
            }
        }
        mRightRvAdapter.selectCallback = { list ->
            try {
                // Only paths of size 1 or 2 fill selectedList; any other size leaves it empty, for
                // example size 3 clears the pick.
                selectedList.clear()
                if (list.size == 1) {
                    list.getOrNull(0)?.let {
                        selectedList.add(it)
                    }
                }
                // Two levels picked: add the highlighted top-level category, then the picked path
                if (list.size == 2) {
                    mLeftRvAdapter.data.find { it.status == 1 }?.data?.let {
                        selectedList.add(it)
                    }
                    list.getOrNull(0)?.let {
                        selectedList.add(it)
                    }
                    // When both levels have the same id, only one copy is added, giving
                    // [highlighted top, list[0]] instead of three entries.
                    if (list[0]?.id != list[1]?.id) {
                        list.getOrNull(1)?.let {
                            selectedList.add(it)
                        }
                    }
                }
                refreshSelection()
                mRightRvAdapter.notifyDataSetChanged()
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("BrandCategoryDialog mRightRvAdapter.onRightSelected error", e))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mViewBinding.root
    }

    private fun initViews() {
        mViewBinding.recyclerFirst.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerFirst.adapter = mLeftRvAdapter
        // The left adapter serves as its own item click listener.
        mLeftRvAdapter.setOnItemClickListener(mLeftRvAdapter)

        mViewBinding.recyclerSecond.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerSecond.adapter = mRightRvAdapter
    }

    private fun refreshSelection() {
        // Caps the count at 1, so a three-entry path still reads 1/1.
        val count = if (selectedList.size > 0) {
            1
        } else {
            0
        }
        mViewBinding.tvTitle.text =
            SpanBuilder("已选品类($count/1)").setForegroundColor(
                "$count",
                AppHelper.getColor(R.color.lib_common_colorPrimary)
            ).getSpannable()
        // Only the deepest entry, the last element, becomes the chip, with nameAppend preferred
        // over name.
        if (count >= 1) {
            val index = selectedList.size - 1
            val brandItem = selectedList[index]
            mViewBinding.llSelected.visibility = View.VISIBLE
            mViewBinding.llSelected.removeAllViews()
            val itemViewBinding = TextItemBinding.inflate(layoutInflater)
            itemViewBinding.root.text = brandItem.nameAppend ?: brandItem.name
            itemViewBinding.root.setOnClickListener {
                // Tapping the chip runs the cancel branch of onViewClick and clears the pick.
                mViewBinding.btnCancel.callOnClick()
            }
            mViewBinding.llSelected.addView(
                itemViewBinding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        } else {
            mViewBinding.llSelected.removeAllViews()
            mViewBinding.llSelected.visibility = View.GONE
        }
    }

    /**
     * Seeds selectedList from the preset so the title and chip show it before categories load,
     * then attaches the adapters.
     */
    private fun initData() {
        selectedItems?.apply {
            selectedList.addAll(this)
        }
        refreshSelection()
        initViews()
    }

    override fun onViewClick(v: View) {
        when {
            v.id == mViewBinding.ivClose.id -> {
                dismiss()
            }

            // Clears the pick and both adapters' preset paths, but keeps both lists and the left
            // highlight; only the right adapter is notified.
            v.id == mViewBinding.btnCancel.id -> {
                selectedList.clear()
                mRightRvAdapter.selectedPath = null
                mLeftRvAdapter.selectedPath = null
                mRightRvAdapter.notifyDataSetChanged()
                refreshSelection()
            }

            v.id == mViewBinding.btnConfirm.id -> {
                onConfirm?.invoke(selectedList)
            }
        }
    }

    override fun getThemeResId(): Int {
        return 2131886494
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getLayoutHeight(): Int {
        // Leaves a 100 dp gap above the sheet, for example a 2000 px screen at 3x density gives
        // 2000 - 300 = 1700 px.
        return ScreenUtils.getScreenHeight(requireContext()) - 100.dpToPx()
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
