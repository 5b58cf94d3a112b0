/*
 * Full-screen dialog that shows one tab per product card category, each backed by a
 * ServiceProductCardController page in a ViewPager. Tab selection changes are forwarded to the
 * matching page's isSelected, which lets a page load its cards the first time it is shown. When a
 * page reports a card, selectedListener sends it through OnlineServiceManager and closes the
 * dialog.
 */
package com.rendazo.sscm.ui.dialogs.service

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.binding.TabPagerBinding2
import app.ext.ErrorReporter
import app.ui.decoration.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.rendazo.sscm.data.ServiceProductCardCategoryData
import com.rendazo.sscm.data.ServiceProductCardData
import com.rendazo.sscm.manager.service.OnlineServiceManager
import listeners.ViewClickListener

class ServiceProductCardDialog(context: Context, private val categories: List<ServiceProductCardCategoryData>?, private val code: String) : AlertDialog(context, 2131886494), ViewClickListener, TabLayout.OnTabSelectedListener {
    private lateinit var binding: TabPagerBinding2
    /**
     * Filled in onCreate in category order, so a tab's position indexes this list directly.
     */
    private val controllers = arrayListOf<TabPagerAdapter.TabItem>()
    private val selectedListener = object : OnProductCardSelectedListener {
        override fun onProductCardSelected(data: ServiceProductCardData) {
            OnlineServiceManager.sendProductCard(data)
            dismiss()
        }
    }

    interface OnProductCardSelectedListener {
        fun onProductCardSelected(data: ServiceProductCardData)
    }

    init {
        if (context is Activity) {
            // The pages are built in onCreate only if ownerActivity was set here, because each
            // page needs an Activity context.
            ownerActivity = context
        }
    }

    private fun updateTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        try {
            // A tab position with no matching page would throw here; the error is reported with
            // the list size and the position instead of crashing.
            val controller = controllers[tab.position].view
            controller.isSelected = selected
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("ServiceProductCardDialog onTabStatusChanged failed with view size=${controllers.size}, pos=${tab.position}", e))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            // Drawing the system bar backgrounds while translucent status is cleared is what lets
            // the transparent statusBarColor take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
        binding = TabPagerBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Only these two codes change the subtitle; any other code leaves the text from the
        // layout.
        if (code == "CUSTOMER_GOODS") {
            binding.subtitleText.setText(2131821938)
        } else if (code == "CUSTOMER_REPORT") {
            binding.subtitleText.setText(2131821939)
        }

        binding.closeView.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)

        // With null categories or no owner activity, no pages are created and the pager is left
        // empty.
        categories?.let {
            ownerActivity?.let { context ->
                for (category in it) {
                    val controller = ServiceProductCardController(context, category, selectedListener)
                    controllers.add(TabPagerAdapter.TabItem(category.name, controller))
                }
            }
        }
        // The listener is registered before the pager is attached, so any tab selection made
        // during setupWithViewPager also reaches updateTabStatus.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.adapter = TabPagerAdapter(controllers)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        updateTabStatus(tab, selected = true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTabStatus(tab, selected = false)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // The close view and the title both simply dismiss the dialog.
            binding.closeView.id, binding.titleText.id -> {
                dismiss()
            }
        }
    }
}
