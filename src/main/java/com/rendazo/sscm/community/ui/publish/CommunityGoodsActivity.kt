/*
 * Lets the user pick one goods item to link and returns it to the caller. An earlier id or title
 * read from the intent extras drives preselection when the view model's goods list arrives, taps
 * keep a single selection, and the confirm button sends the selected item back under selectDataKey
 * with RESULT_OK.
 */
package com.rendazo.sscm.community.ui.publish

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.community.adapter.CommunityGoodsAdapter
import com.rendazo.sscm.community.data.CommunityGoodsData
import com.rendazo.sscm.community.data.CommunityGoodsItemData
import app.community.binding.RelevanceActivityBinding as CommActivityRelevanceLayoutBinding
import com.rendazo.sscm.network.Result2
import listener.ViewClickListener
import app.res5.LayoutIds

/**
 * 选择关联商品页面。若传入了之前关联的商品id或标题，则预先选中对应的商品
 */
class CommunityGoodsActivity : BaseViewBindingActivity<CommActivityRelevanceLayoutBinding>(), ViewClickListener {
    companion object {
        /**
         * 之前关联的商品id，用于预先选中对应的item
         */
        val refIdKey = "key_ref_id"
        /**
         * 之前关联的商品标题，用于预先选中对应的item
         */
        val refTitleKey = "key_ref_title"

        /**
         * 回调的结果数据，选中的数据
         */
        val selectDataKey = "select_data"
    }
    private val mViewModel: CommunityPublishViewModel by lazy { CommunityPublishViewModel() }
    /**
     * Set from the launching intent in readExtras and left null when absent, which turns off
     * matching in bindGoodsList.
     */
    private var refId:String? = null
    private var refTitle:String? = null


    override fun getViewBinding(): (LayoutInflater) -> CommActivityRelevanceLayoutBinding = CommActivityRelevanceLayoutBinding::inflate
    private val mAdapter: CommunityGoodsAdapter by lazy { CommunityGoodsAdapter() }

    override fun init() {
        super.init()
        mBinding.sureText.setOnClickListener(this)
        readExtras()
        setupRecyclerView()
    }

    override fun initData() {
        super.initData()
        mViewModel.communityGoods.observe(this) { onRequestResult(it) }
        loadData()
    }

    private fun loadData(){
        mViewModel.loadCommunityGoods()
    }

    private fun onRequestResult(result: Result2.Success<*>) {
        // Code 0 means success. A null payload or null inner list binds as an empty list, which
        // leaves the empty view showing and hides the confirm button.
        if (result.code == 0) {
            val bean = result.data as CommunityGoodsData?
            bindGoodsList(bean?.data)
        } else {
            ToastUtils2.show(result.msg)
        }
    }

    private fun setupRecyclerView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.addItemDecoration(ItemOffsetDecoration())
        mBinding.recycleView.adapter = mAdapter
        mAdapter.setEmptyView(LayoutIds.comm_view_no_content)
        mAdapter.setOnItemClickListener(this::onItemClick)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Clearing every flag before setting position i keeps at most one item selected, and the
        // whole list is redrawn so the old selection's row updates too.
        mAdapter.data.forEach { it.isSelect = false }  // 单选
        mAdapter.data[i].isSelect = true
        mAdapter.notifyDataSetChanged()
    }

    private fun readExtras() {
        mBinding.titleView.setBackAction(this)
        intent.extras?.apply {
            getString(refIdKey)?.let { refId = it }
            getString(refTitleKey)?.let { refTitle = it }
        }
    }

    override fun onViewClick(v: View) {
        if (v.id == mBinding.sureText.id) {
            // Takes the first flagged item. With none, a toast is shown and the screen stays open.
            val selectedIten = mAdapter.data.firstOrNull { it.isSelect == true }
            if(selectedIten == null){
                ToastUtils2.show("请选择商品")
                return
            }
            val intent = Intent()
            intent.putExtra(selectDataKey, selectedIten)
            setResult(RESULT_OK, intent)
            onBackPressed()
        }
    }

    private fun bindGoodsList(list: List<CommunityGoodsItemData>?) {
        list?.forEach {
            // Matching applies only when both sides are non-empty. The title check runs second and
            // overrides the id result, so an item with refId "a" and name "X", given refId "a" and
            // refTitle "Y", ends unselected.
            if(!it.refId.isNullOrEmpty() && !refId.isNullOrEmpty()){
                it.isSelect = it.refId == refId
            }
            if(!it.name.isNullOrEmpty() && !refTitle.isNullOrEmpty()){
                it.isSelect = it.name == refTitle
            }
        }
        // addData appends to what the adapter already holds rather than replacing it.
        mAdapter.addData(list ?: arrayListOf())
        // The confirm button shows only while the adapter holds at least one item.
        mBinding.sureText.visibility = if (mAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }
}
