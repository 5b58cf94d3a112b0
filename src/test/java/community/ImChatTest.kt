package community

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Job 41, IM chat: START_IM_CHAT opens the TUIKit one-to-one chat page with the peer, name and card the link carries. */
@RunWith(RobolectricTestRunner::class)
class ImChatTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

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
}
