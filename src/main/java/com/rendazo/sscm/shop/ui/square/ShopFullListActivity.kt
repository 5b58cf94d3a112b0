/*
 * A full-screen screen that hosts a ShopListFragment. Its title is chosen from the "type" field of
 * a JSON string extra named "key_input". init sets the title, adds the fragment with the
 * activity's full extras, and then wires the back button to finish.
 */
package com.rendazo.sscm.shop.ui.square

import android.os.Bundle
import android.view.LayoutInflater
import app.res4.StringIds
import com.rendazo.sscm.shop.databinding.ShopActivityFullListBinding
import com.blankj.utilcode.util.FragmentUtils
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.shop.data.ShopType
import org.json.JSONObject

class ShopFullListActivity : BaseViewBindingActivity<ShopActivityFullListBinding>() {

    override fun getViewBinding(): (LayoutInflater) -> ShopActivityFullListBinding = ShopActivityFullListBinding::inflate

    override fun fitsSystemWindows(): Boolean = true

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        setupBackButton()
    }

    private fun initView() {
        // A malformed JSON string makes the JSONObject constructor throw. The exception is caught
        // here, so the title is left unset, but the fragment is still loaded because that call is
        // outside this block.
        runCatching {
            val input = intent.getStringExtra("key_input")
            val type = input?.let {
                // optInt returns 0 when "type" is absent. A missing extra leaves type null, so the
                // "more shops" title is used.
                JSONObject(it).optInt("type")
            }
            mBinding.titleView.setTitleRes(
                if (type == ShopType.SHOP_SELECTION.type) {
                    StringIds.shop_all_selection_shop
                } else {
                    StringIds.shop_all_more_shop
                }
            )

        }
        loadShopListFragment()
    }

    private fun setupBackButton() {
        mBinding.titleView.setBackClickListener {
            finish()
        }
    }

    private fun loadShopListFragment() {
        // The whole extras bundle, including "key_input", is handed to the fragment unchanged.
        FragmentUtils.add(supportFragmentManager, ShopListFragment.newInstance(intent.extras), mBinding.contentFrame.id)
    }
}
