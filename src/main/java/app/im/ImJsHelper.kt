/*
 * Forwards IM conversation events to a web page through its BridgeWebView. registerHandlers
 * creates one listener per web view and ties its registration with the conversation manager to the
 * view's window attachment. The listener turns conversation lists into a JSON array and calls the
 * page handler inside webView.post. It sends the total unread count only when that count differs
 * from the last one sent.
 */
package app.im

import android.view.View
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.rendazo.android.common.JSMethod
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The IM part of the web bridge (JsHelper registers it on every web page): while the page's web view is attached,
 * new and changed IM conversations go to the page as onIMNewConversation / onIMConversationChanged, and the total
 * unread count of all conversations, when it changes, as onIMUnreadCountChanged.
 */
object ImJsHelper {

    fun registerHandlers(webView: BridgeWebView) {
        val listener = PageConversationListener(webView)
        webView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                V2TIMManager.getConversationManager().addConversationListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                V2TIMManager.getConversationManager().removeConversationListener(listener)
            }
        })
        // The attach callback fires only on later attaches, so a view that is already attached is
        // registered here. Without this step, events would begin only after a detach and reattach.
        if (webView.isAttachedToWindow) {
            V2TIMManager.getConversationManager().addConversationListener(listener)
        }
    }

    private class PageConversationListener(private val webView: BridgeWebView) : V2TIMConversationListener() {
        /**
         * Starting at -1 makes the first reported count differ, so it is always sent. For example,
         * an initial 0 goes out, and a repeated 0 afterwards does not.
         */
        private var lastTotal = -1L

        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            send(JSMethod.OnIMNewConversation, conversationList)
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            send(JSMethod.OnIMConversationChanged, conversationList)
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            // The comparison and the update both run inside post, so lastTotal is read and written
            // only on the view's thread.
            webView.post {
                if (totalUnreadCount != lastTotal) {
                    lastTotal = totalUnreadCount
                    webView.callHandler(JSMethod.OnIMUnreadCountChanged.getMethod(), totalUnreadCount.toString(), null)
                }
            }
        }

        private fun send(method: JSMethod, list: List<V2TIMConversation>?) {
            // A null or empty list sends nothing, so the page never receives an empty array.
            if (list.isNullOrEmpty()) return
            val array = JSONArray()
            for (c in list) {
                array.put(JSONObject().apply {
                    put("conversationID", c.conversationID)
                    put("type", c.type)
                    put("userID", c.userID)
                    put("groupID", c.groupID)
                    put("showName", c.showName)
                    put("faceUrl", c.faceUrl)
                    put("unreadCount", c.unreadCount)
                })
            }
            // Each item carries seven fields, and the array is passed to the page as a JSON string
            // with no response callback.
            webView.post { webView.callHandler(method.getMethod(), array.toString(), null) }
        }
    }
}
