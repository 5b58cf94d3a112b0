/*
 * Shows a bottom-anchored dialog that pages through shop categories, with tabs above the pager and
 * a send button. onCreate sizes the window, builds the pager adapter, registers click handlers and
 * observation, then asks the shared view model for categories. Each emitted list is copied into
 * the adapter and decides whether the tabs or the empty-state layout show. Observation starts in
 * onStart and is removed in onStop. The pager and observation both need ownerActivity, which init
 * sets only for an Activity context, and the view model exists only for a FragmentActivity
 * context.
 */
package com.rendazo.sscm.im.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import im.ui.DialogShopListBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rendazo.android.common.data.LiveDataWrapper
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.Style
import com.rendazo.sscm.im.data.ShopCategoryData
import com.rendazo.sscm.im.viewmodel.ImShopViewModel
import app.ext.dpToPx
import listeners.ViewClickListener
import shop.category.ShopCategoryPagerAdapter

class ImShopListDialog(context: Context) : AppCompatDialog(context, Style.im_SnapDialogStyle),
    ViewClickListener{
    /**
     * Null unless the dialog is built with a FragmentActivity; every use goes through ?. so any
     * other context skips loading and observing.
     */
    private var viewModel: ImShopViewModel? = null
    /**
     * Created in setupViewPager; until then applyCategoryData drops incoming data.
     */
    private var adapter: ShopCategoryPagerAdapter? = null
    /**
     * Kept in a field so that onStop removes the same instance that onStart and observeCategories
     * registered.
     */
    private val categoryObserver = Observer<LiveDataWrapper<List<ShopCategoryData>>> {
        applyCategoryData(it)
    }
    private val binding by lazy {
        DialogShopListBinding.inflate(LayoutInflater.from(context))
    }

    init {
        if (context is Activity) {
            setOwnerActivity(context)
        }
        if (context is FragmentActivity) {
            // Scoped to the activity, so the dialog shares one ImShopViewModel instance with
            // anything else in that activity that asks for it.
            viewModel = ViewModelProvider(context).get(ImShopViewModel::class.java)
        }
    }

    private fun loadCategories() {
        // Results arrive through imShopCategory and the observer, not as a return value.
        viewModel?.getImShopCategory(true)
    }

    private fun observeCategories() {
        binding.tvClose.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        val owner = ownerActivity
        if (owner is FragmentActivity) {
            // Observation is bound to the activity's lifecycle and removed when the dialog stops.
            viewModel?.imShopCategory?.observe(owner, categoryObserver)
        }
    }

    override fun onStart() {
        super.onStart()
        val owner = ownerActivity
        if (owner is FragmentActivity) {
            viewModel?.imShopCategory?.observe(owner, categoryObserver)
        }
    }

    override fun onStop() {
        viewModel?.imShopCategory?.removeObserver(categoryObserver)
        super.onStop()
    }

    private fun applyCategoryData(data: LiveDataWrapper<List<ShopCategoryData>>) {
        adapter?.apply {
            val list = ArrayList<ShopCategoryData>()
            // Copies into a fresh list, and a null payload becomes an empty list.
            list.addAll(data.data ?: ArrayList())
            setData(list)
        }
        // Tabs need more than one category: 3 categories show them, while 1, empty or null hide
        // them.
        val show = !data.data.isNullOrEmpty() && data.data!!.size > 1
        binding.tlShop.visibility = if (show) View.VISIBLE else View.GONE
        // The empty-state layout appears only for a null or empty list, so a single category shows
        // the pager with neither tabs nor empty state.
        binding.stateLayout.root.visibility =
            if (data.data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupViewPager() {
        val owner = ownerActivity
        if (owner is FragmentActivity) {
            adapter = ShopCategoryPagerAdapter(owner)
            binding.vpShop.adapter = adapter

            // transparent dividers space the tabs apart
            val divider = binding.tlShop.getChildAt(0) as LinearLayout
            divider.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = ShapeDrawable()
            // A 40dp wide shape painted with colour 0 is fully transparent, so it only adds space.
            drawable.intrinsicWidth = dpToPx(40)
            drawable.paint.color = 0

            divider.dividerDrawable = drawable
            // Keeps one page on each side of the current page alive.
            binding.vpShop.offscreenPageLimit = 1

            // The mediator calls bindTabTitle for each position when attached and whenever the
            // adapter's contents change.
            TabLayoutMediator(binding.tlShop, binding.vpShop) { tab, position ->
                bindTabTitle(tab, position)
            }.attach()
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        val data = adapter?.getData()?.get(position)
        val num = data?.num
        // For num 3 the title becomes the name followed by " (3)"; for 0, a negative value or null
        // it is the name followed by a single space.
        val numStr = if (num != null && num > 0) {
            "(${num})"
        } else {
            ""
        }
        tab.text = "${data?.name} $numStr"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is fixed at 453dp, full width, pinned to the bottom of the screen.
            attributes?.height = dpToPx(453)
            attributes?.gravity = Gravity.BOTTOM
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)
        // Order matters: the adapter must exist before observation starts, because
        // applyCategoryData writes into it and skips the data when it is null.
        setupViewPager()
        observeCategories()
        loadCategories()
    }

    override fun onViewClick(v: View) {
        val id = v.id
        // Either cl_root or tv_close dismisses; tv_close gets this listener in observeCategories.
        if (id == Id.cl_root || id == Id.tv_close) {
            dismiss()
            return
        }
        val owner = ownerActivity
        if (id == Id.tv_send && owner is FragmentActivity) {
            // Each fragment of the activity that is a CardSender is asked to send, and the dialog
            // closes after any one of them reports success.
            val fragments = owner.supportFragmentManager.fragments
            for (fg in fragments) {
                if (fg is CardSender && fg.send()) {
                    dismiss()
                }
            }
        }
    }

}
