/*
 * Drives the shop-sharing flow against the test backend. After a login, PrepareShareShopDataDialog
 * is shown for a shop id, and the card it leads to is found by the fragment tag "ShareShopDialog".
 * The first test checks the card's texts. It then edits the share text through
 * ShareContentEditDialog, whose counter stops at 35 characters, and checks that the saved text
 * lands on the card. The second test opens two shops in turn, and each card must name its own
 * shop.
 */
package community

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.ui.share.PrepareShareShopDataDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Sharing a shop: the share card of a square shop comes from the server; its text can be edited before sharing. */
@RunWith(RobolectricTestRunner::class)
class ShareShopTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun shareCardShowsTheShop_andTakesEditedText() {
        TestApp.agree(); TestApp.login("13800000047")
        val host = Nav.host() as FragmentActivity
        PrepareShareShopDataDialog.newInstance("3001").show(host.supportFragmentManager, "PrepareShareShopDataDialog")
        TestApp.settle(15.0) { host.supportFragmentManager.findFragmentByTag("ShareShopDialog") != null }
        // The card is read only after the wait above has found its tag.
        val card = (host.supportFragmentManager.findFragmentByTag("ShareShopDialog") as DialogFragment).requireView()
        val texts = Nav.texts(card)
        assertTrue(texts.toString(), texts.containsAll(listOf("茶里小满(南京西路店)", "营业中", "¥32000月")))
        assertTrue(texts.toString(), texts.any { it.startsWith("推荐一个铺位：茶里小满") })
        // Once the card is up, the preparing dialog is no longer in the fragment manager.
        assertEquals(null, host.supportFragmentManager.findFragmentByTag("PrepareShareShopDataDialog"))

        card.findViewById<android.view.View>(R.id.edit_iv).performClick()
        TestApp.settle(1.0)
        val edit = (host.supportFragmentManager.findFragmentByTag("ShareContentEditDialog") as DialogFragment).requireView()
        // Too long a text is cut at the 35 the counter shows.
        edit.findViewById<EditText>(R.id.content_et).setText("旺铺转让".repeat(10))
        // Four characters repeated ten times make 40, and the counter reads 35/35.
        assertEquals("35/35", edit.findViewById<TextView>(R.id.count_tv).text.toString())
        edit.findViewById<EditText>(R.id.content_et).setText("旺铺转让，欢迎来谈")
        // Nine characters, with the comma counted, read 9/35.
        assertEquals("9/35", edit.findViewById<TextView>(R.id.count_tv).text.toString())
        edit.findViewById<android.view.View>(R.id.save_tv).performClick()
        TestApp.settle(1.0)
        assertEquals("旺铺转让，欢迎来谈", card.findViewById<TextView>(R.id.share_content_tv).text.toString())
    }

    /** A second shop gets its own card. */
    @Test
    fun secondShopGetsItsOwnCard() {
        TestApp.agree(); TestApp.login("13800000047")
        val host = Nav.host() as FragmentActivity
        for ((id, name) in listOf("3001" to "茶里小满(南京西路店)", "3002" to "麦野烘焙(徐家汇店)")) {
            PrepareShareShopDataDialog.newInstance(id).show(host.supportFragmentManager, "PrepareShareShopDataDialog")
            // The wait ends only when the card shows this round's shop name, not merely when the
            // tag exists.
            TestApp.settle(15.0) { (host.supportFragmentManager.findFragmentByTag("ShareShopDialog") as? DialogFragment)?.view?.let { Nav.texts(it).contains(name) } == true }
            val card = (host.supportFragmentManager.findFragmentByTag("ShareShopDialog") as DialogFragment)
            assertTrue(Nav.texts(card.requireView()).toString(), Nav.texts(card.requireView()).contains(name))
            // The card is removed at once, so the next round's tag lookup meets only the new card.
            card.dismissNow()
        }
    }
}
