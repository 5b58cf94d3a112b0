package pickers

import com.rendazo.sscm.R
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimActivity
import com.rendazo.sscm.dorlerio.ui.home.DorleRioHomeActivity
import com.rendazo.sscm.dorlerio.ui.report.DorleRioReportActivity
import com.rendazo.sscm.dorlerio.ui.report.MediaPreviewActivity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import community.ShadowGallery
import com.rendazo.sscm.dorlerio.data.CMMediaData
import com.rendazo.sscm.dorlerio.data.MediaData
import org.robolectric.RuntimeEnvironment
import com.rendazo.sscm.dorlerio.ui.claim.adapter.MediaSelectAdapter
import org.robolectric.shadows.ShadowDialog
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** The UGC map (DorleRio): its home and a claimed area's report, opened through the router. */
@RunWith(RobolectricTestRunner::class)
class DorleRioTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun homeAsksForLocationAndPicksTheCity() {
        TestApp.agree(); TestApp.login()
        val home = routeTo("UGC_MAP_HOME")
        assertTrue(home is DorleRioHomeActivity)
        val root = home.window.decorView
        // Without the location permission the home shows its prompt rather than a map of nowhere.
        TestApp.settle(3.0) { textsOf(root).contains("定位权限未开启") }
        assertTrue("no permission prompt: ${textsOf(root)}", textsOf(root).contains("定位权限未开启"))
        val area = home.findViewById<android.widget.TextView>(R.id.bt_select_area)
        area.performClick()
        val pick = shadowOf(home).nextStartedActivity
        assertEquals(SelectOpenCityActivity::class.java.name, pick?.component?.className)
        // The first city picked stays picked, and its reports are counted.
        community.Nav.pickCity(home, pick, "上海市")
        TestApp.settle(6.0) { textsOf(root).contains("当前城市共1个开店大牛创建的地图") }
        assertEquals("上海市", area.text.toString())
        assertTrue(textsOf(root).toString(), textsOf(root).contains("当前城市共1个开店大牛创建的地图"))
        // The sheet at the bottom lists the city's areas: a row's 查看报告 opens its report.
        TestApp.settle(3.0) { onScreen(root, "南京西路北段") && onScreen(root, "查看报告") }
        assertTrue("no area row on screen: ${textsOf(root)}", onScreen(root, "南京西路北段") && onScreen(root, "查看报告"))
        var posted: LinkData? = null
        LiveEventBus.get<LinkData>("link").observe(home as DorleRioHomeActivity) { posted = it }
        TestApp.freshClickFilter()
        assertTrue(tap(root, "查看报告"))
        TestApp.settle(1.0) { posted != null }
        val report = opened(home, posted) as DorleRioReportActivity
        TestApp.settle(10.0) { textsOf(report.window.decorView).contains("主力客群") }
        assertTrue(textsOf(report.window.decorView).toString(), textsOf(report.window.decorView).contains("主力客群"))
        // 去认领 shows its picture from the server's data, and a tap on it opens the claim page.
        val claim = home.findViewById<android.widget.ImageView>(R.id.iv_open_shop)
        TestApp.settle(5.0) { claim.drawable != null }
        assertTrue("去认领 shows nothing", claim.drawable != null && claim.isShown && claim.width > 0)
        posted = null
        TestApp.freshClickFilter()
        claim.performClick()
        TestApp.settle(1.0) { posted != null }
        assertTrue(opened(home, posted) is DorleRioClaimActivity)
    }

    /** Whether a shown text [text] lies on the screen with room to be read (not squeezed to nothing or off screen). */
    private fun onScreen(root: View, text: String): Boolean {
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val v = find(root) ?: return false
        val r = android.graphics.Rect()
        return v.isShown && v.getGlobalVisibleRect(r) && r.height() >= v.height && v.height > 0
    }

    /** Opens [link] as the app's main screen does for a posted link; answers the page it starts. */
    private fun opened(from: android.app.Activity, link: LinkData?): android.app.Activity {
        assertTrue("no link posted", link != null)
        shadowOf(from).clearNextStartedActivities()
        com.rendazo.sscm.manager.router.AppRouter.openLink(from, link!!)
        val started = shadowOf(from).nextStartedActivity ?: throw AssertionError("the link opened nothing: ${link.url}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(started.component!!.className) as Class<android.app.Activity>
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    @Test
    fun reportShowsTheClaimedAreasReport() {
        TestApp.agree(); TestApp.login()
        val page = routeTo("UGC_MAP_REPORT_PAGE", id = "9001")
        assertTrue(page is DorleRioReportActivity)
        val root = page.window.decorView
        TestApp.settle(10.0) { textsOf(root).contains("主力客群") }
        // The guest groups fill when a person opens their tab (the pager builds a page as it is shown).
        assertTrue(tapTab(root, "主力客群"))
        TestApp.settle(3.0) { textsOf(root).contains("26-35岁") }
        assertTrue("report not shown: ${textsOf(root)}", textsOf(root).containsAll(listOf("26-35岁", "白领", "居民", "本科", "45%", "55%")))
        // The gathering point's card on the map, with its two photos.
        openAoiCard(page)
        // The best position tab: its overlays, and the shops around drawn with their pictures (a marker opens its shop's card).
        assertTrue(tapTab(root, "最佳开店位置"))
        TestApp.settle(5.0) { textsOf(root).contains("达人推荐了1处开店位置") }
        assertTrue(textsOf(root).toString(), textsOf(root).contains("达人推荐了1处开店位置"))
        val map = page.findViewById<MapView>(R.id.mv_map)
        TestApp.settle(10.0) { tapMap(map, LatLng(31.229, 121.456)); textsOf(root).contains("茶里小满(南京西路店)") }
        assertTrue("no shop card: ${textsOf(root)}", textsOf(root).contains("茶里小满(南京西路店)"))
    }

    /** Taps the report's gathering point on the map; answers the card's photo strip. */
    private fun openAoiCard(page: android.app.Activity): androidx.recyclerview.widget.RecyclerView {
        val root = page.window.decorView
        tapMap(page.findViewById(R.id.mv_map), LatLng(31.22225, 121.4485))
        TestApp.settle(2.0) { textsOf(root).contains("静安嘉里中心") }
        assertTrue("no card: ${textsOf(root)}", textsOf(root).contains("静安嘉里中心"))
        val media = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_media)
        assertEquals(2, media.adapter!!.itemCount)
        return media
    }

    @Test
    fun mediaPreviewOpensAtThePhotoTapped() {
        TestApp.agree(); TestApp.login()
        val page = routeTo("UGC_MAP_REPORT_PAGE", id = "9001")
        TestApp.settle(10.0) { textsOf(page.window.decorView).contains("主力客群") }
        val media = openAoiCard(page)
        media.scrollToPosition(1) // a swipe along the photos
        TestApp.settle(0.5)
        media.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val preview = shadowOf(page).nextStartedActivity
        assertEquals(MediaPreviewActivity::class.java.name, preview.component?.className)
        val shown = Robolectric.buildActivity(MediaPreviewActivity::class.java, preview).setup().get()
        TestApp.settle(1.0)
        assertTrue(!shown.isFinishing)
        val banner = shown.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        assertEquals(2, banner.realCount)
        assertEquals(1, com.youth.banner.util.BannerUtils.getRealPosition(banner.isInfiniteLoop, banner.currentItem, banner.realCount))
        // Nothing to preview: the page closes.
        val empty = Robolectric.buildActivity(MediaPreviewActivity::class.java,
            Intent(page, MediaPreviewActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun previewPlaysTheVideoOnScreen() {
        TestApp.agree()
        val videos = arrayListOf(MediaData("https://example.com/a.mp4", 1), MediaData("https://example.com/b.mp4", 1))
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            MediaPreviewActivity::class.java).putParcelableArrayListExtra("data", videos)).setup().get()
        val pager = preview.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner).viewPager2
        val pages = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        fun bar(page: Int) = pages.findViewHolderForAdapterPosition(page)?.itemView?.findViewById<android.widget.SeekBar>(R.id.sb_progress)
        TestApp.settle(3.0) { (bar(0)?.progress ?: 0) > 0 }
        // A short drag that springs back shows the next page for a moment; the video on screen goes on playing.
        pager.beginFakeDrag(); pager.fakeDragBy(-pager.width * 0.3f); pager.endFakeDrag()
        val at = bar(0)!!.progress
        TestApp.settle(3.0) { bar(0)!!.progress > at }
        assertTrue("the video on screen stopped at $at", bar(0)!!.progress > at)
        // Swiped to, the next page plays its video: its bar takes the clip's length (the player's 60 s) and runs.
        pager.beginFakeDrag(); pager.fakeDragBy(-pager.width * 0.6f); pager.endFakeDrag()
        TestApp.settle(3.0) { pager.currentItem == 1 && (bar(1)?.progress ?: 0) > 0 }
        assertEquals(60_000, bar(1)?.max)
        assertTrue((bar(1)?.progress ?: 0) > 0)
    }

    /** Opens the claim page, moves the map to the seed's areas and claims the areas at [areas]; answers the page in edit mode. */
    private fun claim(vararg areas: LatLng, refused: LatLng? = null): DorleRioClaimActivity {
        val page = routeTo("UGC_MAP_CLAIM_PAGE") as DorleRioClaimActivity
        val map = page.findViewById<MapView>(R.id.mv_map)
        map.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(31.2266, 121.455), 15f))
        TestApp.settle(6.0)
        refused?.let {
            tapMap(map, it)
            TestApp.settle(2.0) { TestApp.toast() != null }
            assertEquals("该区域无法认领！", TestApp.toast())
        }
        page.findViewById<View>(R.id.cl_claim).performClick()
        TestApp.settle(1.0)
        page.findViewById<View>(R.id.btn_claim_area).performClick()
        assertEquals("请先选择片区！", TestApp.toast())
        areas.forEach { tapMap(map, it); TestApp.settle(1.0) }
        assertEquals(areas.size.toString(), page.findViewById<android.widget.TextView>(R.id.tv_claim_area_count).text.toString())
        TestApp.settle(0.6)
        page.findViewById<View>(R.id.btn_claim_area).performClick()
        val progress = page.findViewById<android.widget.TextView>(R.id.tv_progress)
        TestApp.settle(5.0) { progress.isShown && progress.text.toString() == "0%" }
        assertEquals("0%", progress.text.toString())
        return page
    }

    @Test
    fun claimPageClaimsAreasAndWillNotSubmitUndrawn() {
        TestApp.agree(); TestApp.login()
        // The seed's area 5 is marked as not to be claimed: tapping it is refused.
        val page = claim(LatLng(31.2236, 121.461), LatLng(31.2296, 121.449), refused = LatLng(31.2296, 121.455))
        page.findViewById<View>(R.id.btn_submit).performClick()
        TestApp.settle(3.0) { TestApp.toast()?.startsWith("请先完成") == true }
        assertEquals("请先完成：客流聚集点、客群画像、业态分析、最佳开店位置", TestApp.toast())
    }

    /** Picks [count] photos from the gallery into the open form's photo field; answers how many of them were uploaded. */
    private fun pickPhotos(root: View, count: Int): Int {
        ShadowGallery.pickPhotos(count, "area")
        fun grid(v: View): androidx.recyclerview.widget.RecyclerView? = if (v is androidx.recyclerview.widget.RecyclerView && v.adapter is MediaSelectAdapter) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { grid(g.getChildAt(it)) } }
        val grid = grid(root)!!
        TestApp.settle(2.0) { grid.childCount > 0 }
        grid.getChildAt(0).performClick() // the "add" tile
        val media = grid.adapter as MediaSelectAdapter
        fun uploaded() = media.data.count { it.uploadStatus == CMMediaData.UploadStatus.UploadSuccess.value }
        TestApp.settle(20.0) { uploaded() == count }
        return uploaded()
    }

    /** Draws a best shop area through [corners] and saves it as [name] (once first with no name), with [photos] photos. */
    private fun drawArea(page: DorleRioClaimActivity, name: String, vararg corners: LatLng, photos: Int = 0) {
        val root = page.window.decorView
        assertTrue(tapTab(root, "最佳开店位置"))
        TestApp.settle(1.0)
        assertTrue(tap(root, "最佳开店区域"))
        TestApp.settle(2.0)
        page.findViewById<View>(R.id.ll_finish).performClick()
        assertEquals("绘制区域过小，暂不支持保存，请添加定点", TestApp.toast())
        val map = page.findViewById<MapView>(R.id.mv_map)
        val needle = page.findViewById<View>(R.id.iv_needle)
        // The point goes under the needle's tip, where the page reckons it (its panel's middle, the needle's foot).
        val panel = generateSequence(needle.parent as View?) { it.parent as? View }
            .first { it is com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimPickPointView } as android.view.ViewGroup
        corners.forEach {
            dragMap(map, it, panel.getChildAt(0).measuredWidth / 2, needle.top + needle.measuredHeight)
            TestApp.settle(0.6)
            page.findViewById<View>(R.id.iv_add).performClick()
        }
        TestApp.settle(0.6)
        page.findViewById<View>(R.id.ll_finish).performClick()
        TestApp.settle(2.0)
        // Photos up to the field's limit (3) are all uploaded, the one that fills it too.
        if (photos > 0) assertEquals(photos, pickPhotos(root, photos))
        page.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请输入区域名称", TestApp.toast())
        fun edit(v: View): EditText? = if (v is EditText && v.hint?.toString() == "请输入区域名称") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(root)!!.setText(name)
        TestApp.settle(0.6)
        page.findViewById<View>(R.id.tv_confirm).performClick()
        TestApp.settle(3.0) { TestApp.toast() == "保存成功" }
        assertEquals("保存成功", TestApp.toast())
    }

    @Test
    @Config(shadows = [ShadowGallery::class], instrumentedPackages = ["com.luck.picture.lib.basic"])
    fun claimedAreaTakesDrawnShopAreasAndDeletesThem() {
        TestApp.agree(); TestApp.login()
        val page = claim(LatLng(31.2296, 121.461))
        val progress = page.findViewById<android.widget.TextView>(R.id.tv_progress)
        drawArea(page, "地铁口商业带", LatLng(31.2275, 121.4590), LatLng(31.2275, 121.4610), LatLng(31.2290, 121.4600), photos = 3)
        TestApp.settle(3.0) { progress.text.toString() == "25%" }
        assertEquals("25%", progress.text.toString())
        drawArea(page, "商场入口", LatLng(31.2300, 121.4615), LatLng(31.2300, 121.4635), LatLng(31.2315, 121.4625))
        // Deleting one leaves the other: the best shop part stays done until both are gone.
        val map = page.findViewById<MapView>(R.id.mv_map)
        for ((at, left) in listOf(LatLng(31.2280, 121.4600) to "25%", LatLng(31.2305, 121.4625) to "0%")) {
            tapMap(map, at)
            TestApp.settle(2.0)
            page.findViewById<View>(R.id.tv_delete).performClick()
            TestApp.clickInDialog(ShadowDialog.getLatestDialog(), "确认")
            TestApp.settle(3.0) { page.findViewById<View>(R.id.tv_delete) == null && progress.text.toString() == left }
            assertEquals(left, progress.text.toString())
        }
    }
}
