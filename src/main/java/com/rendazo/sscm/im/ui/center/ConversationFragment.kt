/*
 * Builds the message tab from a ConversationStateViewModel and three adapters. The view model
 * delivers full lists, new conversations and changed conversations, and each goes to the
 * conversation adapter in its own way. The view model's conversationListener is added in initData
 * and removed in onDestroy. refresh runs on every resume, on pull-to-refresh and after an identity
 * switch. Each time it reloads the home data and the first page of conversations.
 */
package com.rendazo.sscm.im.ui.center

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.IMAccountData
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImChatNavigator
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.im.data.ConversationHomeData
import com.rendazo.sscm.im.ui.center.adpter.ConversationListAdapter
import com.rendazo.sscm.im.ui.center.adpter.IdentifyAdapter
import com.rendazo.sscm.im.ui.center.adpter.ImServiceAdapter
import com.tencent.imsdk.v2.V2TIMManager
import im.ui.ConversationEmptyBinding

/**
 * The message tab: the service entries and the IM identities from the message home data, then the
 * IM conversations of the login user, kept current by the conversation listener. Tapping a
 * conversation opens its chat; tapping an identity logs IM in as it.
 */
class ConversationFragment : BaseFragment() {

    private lateinit var viewModel: ConversationStateViewModel
    private val conversationAdapter = ConversationListAdapter()
    private val serviceAdapter = ImServiceAdapter()
    private val identifyAdapter = IdentifyAdapter()
    private var refreshLayout: SwipeRefreshLayout? = null

    override fun getLayoutId(): Int = ImLayout.im_fragment_conversation

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[ConversationStateViewModel::class.java]
        // The view model reads the adapter's live list through this provider, so it sees what is
        // on screen when it splits changes into new and updated ones.
        viewModel.setCurrentListProvider { conversationAdapter.data }
        viewModel.conversations.observe(this) {
            // A full list stops the pull-to-refresh spinner and replaces whatever the adapter
            // held.
            refreshLayout?.isRefreshing = false
            conversationAdapter.setList(it)
        }
        viewModel.newConversations.observe(this) {
            // New conversations go to the top, ahead of those already shown.
            if (it.isNotEmpty()) conversationAdapter.addData(0, it)
        }
        viewModel.updatedConversations.observe(this) { list ->
            list.forEach { info ->
                val index = conversationAdapter.data.indexOfFirst { it.conversationId == info.conversationId }
                if (index >= 0) {
                    conversationAdapter.data[index] = info
                    conversationAdapter.notifyItemChanged(index, info)
                }
            }
        }
        viewModel.homeData.observe(this) { result ->
            val data = result?.data as? ConversationHomeData
            // Only a code of 0 with ConversationHomeData fills the service and identity rows. Any
            // other result leaves both rows as they were.
            if (result?.code == 0 && data != null) {
                serviceAdapter.setList(data.msgList)
                identifyAdapter.setList(data.imIdentityList)
            }
        }
        // This is paired with the removal in onDestroy, so the listener lives exactly as long as
        // the fragment.
        V2TIMManager.getConversationManager().addConversationListener(viewModel.conversationListener)
    }

    override fun initView() {
        val root = view ?: return
        // Each view is looked up with a nullable find, and a layout without one of them just skips
        // its set-up.
        refreshLayout = root.findViewById<SwipeRefreshLayout>(Id.swipe_refresh_layout)?.apply {
            setOnRefreshListener { refresh() }
        }
        root.findViewById<RecyclerView>(Id.rv_service)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = serviceAdapter
        }
        root.findViewById<RecyclerView>(Id.rv_identify)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = identifyAdapter
        }
        root.findViewById<RecyclerView>(Id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = conversationAdapter
        }
        conversationAdapter.setEmptyView(ConversationEmptyBinding.inflate(LayoutInflater.from(root.context)).root)
        serviceAdapter.setOnItemClickListener { _, _, position ->
            serviceAdapter.getItemOrNull(position)?.link?.postLinkEvent()
        }
        conversationAdapter.setOnItemClickListener { _, _, position ->
            conversationAdapter.getItemOrNull(position)?.let { ImChatNavigator.openConversation(it) }
        }
        identifyAdapter.setOnItemClickListener { _, _, position ->
            identifyAdapter.setSelectedPosition(position)
            val identify = identifyAdapter.getSelectedItem() ?: return@setOnItemClickListener
            val activity = activity ?: return@setOnItemClickListener
            InsM.checkLogin(activity, IMAccountData(identify.userID, identify.userSig))
            // refresh starts right away, while checkLogin's login finishes in its own callback.
            refresh()
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        refresh()
    }

    private fun refresh() {
        try {
            viewModel.loadConversationHomeData()
            // This is the first page: it starts at 0 with PAGE_COUNT (100) as the count.
            viewModel.loadConversationList(0, PAGE_COUNT)
        } catch (e: Throwable) {
            // A load error is reported, not thrown, so a failed refresh leaves the tab as it was.
            ErrorReporter.report(Throwable("ConversationFragment refresh error", e))
        }
    }

    override fun onDestroy() {
        V2TIMManager.getConversationManager().removeConversationListener(viewModel.conversationListener)
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean = false

    companion object {
        private const val PAGE_COUNT = 100
    }
}
