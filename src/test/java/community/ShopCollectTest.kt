package community

import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.rendazo.sscm.shop.ui.collect.dialog.IntroduceDialog
import com.rendazo.sscm.shop.ui.collect.dialog.ProtocolDialog
import com.rendazo.sscm.shop.ui.collect.dialog.StartSurveyDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.ui.collect.CollectActivity
import com.rendazo.sscm.shop.ui.home.ShopHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/**
 * Collecting a shop: SHOP_COLLECT_HOME opens ShopHomeActivity; its start-survey dialog saves the shop head on
 * the server and links to SHOP_COLLECT_PAGE, where CollectActivity shows the survey of that shop.
 */
@RunWith(RobolectricTestRunner::class)
class ShopCollectTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun surveySavedOnServerOpensItsCollectPage() {
        TestApp.agree(); TestApp.login("13800000044")
        val intent = Nav.route("SHOP_COLLECT_HOME")
        assertEquals(ShopHomeActivity::class.java.name, intent.component?.className)
        val home = Nav.open<ShopHomeActivity>(intent)
        TestApp.settle(2.0)

        var posted: LinkData? = null
        LiveEventBus.get<LinkData>("link").observe(home) { posted = it }
        val view = openSurvey(home, "巷口面馆")
        // Saved before a type is picked: the dialog says so and nothing is saved.
        view.findViewById<android.view.View>(R.id.save_tv).performClick()
        TestApp.settle(1.0)
        assertEquals("请选择店铺类型", TestApp.toast())
        assertEquals(null, posted)
        view.findViewById<android.view.View>(R.id.type_value_tv).performClick()
        TestApp.settle(1.0)
        val picker = home.supportFragmentManager.findFragmentByTag("SingleSelectDialog") as DialogFragment
        assertTrue(Nav.clickRow(picker.requireView(), "零售街铺"))
        view.findViewById<android.view.View>(R.id.save_tv).performClick()
        TestApp.settle(5.0) { posted != null }

        val link = posted
        assertNotNull("the saved survey links on", link)
        assertEquals("SHOP_COLLECT_PAGE", link!!.url)
        val collect = Nav.open<CollectActivity>(Nav.route(link.url!!, id = link.id, from = home))
        TestApp.settle(8.0) { Nav.shows(collect, "巷口面馆") }
        assertTrue("the survey of the saved shop", Nav.shows(collect, "巷口面馆"))
        assertTrue(Nav.shows(collect, "基本信息"))

        // Its answers reach the server: 详细地址 on the first page, 建筑面积 (refused empty) and 月租金 on the second.
        answer(collect, "详细地址", "南京西路 1300 号 102 室")
        collect.findViewById<android.view.View>(R.id.action_btn).performClick()
        TestApp.settle(2.0)
        val area = answer(collect, "建筑面积", "")
        assertEquals("请输入建筑面积", TestApp.toast())
        area.findViewById<EditText>(R.id.edit_text).setText("36.5")
        TestApp.freshClickFilter()
        area.findViewById<android.view.View>(R.id.save_tv).performClick()
        TestApp.settle(3.0) { collect.supportFragmentManager.findFragmentByTag("InputDialog") == null }
        answer(collect, "月租金", "28000")
        // 商铺类型 opens its two-column picker; the type turned on its wheel is kept.
        assertTrue(Nav.clickRow(collect.window.decorView, "商铺类型"))
        TestApp.settle(5.0) { collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") != null }
        val typeDialog = (collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") as DialogFragment).requireDialog().window!!.decorView
        TestApp.settle(1.0)
        // The picker reads: its tab 商铺类型 and the page's 确定 lie on the screen.
        val confirmAt = IntArray(2).also { typeDialog.findViewById<android.view.View>(R.id.confirm_tv).getLocationOnScreen(it) }
        assertTrue(Nav.texts(typeDialog).toString(), Nav.texts(typeDialog).containsAll(listOf("商铺类型", "确定")))
        assertTrue("确定 at ${confirmAt.toList()}", confirmAt[1] + typeDialog.findViewById<android.view.View>(R.id.confirm_tv).height <= typeDialog.height)
        turn(Nav.findAll(typeDialog) { it is NumberPicker }[0] as NumberPicker)
        TestApp.settle(1.0)
        typeDialog.findViewById<android.view.View>(R.id.confirm_tv).performClick()
        TestApp.settle(3.0) { collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") == null }
        TestApp.settle(3.0)
        assertNull("saved without error", TestApp.toast()?.takeIf { it.contains("保存出错") })
        // Opened again on the stored 主力店, its wheel turned on to the next type: that type is kept, not the old one.
        assertTrue(Nav.clickRow(collect.window.decorView, "商铺类型"))
        TestApp.settle(5.0) { collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") != null }
        val typeAgain = (collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") as DialogFragment).requireDialog().window!!.decorView
        TestApp.settle(1.0)
        turn(Nav.findAll(typeAgain) { it is NumberPicker }[0] as NumberPicker)
        TestApp.settle(1.0)
        typeAgain.findViewById<android.view.View>(R.id.confirm_tv).performClick()
        TestApp.settle(3.0) { collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") == null }
        TestApp.settle(3.0)
        // 所在楼层 and 开业时间 open their pickers too; the wheel turned and confirmed is kept.
        for (row in listOf("所在楼层", "开业时间")) {
            assertTrue(row, Nav.clickRow(collect.window.decorView, row))
            TestApp.settle(5.0) { collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") != null }
            val picker = (collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") as DialogFragment).requireDialog().window!!.decorView
            TestApp.settle(1.0)
            turn(Nav.findAll(picker) { it is NumberPicker && it.isShown }[0] as NumberPicker)
            TestApp.settle(1.0)
            pickers.touchText(picker, "确定")
            TestApp.settle(3.0) { collect.supportFragmentManager.findFragmentByTag("InputDialogFragment") == null }
        }
        // Beside a picked (taller) cell, the cell of its row still shows its name on the screen.
        val box = android.graphics.Rect()
        val cell = Nav.findAll(collect.window.decorView) { it is android.widget.TextView && it.isShown && it.text.toString() == "出租方式" }.firstOrNull()
        assertTrue("出租方式 at $box", cell != null && cell.getGlobalVisibleRect(box) && !box.isEmpty)
        // 店铺亮点 (on 商铺介绍): two tags added with 添加, the first taken off again with its remove button.
        assertTrue(pickers.tapTab(collect.window.decorView, "商铺介绍"))
        for (tag in listOf("临街双门头", "近地铁")) answer(collect, "店铺亮点", tag) { TestApp.click(collect.window.decorView, "添加") }
        TestApp.settle(2.0) { Nav.shows(collect, "近地铁") }
        val chip = Nav.findAll(collect.window.decorView) { it is android.widget.TextView && it.isShown && it.text.toString() == "临街双门头" }[0].parent as android.view.View
        chip.findViewById<android.view.View>(R.id.remove_iv).performClick()
        TestApp.settle(3.0) { !Nav.shows(collect, "临街双门头") }
        assertTrue(!Nav.shows(collect, "临街双门头") && Nav.shows(collect, "近地铁"))
        TestApp.settle(2.0)
        // Opened again, the page shows what was kept.
        val again = Nav.open<CollectActivity>(Nav.route(link.url!!, id = link.id, from = home))
        TestApp.settle(8.0) { Nav.shows(again, "28000") }
        val kept = Nav.texts(again.window.decorView)
        assertTrue(kept.toString(), kept.containsAll(listOf("南京西路 1300 号 102 室", "住宅底商", "2层/共2层", "2年")))
        assertTrue(kept.toString(), kept.any { it.startsWith("36.5") } && kept.any { it.startsWith("28000") })
        assertTrue(pickers.tapTab(again.window.decorView, "商铺介绍"))
        TestApp.settle(3.0) { Nav.shows(again, "近地铁") }
        assertTrue(Nav.shows(again, "近地铁") && !Nav.shows(again, "临街双门头"))

        // A second shop gets a survey of its own.
        posted = null
        val v2 = openSurvey(home, "转角花店")
        v2.findViewById<android.view.View>(R.id.type_value_tv).performClick()
        TestApp.settle(1.0)
        assertTrue(Nav.clickRow((home.supportFragmentManager.findFragmentByTag("SingleSelectDialog") as DialogFragment).requireView(), "零售街铺"))
        v2.findViewById<android.view.View>(R.id.save_tv).performClick()
        TestApp.settle(5.0) { posted != null }
        val link2 = posted!!
        assertTrue(link2.id != link.id)
        val collect2 = Nav.open<CollectActivity>(Nav.route(link2.url!!, id = link2.id, from = home))
        TestApp.settle(8.0) { Nav.shows(collect2, "转角花店") }
        assertTrue("the survey of the second shop", Nav.shows(collect2, "转角花店"))
    }

    /** Taps the row [row] of the collect page (or what [tap] taps); in its input dialog, types [value] and saves. Returns the dialog's view. */
    private fun answer(page: CollectActivity, row: String, value: String, tap: () -> Boolean = { Nav.clickRow(page.window.decorView, row) }): android.view.View {
        TestApp.settle(3.0) { Nav.texts(page.window.decorView).contains(row) }
        assertTrue(row, tap())
        TestApp.settle(2.0) { page.supportFragmentManager.findFragmentByTag("InputDialog") != null }
        val dialog = (page.supportFragmentManager.findFragmentByTag("InputDialog") as DialogFragment).requireDialog().window!!.decorView
        // The dialog reads: its title, 取消 and 确定.
        TestApp.settle(1.0) { Nav.texts(dialog).contains(row) }
        assertTrue(Nav.texts(dialog).toString(), Nav.texts(dialog).containsAll(listOf(row, "取消", "确定")))
        dialog.findViewById<EditText>(R.id.edit_text).setText(value)
        TestApp.freshClickFilter()
        dialog.findViewById<android.view.View>(R.id.save_tv).performClick()
        TestApp.settle(3.0) { page.supportFragmentManager.findFragmentByTag("InputDialog") == null }
        return dialog
    }

    /** Turns [wheel] on by one entry, as a finger swipes it up. */
    private fun turn(wheel: NumberPicker) {
        val t = android.os.SystemClock.uptimeMillis(); val x = wheel.width / 2f; val y = wheel.height / 2f
        listOf(0f, -20f, -20f - wheel.height / 3f, -20f - wheel.height / 3f).forEachIndexed { i, dy ->
            val e = android.view.MotionEvent.obtain(t, t + i * 300L, if (i == 0) android.view.MotionEvent.ACTION_DOWN else if (i == 3) android.view.MotionEvent.ACTION_UP else android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0)
            wheel.dispatchTouchEvent(e); e.recycle()
        }
    }

    /** Taps "collect" on the map: the server says the user is no agent, so the survey dialog opens; fills in [name]. */
    private fun openSurvey(home: ShopHomeActivity, name: String): android.view.View {
        home.findViewById<android.view.View>(R.id.btn_collect).performClick()
        TestApp.settle(5.0) { home.supportFragmentManager.findFragmentByTag("StartSurveyDialog")?.view != null }
        assertTrue("collect closed the page", !home.isFinishing)
        val view = (home.supportFragmentManager.findFragmentByTag("StartSurveyDialog") as DialogFragment).requireView()
        view.findViewById<EditText>(R.id.name_et).setText(name)
        view.findViewById<EditText>(R.id.address_et).setText("南京西路 1300 号")
        return view
    }

    /** Rebuilt with its screen (turned), the survey dialog keeps its shop and position: saved, it links on. */
    @Test
    fun surveyRebuiltWithItsScreenStillSaves() {
        TestApp.agree(); TestApp.login("13800000244")
        val host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        StartSurveyDialog.newInstance("巷尾书店", "南京西路 1300 号", com.tencent.tencentmap.mapsdk.maps.model.LatLng(31.229, 121.459))
            .show(host.get().supportFragmentManager, "StartSurveyDialog")
        TestApp.settle(1.0)
        host.recreate()
        TestApp.settle(1.0)
        var posted: LinkData? = null
        LiveEventBus.get<LinkData>("link").observe(host.get()) { posted = it }
        val fm = host.get().supportFragmentManager
        val view = (fm.findFragmentByTag("StartSurveyDialog") as DialogFragment).requireView()
        TestApp.freshClickFilter()
        view.findViewById<android.view.View>(R.id.type_value_tv).performClick()
        TestApp.settle(1.0)
        assertTrue(Nav.clickRow((fm.findFragmentByTag("SingleSelectDialog") as DialogFragment).requireView(), "零售街铺"))
        TestApp.freshClickFilter()
        view.findViewById<android.view.View>(R.id.save_tv).performClick()
        TestApp.settle(5.0) { posted != null }
        assertEquals("SHOP_COLLECT_PAGE", posted?.url)
    }

    /** Nothing opens the intro dialog: shown on a screen, it asks for an industry and a type before it saves the pick. */
    @Test
    fun introduceDialogNeedsIndustryAndType_thenSavesTheTemplate() {
        TestApp.agree(); TestApp.login("13800000144")
        val host = Nav.host() as FragmentActivity
        IntroduceDialog().show(host.supportFragmentManager, "IntroduceDialog")
        TestApp.settle(1.0)
        val v = (host.supportFragmentManager.findFragmentByTag("IntroduceDialog") as DialogFragment).requireView()
        v.findViewById<android.view.View>(R.id.start_btn).performClick()
        TestApp.settle(1.0) // a second tap at once is dropped as a repeat
        assertEquals("请选择你要开店的行业", TestApp.toast())
        v.findViewById<android.view.View>(R.id.category2_rdoBtn).performClick()
        v.findViewById<android.view.View>(R.id.start_btn).performClick()
        TestApp.settle(1.0)
        assertEquals("请选择你要开店的类型", TestApp.toast())
        v.findViewById<android.view.View>(R.id.type3_rdoBtn).performClick()
        v.findViewById<android.view.View>(R.id.start_btn).performClick()
        TestApp.settle(5.0) { host.supportFragmentManager.findFragmentByTag("IntroduceDialog") == null }
        assertNull("the server kept template 6 and the dialog closed", host.supportFragmentManager.findFragmentByTag("IntroduceDialog"))

        ProtocolDialog().show(host.supportFragmentManager, "ProtocolDialog")
        TestApp.settle(1.0)
        (host.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment).requireView()
            .findViewById<android.view.View>(R.id.agree_tv).performClick()
        TestApp.settle(1.0)
        assertNull(host.supportFragmentManager.findFragmentByTag("ProtocolDialog"))
    }
}
