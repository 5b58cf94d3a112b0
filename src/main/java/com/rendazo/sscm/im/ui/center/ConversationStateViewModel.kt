/*
 * Keeps conversation-list state for an observing UI. Pages of conversations fetched from the IM
 * SDK are posted to conversations, and the listener's change and new-conversation events are
 * compared by conversationId with the list supplied by currentListProvider, then split into
 * newConversations and updatedConversations. nextSeq is the paging cursor shared between
 * loadConversationList calls. Two HTTP requests post their results to homeData and readAllResult.
 */
package com.rendazo.sscm.im.ui.center

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.ErrorReporter
import com.rendazo.android.common.base.BaseStateViewModel
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.im.data.ImIdentify
import com.rendazo.sscm.im.data.SSCMIMConversationResult
import com.rendazo.sscm.im.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationStateViewModel : BaseStateViewModel<String, Any>() {

    //会话下一次开始的索引
    var nextSeq: Long = 0

    /**
     * Runs at the start of replaceConversations and mergeConversations, before the current list is
     * read, but only when the incoming list is non-null.
     */
    private var preUpdateCallback: (() -> Unit)? = null
    /**
     * mergeConversations overwrites matching entries of the returned list in place. If no provider
     * is set, both event paths compare against an empty list, so every visible conversation is
     * treated as new.
     */
    private var currentListProvider: (() -> MutableList<ConversationInfo>?)? = null

    /**
     * Receives each fetched page; an SDK page with a null list arrives here as an empty list.
     */
    val conversations = MutableLiveData<List<ConversationInfo>>()

    val updatedConversations = MutableLiveData<List<ConversationInfo>>()

    val newConversations = MutableLiveData<List<ConversationInfo>>()

    val homeData = MutableLiveData<Result2.Success<*>>()

    private var extraData = MutableLiveData<Any>()

    var unreadCountData = MutableLiveData<Any>()

    val readAllResult = MutableLiveData<Result2.Success<*>>()

    override fun createDefaultState(): String {
        return ""
    }

    fun setPreUpdateCallback(cb: (() -> Unit)?) {
        this.preUpdateCallback = cb
    }

    fun setCurrentListProvider(provider: (() -> MutableList<ConversationInfo>?)?) {
        this.currentListProvider = provider
    }

    /**
     * Drops hidden conversations and reverses the rest. It posts those whose id is absent from the
     * current list to newConversations, and all visible ones, new ones included, to
     * updatedConversations. Example: current ids [a,b] and incoming [b,c] give reversed [c,b], so
     * newConversations gets [c] and updatedConversations gets [c,b].
     */
    private fun replaceConversations(old: List<ConversationInfo>?) {
        if (old == null) {
            return
        }

        preUpdateCallback?.invoke()

        val mDataSource = currentListProvider?.invoke() ?: mutableListOf()
        val dataSource = mutableListOf<ConversationInfo>()
        old.forEach {
            if (!ConversationUtils.isHidden(it)) {
                dataSource.add(it)
            }
        }
        // When everything is hidden, nothing is posted, although preUpdateCallback has already
        // run.
        if (dataSource.size == 0) {
            return
        }




        dataSource.reverse()
        val newAdapterConversations = arrayListOf<ConversationInfo>()

        // Ids are collected once; each indexOf is still a linear scan, so the cost grows with
        // incoming size times current size.
        val currentConversationIdList =
            ArrayList<String>(mDataSource.size).apply {
                mDataSource.forEach {
                    this.add(it.conversationId)
                }
            }

        dataSource.forEach {
            val index = currentConversationIdList.indexOf(it.conversationId)
            if (index == -1) {
                newAdapterConversations.add(it)
            }
        }


        if (newAdapterConversations.isNotEmpty()) {
            newConversations.postValue(newAdapterConversations)
        }
        updatedConversations.postValue(dataSource)
    }




    /**
     * Replaces current entries in place when the ids match and reports them as updates. The
     * remaining ones are reversed and posted as new. Example: current [a,b] and incoming [b',c,d]
     * leave the current list as [a,b'], post [b'] to updatedConversations and [d,c] to
     * newConversations.
     */
    fun mergeConversations(change: List<ConversationInfo>?) {
        if (change == null) {
            return
        }

        preUpdateCallback?.invoke()

        val mDataSource = currentListProvider?.invoke() ?: mutableListOf()
        val dataSource = mutableListOf<ConversationInfo>()
        change.forEach {
            if (!ConversationUtils.isHidden(it)) {
                dataSource.add(it)
            }
        }

        if (dataSource.size == 0) {
            return
        }


        val updateAdapterConversations = arrayListOf<ConversationInfo>()

        // An explicit iterator lets matched conversations be removed from dataSource while it is
        // being traversed.
        val iterator = dataSource.iterator()
        while (iterator.hasNext()) {
            val conversation = iterator.next()
            for (i in 0 until mDataSource.size) {
                if (mDataSource[i].conversationId == conversation.conversationId) {
                    mDataSource[i] = conversation
                    iterator.remove()
                    updateAdapterConversations.add(conversation)
                    // Only the first current entry with the same id is replaced.
                    break
                }
            }

        }

        dataSource.reverse()


        // Posted even when every incoming conversation matched, in which case observers receive an
        // empty list.
        newConversations.postValue(dataSource)
        if (updateAdapterConversations.isNotEmpty()) {
            updatedConversations.postValue(updateAdapterConversations)
        }
    }

    fun loadConversationHomeData() {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.getConversationHomeData() }
            homeData.postValue(result as Result2.Success<*>?)
        }
    }

    /**
     * 获取所有会话的方法
     */
    fun loadConversationList(nextSeqParams: Long, pageCount: Int) {
        // The SDK callback posts through postValue, so results reach LiveData from whichever
        // thread the callback runs on.
        viewModelScope.launch(Dispatchers.IO) {
            // Zero restarts from the beginning. Any other value is ignored in favour of the stored
            // cursor; for example, passing 5 while nextSeq is 40 fetches from 40.
            val nextStep: Long = if (nextSeqParams == 0L) {
                nextSeqParams
            } else {
                nextSeq //nextSeq为你按照排序方式从某个位置开始拉取会话列表
            }
            V2TIMManager.getConversationManager().getConversationList(
                nextStep, pageCount, object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                        try {
                            val conversations =
                                ConversationUtils.convert(v2TIMConversationResult.conversationList)
                            nextSeq = v2TIMConversationResult.nextSeq //nextSeq为你按照排序方式从上次开始拉取会话列表
                            val result =
                                SSCMIMConversationResult(
                                    v2TIMConversationResult.isFinished,
                                    v2TIMConversationResult.nextSeq,
                                    conversations
                                )
                            val list = result.conversationList
                            val current = list ?: ArrayList()

                            this@ConversationStateViewModel.conversations.postValue(current)
                        } catch (e: Throwable) {
                            ErrorReporter.report(
                                Throwable(
                                    "conversation getIMConversationList result onSuccess error",
                                    e
                                )
                            )
                        }
                    }

                    override fun onError(errorCode: Int, desc: String) {
                        ErrorReporter.report(Throwable("conversation getIMConversationList result onError with code=${errorCode}, desc=${desc}"))
                    }

                }
            )
        }
    }

    /**
     * Matches only on userID and returns the first match. It returns null for a null identify, a
     * null or empty list, or no match.
     */
    fun findIdentify(
        identify: ImIdentify?,
        identities: List<ImIdentify>?
    ): ImIdentify? {
        if (identify == null) {
            return null
        }
        if (identities.isNullOrEmpty()) {
            return null
        }
        identities.forEach {
            if (it.userID == identify.userID) {
                return it
            }
        }
        return null
    }

    /**
     * Once registered with the SDK, change events go through replaceConversations and
     * new-conversation events through mergeConversations.
     */
    val conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {
        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            val list = ConversationUtils.convert(conversationList)
            replaceConversations(list)
        }

        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            val list = ConversationUtils.convert(conversationList)
            mergeConversations(list)
        }

        // Only logs the count; unreadCountData is not updated here.
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            super.onTotalUnreadMessageCountChanged(totalUnreadCount)
            LogUtils.log("----viewModel onTotalUnreadMessageCountChanged:$totalUnreadCount")
        }
    }


    /**
     * Launched in viewModelScope on its default dispatcher, like loadConversationHomeData, and the
     * response is posted to readAllResult.
     */
    fun markAllRead() {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.readAllMsg() }
            readAllResult.postValue(result as Result2.Success<*>?)
        }

    }

    companion object
}
