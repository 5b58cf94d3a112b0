/*
 * Drives the shop-upload flow end to end under Robolectric against the test backend, which the
 * class starts once before its tests. The first test goes from the upload home through the map and
 * building pickers. It then saves a shop through StartCollectViewModel, opens that shop's upload
 * home by id, fills its pages and submits it for review. The second test checks that two saved
 * shops each get their own home. The helpers tapRow, answer and turn stand in for a finger, and
 * each step that waits on the server goes through TestApp.settle with a time limit and a
 * condition.
 */
package community

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.shop.ui.collect.StartCollectActivity
import com.rendazo.sscm.shop.ui.collect.dialog.StructAddressPickerDialog
import com.rendazo.sscm.shop.ui.home.ShopHomeActivity
import org.robolectric.Robolectric
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.data.Page
import com.rendazo.sscm.shop.data.StructAddressData
import com.rendazo.sscm.shop.ui.collect.StartCollectViewModel
import com.rendazo.sscm.shop.ui.collect.SubmitSuccessActivity
import com.rendazo.sscm.shop.ui.collect.UploadShopHomeActivity
import com.rendazo.sscm.shop.ui.collect.UploadTextInfoActivity
import com.rendazo.sscm.shop.ui.collect.UploadMediaActivity
import com.rendazo.sscm.shop.ui.collect.adapter.ImageItemAdapter
import com.rendazo.sscm.shop.data.SubmitStatus
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/**
 * Uploading a shop: the shop saved by StartCollectActivity's view model is kept by the server; UPLOAD_SHOP_HOME
 * lists its required pages, a page opens UploadTextInfoActivity, and review is refused while pages are unfilled; once
 * filled, review asks for the real name and the server takes the audit.
 */
@RunWith(RobolectricTestRunner::class)
class UploadShopTest {
    /**
     * Both tests run against this one backend, and each logs in with its own number.
     */
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    /** Taps the row of [row] (a direct child of [list]) that shows [text]. */
    private fun tapRow(list: ViewGroup, text: String): Boolean {
        // Only the direct children of list are checked, in order. The first whose texts include
        // text is clicked, and the result of performClick is returned, so a row with no click
        // listener also yields false.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (Nav.texts(row).contains(text)) return row.performClick()
        }
        // No child shows the text. Callers wrap this in assertTrue, so a missing row fails the
        // test at the tap.
        return false
    }

    @Test
    fun savedShopListsPages_pageOpens_reviewWaitsForThem() {
        TestApp.agree(); TestApp.login("13800000045")
        // With no shop yet, 商铺地址 opens the map; a place picked on 南京西路 is listed with its address, and its
        // start-collect page offers the buildings around it.
        val first = Nav.open<UploadShopHomeActivity>(Nav.route("UPLOAD_SHOP_HOME"))
        // settle waits up to the given seconds for the condition. The rows come from the server,
        // so a tap made before they show would find nothing.
        TestApp.settle(8.0) { Nav.shows(first, "商铺地址") }
        assertTrue(tapRow(first.findViewById(R.id.content_layout), "商铺地址"))
        // The map is started for a result, so its intent is taken from the for-result queue. The
        // same intent is used later to deliver the map's answer back to first.
        val mapRequest = shadowOf(first).nextStartedActivityForResult
        assertEquals(ShopHomeActivity::class.java.name, mapRequest.intent.component?.className)
        val map = Robolectric.buildActivity(ShopHomeActivity::class.java, mapRequest.intent)
        // The calling activity is set before setup, so the map page runs as one started for a
        // result by the upload home.
        shadowOf(map.get()).setCallingActivity(ComponentName(first, UploadShopHomeActivity::class.java))
        val mapPage = map.setup().get()
        TestApp.settle(2.0)
        mapPage.findViewById<View>(R.id.cl_search).performClick()
        val search = shadowOf(mapPage).nextStartedActivityForResult
        // The search screen is not run. Its result is delivered directly: a MapPoiItem under
        // key_select_location at 31.2290, 121.4560.
        shadowOf(mapPage).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("key_select_location",
            MapPoiItem(title = "茶里小满(南京西路店)", latitude = 31.2290, longitude = 121.4560)))
        TestApp.settle(8.0) { Nav.shows(mapPage, "茶里小满(南京西路店)") }
        assertTrue(Nav.texts(mapPage.window.decorView).toString(), Nav.shows(mapPage, "上海市南京西路1288号"))
        // No text on the page may repeat the city name twice in a row.
        assertTrue(Nav.texts(mapPage.window.decorView).none { "上海市上海市" in it })
        val places = mapPage.findViewById<RecyclerView>(R.id.rv_poi)
        val placeRow = places.findViewHolderForAdapterPosition(0)!!.itemView
        // getLocationOnScreen fills x, then y. The row passes only if its top is at 0 or below and
        // its bottom lies within the decor view's height, so the collect button is tapped on a row
        // that is on screen.
        val at = IntArray(2).also { placeRow.getLocationOnScreen(it) }
        assertTrue("the place row lies on the screen: ${at.toList()}", at[1] >= 0 && at[1] + placeRow.height <= mapPage.window.decorView.height)
        placeRow.findViewById<View>(R.id.btn_collect).performClick()
        TestApp.settle(2.0) { mapPage.isFinishing }
        // The map has finished with a result intent. Passing that intent to first through
        // receiveResult stands in for onActivityResult, after which the upload home starts
        // StartCollectActivity.
        shadowOf(first).receiveResult(mapRequest.intent, Activity.RESULT_OK, shadowOf(mapPage).resultIntent)
        TestApp.settle(1.0)
        val start = Nav.open<StartCollectActivity>(shadowOf(first).nextStartedActivityForResult.intent)
        TestApp.settle(5.0) { Nav.shows(start, "茶里小满(南京西路店)") }
        // Its labels read, and the building row asks for a building.
        assertTrue(Nav.texts(start.window.decorView).toString(), Nav.texts(start.window.decorView).containsAll(listOf("地址类型", "所在区域", "+ 添加门牌号", "保存")))
        assertEquals("请选择所属建筑", start.findViewById<TextView>(R.id.struct_address_tv).hint.toString())
        start.findViewById<View>(R.id.struct_address_tv).performClick()
        TestApp.settle(5.0) { start.supportFragmentManager.fragments.any { it is StructAddressPickerDialog } }
        // The picker is a DialogFragment, so its views are reached through its dialog's window,
        // not through the activity's.
        val picker = (start.supportFragmentManager.fragments.first { it is StructAddressPickerDialog } as DialogFragment).requireDialog().window!!.decorView
        TestApp.settle(5.0) { Nav.texts(picker).contains("静安嘉里中心") }
        assertTrue(Nav.texts(picker).toString(), Nav.texts(picker).contains("静安嘉里中心"))
        // The picker first lists categories, then the buildings in the chosen one. Picking a
        // building closes the dialog and fills the building row.
        assertTrue(Nav.clickRow(picker, "街边商铺"))
        TestApp.settle(5.0) { Nav.texts(picker).contains("南京西路沿街商铺") }
        assertTrue(Nav.texts(picker).toString(), Nav.clickRow(picker, "南京西路沿街商铺"))
        TestApp.settle(2.0)
        assertEquals("南京西路沿街商铺", start.findViewById<TextView>(R.id.struct_address_tv).text.toString())
        assertTrue(start.supportFragmentManager.fragments.none { it is StructAddressPickerDialog })

        // What StartCollectActivity saves for a picked address.
        val vm = StartCollectViewModel()
        vm.saveStore(StructAddressData(name = "转角咖啡", latitude = 31.23, longitude = 121.46, city = "上海市", location = "南京西路 1400 号"))
        TestApp.settle(8.0) { vm.saveResultLiveData.value != null }
        // Every level is asserted non-null, so a failed save fails the test here.
        val shopId = vm.saveResultLiveData.value!!.data!!.shopId!!

        // The route takes the id as a string. The page reads it back as a long, which the EXTRA_ID
        // check below compares with shopId.
        val intent = Nav.route("UPLOAD_SHOP_HOME", id = shopId.toString())
        assertEquals(UploadShopHomeActivity::class.java.name, intent.component?.className)
        val home = Nav.open<UploadShopHomeActivity>(intent)
        TestApp.settle(8.0) { Nav.shows(home, "转角咖啡") }
        assertTrue("the server kept the shop", Nav.shows(home, "转角咖啡"))
        assertTrue(Nav.shows(home, "商铺地址") && Nav.shows(home, "基本信息") && Nav.shows(home, "商铺照片"))

        assertTrue(tapRow(home.findViewById(R.id.content_layout), "基本信息"))
        val pageIntent = shadowOf(home).nextStartedActivity
        assertEquals(UploadTextInfoActivity::class.java.name, pageIntent.component?.className)
        // 0 is the default for a missing extra, so this fails if the id was not passed on.
        assertEquals(shopId, pageIntent.getLongExtra(UploadTextInfoActivity.EXTRA_ID, 0))
        val text = Nav.open<UploadTextInfoActivity>(pageIntent)
        TestApp.settle(3.0)
        assertEquals("基本信息", pageIntent.getParcelableExtra<Page>(UploadTextInfoActivity.EXTRA_DATA)?.name)
        assertTrue(Nav.shows(text, "基本信息"))

        // Review is tapped while the required pages are still empty. The three checks below expect
        // no name dialog, no confirm dialog and no success screen.
        home.findViewById<View>(R.id.action_btn).performClick()
        TestApp.settle(2.0)
        // Unfilled required pages: no real-name check, no confirm dialog.
        assertNull(home.supportFragmentManager.findFragmentByTag("PromptDialog"))
        assertNull(home.supportFragmentManager.findFragmentByTag("InputDialog"))
        assertNotEquals(SubmitSuccessActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)

        // 商铺照片: a photo picked in the gallery is uploaded and kept.
        assertTrue(tapRow(home.findViewById(R.id.content_layout), "商铺照片"))
        val media = Nav.open<UploadMediaActivity>(shadowOf(home).nextStartedActivity)
        TestApp.settle(3.0)
        // The photo list is found by its adapter type. Its last item is then clicked to open the
        // gallery selector.
        val photos = Nav.findAll(media.window.decorView) { it is RecyclerView && it.adapter is ImageItemAdapter }.first() as RecyclerView
        photos.findViewHolderForAdapterPosition(photos.adapter!!.itemCount - 1)!!.itemView.performClick()
        // An 8x8 ARGB bitmap is written as a PNG into the cache directory, so the upload has a
        // real file to send.
        val png = java.io.File(media.cacheDir, "door.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The gallery is bypassed by calling the selector's result listener directly with one
        // LocalMedia that points at that file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply {
            path = png.absolutePath; realPath = png.absolutePath; mimeType = "image/png" }))
        // An item counts as uploaded only once it has a server URL and SUCCESS status.
        TestApp.settle(15.0) { (photos.adapter as ImageItemAdapter).data.any { it.selfUrl != null && it.selfSubmitStatus == SubmitStatus.SUCCESS } }
        assertTrue((photos.adapter as ImageItemAdapter).data.any { it.selfUrl != null && it.selfSubmitStatus == SubmitStatus.SUCCESS })
        media.onBackPressed()
        TestApp.settle(5.0)
        // 基本信息: each row opens its input and the answer reaches the server.
        answer(text, "建筑面积", "85"); answer(text, "月租金", "12000")
        text.onBackPressed()
        TestApp.settle(5.0)
        // Still unfilled required items: review is refused before the real-name check.
        home.findViewById<View>(R.id.action_btn).performClick()
        TestApp.settle(2.0)
        // With only area and rent filled, the toast names 基本信息 as incomplete, and the name dialog
        // does not open.
        assertEquals("请完成「基本信息」再提交审核", TestApp.toast())
        assertNull(home.supportFragmentManager.findFragmentByTag("InputDialog"))

        // 商铺类型 turned on its wheel, 出租方式 picked: review asks for the real name, then is submitted.
        assertTrue(tapRow(home.findViewById(R.id.content_layout), "基本信息"))
        val text2 = Nav.open<UploadTextInfoActivity>(shadowOf(home).nextStartedActivity)
        TestApp.settle(3.0)
        // wheel = 0 turns the first NumberPicker in each dialog by one entry. The check below
        // expects 主力店 and 转让 to show afterwards.
        answer(text2, "商铺类型", wheel = 0); answer(text2, "出租方式", wheel = 0)
        assertTrue(Nav.texts(text2.window.decorView).toString(), Nav.texts(text2.window.decorView).containsAll(listOf("主力店", "转让")))
        text2.onBackPressed()
        TestApp.settle(5.0)
        home.findViewById<View>(R.id.action_btn).performClick()
        TestApp.settle(3.0) { home.supportFragmentManager.findFragmentByTag("InputDialog") != null }
        val name = (home.supportFragmentManager.findFragmentByTag("InputDialog") as DialogFragment).requireDialog().window!!.decorView
        name.findViewById<View>(R.id.save_tv).performClick()
        // A save with an empty name is refused with a toast. The dialog stays open, so the name is
        // typed next.
        assertEquals("the real-name check refuses no name", "请输入真实姓名", TestApp.toast())
        TestApp.settle(1.0)
        name.findViewById<EditText>(R.id.edit_text).setText("王小明")
        name.findViewById<View>(R.id.save_tv).performClick()
        // After the name is given, a PromptDialog asks for confirmation. Its positive button sends
        // the audit, and home finishing marks that the send is done.
        TestApp.settle(3.0) { home.supportFragmentManager.findFragmentByTag("PromptDialog") != null }
        (home.supportFragmentManager.findFragmentByTag("PromptDialog") as DialogFragment).requireDialog().window!!.decorView
            .findViewById<View>(R.id.positive_button_tv).performClick()
        TestApp.settle(5.0) { home.isFinishing }
        assertNotNull("the server took the audit", TestApp.started(SubmitSuccessActivity::class.java, home))
    }

    /** Turns [wheel] on by one entry, as a finger swipes it up. */
    private fun turn(wheel: NumberPicker) {
        // All four events share the down time t and start at the wheel's centre.
        val t = android.os.SystemClock.uptimeMillis(); val x = wheel.width / 2f; val y = wheel.height / 2f
        // The offsets are 0, -20, then -20 minus a third of the height, twice. This gives a down,
        // a small move, a drag upward and a lift at the same point. For a 300 px wheel the offsets
        // are 0, -20, -120 and -120, with events 300 ms apart.
        listOf(0f, -20f, -20f - wheel.height / 3f, -20f - wheel.height / 3f).forEachIndexed { i, dy ->
            val e = android.view.MotionEvent.obtain(t, t + i * 300L, if (i == 0) android.view.MotionEvent.ACTION_DOWN else if (i == 3) android.view.MotionEvent.ACTION_UP else android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0)
            // Each event is recycled once it has been dispatched, because obtain takes it from a
            // pool.
            wheel.dispatchTouchEvent(e); e.recycle()
        }
    }

    /** Taps the survey row [row] of [page]; in the input that opens, types [value] (if any) and confirms. */
    private fun answer(page: UploadTextInfoActivity, row: String, value: String? = null, wheel: Int? = null) {
        assertTrue(row, Nav.clickRow(page.window.decorView, row))
        // The input dialog is looked up by its tag once the row's tap has shown it.
        TestApp.settle(2.0) { page.supportFragmentManager.findFragmentByTag("InputDialogFragment") != null }
        val dialog = (page.supportFragmentManager.findFragmentByTag("InputDialogFragment") as DialogFragment).requireDialog().window!!.decorView
        TestApp.settle(1.0)
        // value and wheel are independent. A text answer fills value_et, and a wheel answer turns
        // the NumberPicker at index wheel among those in the dialog.
        value?.let { dialog.findViewById<EditText>(R.id.value_et).setText(it) }
        wheel?.let { turn(Nav.findAll(dialog) { it is NumberPicker }[it] as NumberPicker) }
        TestApp.settle(1.0)
        dialog.findViewById<View>(R.id.confirm_tv).performClick()
        // The answer counts as saved only when the dialog closes. If it stays open, the assertion
        // prints the toast and the dialog's texts.
        TestApp.settle(3.0) { page.supportFragmentManager.findFragmentByTag("InputDialogFragment") == null }
        assertTrue("$row not saved: ${TestApp.toast()} ${Nav.texts(dialog)}", page.supportFragmentManager.findFragmentByTag("InputDialogFragment") == null)
    }

    /** More than one saved shop: each one's upload home shows that shop. */
    @Test
    fun eachSavedShopHasItsOwnUploadHome() {
        TestApp.agree(); TestApp.login("13800000145")
        // Each pass saves a new shop with its own name at the same place and opens the home by
        // that shop's id. A home showing the other shop would fail the check for this name.
        for (name in listOf("街角书店", "巷尾花店")) {
            val vm = StartCollectViewModel()
            vm.saveStore(StructAddressData(name = name, latitude = 31.23, longitude = 121.46, city = "上海市", location = "南京西路 1400 号"))
            TestApp.settle(8.0) { vm.saveResultLiveData.value != null }
            val home = Nav.open<UploadShopHomeActivity>(Nav.route("UPLOAD_SHOP_HOME", id = vm.saveResultLiveData.value!!.data!!.shopId!!.toString()))
            TestApp.settle(8.0) { Nav.shows(home, name) }
            assertTrue(name, Nav.shows(home, name))
        }
    }
}
