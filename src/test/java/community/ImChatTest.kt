package community

import android.app.Activity
import android.content.Intent
import com.rendazo.sscm.im.IMOnlineMsgHandleActivity
import com.tencent.imsdk.v2.V2TIMMessage
import org.robolectric.Robolectric
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.im.ui.ImShopListDialog
import com.rendazo.sscm.im.ui.greeting.IMGreetingDialog
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** IM chat: START_IM_CHAT opens the chat; greetings, shop and service cards sent there show as cards and list the chats in the message tab. */
@RunWith(RobolectricTestRunner::class)
class ImChatTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    private fun chatShows(chat: Activity, text: String) = Nav.texts(chat.window.decorView).contains(text)

    @Test
    fun startImChatOpensTheC2cChat() {
        TestApp.agree(); TestApp.login("13800000041")
        val params = JSONObject().put("chatId", "shop_3001").put("chatName", "茶里小满").put("cardData", "{\"shopId\":3001}").put("type", 2)
        val intent = Nav.route("START_IM_CHAT", params.toString())
        assertEquals("com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity", intent.component?.className)
        assertEquals("shop_3001", intent.getStringExtra("chatId"))
        assertEquals("茶里小满", intent.getStringExtra("chatName"))
        assertEquals(1, intent.getIntExtra("chatType", 0))
        assertEquals("{\"shopId\":3001}", intent.getStringExtra("eventSSCMCardData"))
        assertEquals(2, intent.getIntExtra("eventSSCMImChatType", 0))
    }

    @Test
    fun messageTabListsTheChatsOfAGreetingAndOfShopCards() {
        val main = Nav.loginWithIm("13800000041", "sscm_90041")
        assertTrue(Nav.selectTab(main.window.decorView, "消息"))
        TestApp.settle(2.0)

        // One chat: its first opening offers the greetings; tapping one sends it.
        val first = Nav.openChat("sscm_90023", "用户0023")
        TestApp.settle(10.0) { ShadowDialog.getLatestDialog() is IMGreetingDialog }
        val greeting = ShadowDialog.getLatestDialog()
        assertTrue("no greeting dialog", greeting is IMGreetingDialog && greeting.isShowing)
        assertTrue(Nav.clickRow(greeting.window!!.decorView, "您好，请问这个铺子还在出租吗？"))
        TestApp.settle(1.0)
        assertTrue(chatShows(first, "您好，请问这个铺子还在出租吗？"))
        assertTrue(Nav.texts(main.window.decorView).toString(), Nav.texts(main.window.decorView).contains("您好，请问这个铺子还在出租吗？"))

        // A second chat: the shop list dialog lists the user's own shops; nothing picked is refused.
        val second = Nav.openChat("shop_3006", "一碗面馆")
        ShadowDialog.getLatestDialog()?.dismiss()
        val dialog = ImShopListDialog(second).apply { show() }
        TestApp.settle(3.0) { Nav.texts(dialog.window!!.decorView).contains("临街铺位(古北)") }
        val shops = Nav.texts(dialog.window!!.decorView)
        assertTrue(shops.toString(), shops.containsAll(listOf("茶里小满(南京西路店)", "临街铺位(古北)")))
        dialog.findViewById<View>(R.id.tv_send)!!.performClick()
        assertEquals("请选择店铺发送", TestApp.toast())
        assertTrue(dialog.isShowing)
        // One shop picked: its card (the shop's name and address) goes into the chat and the dialog closes.
        assertTrue(Nav.clickRow(dialog.window!!.decorView, "临街铺位(古北)"))
        dialog.findViewById<View>(R.id.tv_send)!!.performClick()
        assertFalse(dialog.isShowing)
        TestApp.settle(1.0)
        assertTrue(Nav.texts(second.window.decorView).toString(), chatShows(second, "临街铺位(古北)") && second.findViewById<View>(R.id.tv_first_text) != null)
        // Two shops picked in another shop's chat: both cards go.
        val third = Nav.openChat("shop_3001", "茶里小满")
        ShadowDialog.getLatestDialog()?.dismiss()
        val again = ImShopListDialog(third).apply { show() }
        TestApp.settle(3.0) { Nav.texts(again.window!!.decorView).contains("临街铺位(古北)") }
        assertTrue(Nav.clickRow(again.window!!.decorView, "茶里小满(南京西路店)"))
        TestApp.settle(0.5)
        assertTrue(Nav.clickRow(again.window!!.decorView, "临街铺位(古北)"))
        again.findViewById<View>(R.id.tv_send)!!.performClick()
        TestApp.settle(1.0)
        assertTrue(chatShows(third, "茶里小满(南京西路店)"))
        assertTrue(chatShows(third, "临街铺位(古北)"))
        // The service cards (服务卡片): the one picked shows as its card, and a tap on it opens its link.
        assertTrue(Nav.clickRow(third.window.decorView, "服务卡片"))
        TestApp.settle(3.0) { ShadowDialog.getLatestDialog()?.let { Nav.texts(it.window!!.decorView).contains("选址报告") } == true }
        val cards = ShadowDialog.getLatestDialog()!!
        assertTrue(Nav.clickRow(cards.window!!.decorView, "选址报告"))
        cards.findViewById<View>(R.id.tv_send)!!.performClick()
        TestApp.settle(1.0)
        assertTrue(chatShows(third, "选址报告") && chatShows(third, "铺铺旺"))
        var tapped: LinkData? = null
        LiveEventBus.get<LinkData>("link").observe(third) { tapped = it }
        third.findViewById<View>(R.id.tv_small_text).let { (it.parent.parent as View).performClick() }
        TestApp.settle(1.0) { tapped != null }
        assertEquals("SKU_INFO_PAGE", tapped?.url)

        // The message tab lists the three chats, the latest first (a person scrolls its lists); tapping one opens it.
        fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> = (if (v is androidx.recyclerview.widget.RecyclerView) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val shown = lists(main.window.decorView).filter { it.isShown }
        shown.forEach { it.scrollToPosition(0) }
        TestApp.settle(1.0)
        val top = Nav.texts(main.window.decorView)
        // The tab's room holds two chats: a person scrolls down to the third.
        shown.forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
        TestApp.settle(1.0)
        val tab = (top + Nav.texts(main.window.decorView)).distinct()
        assertTrue(tab.toString(), tab.containsAll(listOf("sscm_90023", "shop_3006", "shop_3001", "[商铺]临街铺位(古北)")))
        assertTrue(tab.indexOf("shop_3001") < tab.indexOf("shop_3006") && tab.indexOf("shop_3006") < tab.indexOf("sscm_90023"))
        assertTrue(Nav.clickRow(main.window.decorView, "sscm_90023"))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TUIC2CChatActivity::class.java.name, opened.component?.className)
        assertEquals("sscm_90023", opened.getStringExtra("chatId"))
    }

    /** A TIM push click: IMOnlineMsgHandleActivity opens the chat with the message's sender, unless it shows already. */
    @Test
    fun pushedMessageOpensTheChatWithItsSender() {
        Nav.loginWithIm("13800000041", "sscm_90041")
        TestApp.started(TUIC2CChatActivity::class.java)
        fun push(msg: V2TIMMessage?): IMOnlineMsgHandleActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), IMOnlineMsgHandleActivity::class.java)
            if (msg != null) intent.putExtra(IMOnlineMsgHandleActivity.KEY_MSG, msg)
            return Robolectric.buildActivity(IMOnlineMsgHandleActivity::class.java, intent).setup().get()
        }
        fun msg(sender: String, nick: String, group: String? = null) =
            V2TIMMessage().apply { this.sender = sender; nickName = nick; groupID = group; text = "铺子还在吗" }

        // A push without its message opens nothing.
        assertTrue(push(null).isFinishing)
        assertEquals(null, TestApp.started(TUIC2CChatActivity::class.java))

        // One message: the chat with its sender opens, titled with the sender's name.
        assertTrue(push(msg("sscm_90024", "用户0024")).isFinishing)
        val first = TestApp.started(TUIC2CChatActivity::class.java)!!
        assertEquals("sscm_90024", first.getStringExtra("chatId"))
        assertEquals(1, first.getIntExtra("chatType", 0))
        val chat = Nav.open<TUIC2CChatActivity>(first)
        TestApp.settle(2.0)
        assertEquals("用户0024", chat.title?.toString())

        // More: another from the sender whose chat is open opens nothing new; one from someone else opens theirs.
        push(msg("sscm_90024", "用户0024"))
        assertEquals(null, TestApp.started(TUIC2CChatActivity::class.java))
        push(msg("shop_3001", "茶里小满"))
        assertEquals("shop_3001", TestApp.started(TUIC2CChatActivity::class.java)?.getStringExtra("chatId"))
    }
}
