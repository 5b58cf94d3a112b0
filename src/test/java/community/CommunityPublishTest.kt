package community

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.sscm.community.ui.details.CommunityVideoActivity
import com.rendazo.sscm.community.ui.publish.CommunityGoodsActivity
import com.rendazo.sscm.manager.router.AppRouter
import org.json.JSONObject
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.rendazo.sscm.R
import com.rendazo.sscm.community.ui.publish.CommunityPublishActivity
import com.rendazo.sscm.community.ui.dialog.CommentTagsEditDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** The gallery (test-only shadow of PictureSelector's selection, which reads the device's media store): a person picks [picked]. */
@Implements(PictureSelectionModel::class)
class ShadowGallery {
    @Implementation
    fun forResult(call: OnResultCallbackListener<LocalMedia>) = call.onResult(ArrayList(picked))
    companion object {
        var picked: List<LocalMedia> = emptyList()

        /** A person with storage allowed picks [count] small PNG photos, [name]1.png and on. */
        fun pickPhotos(count: Int, name: String) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            picked = (1..count).map { n ->
                val f = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "$name$n.png")
                f.outputStream().use { android.graphics.Bitmap.createBitmap(4 * n, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
                LocalMedia().apply { realPath = f.path; path = f.path; mimeType = "image/png"; fileName = f.name }
            }
        }
    }
}

/**
 * Publish to the community: COMMUNITY_PUBLISH_PAGE shows the server's tags; a post without media is refused;
 * the publish dialog leads to the page, whose post with two photos and goods its author then opens.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityPublishTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun tagsLoad_andAPostWithoutMediaIsNotPublished() {
        TestApp.agree(); TestApp.login("13800000040")
        val intent = Nav.route("COMMUNITY_PUBLISH_PAGE")
        assertEquals(CommunityPublishActivity::class.java.name, intent.component?.className)
        val a = Nav.open<CommunityPublishActivity>(intent)
        TestApp.settle(8.0) { Nav.shows(a, "开店经验") }
        assertTrue("the server's tags are offered", Nav.shows(a, "开店经验") && Nav.shows(a, "选址"))
        // The last slot adds a tag of one's own: it opens the tag editor, and the tag sent takes the slot's place.
        pickers.touchText(a.window.decorView, "添加标签")
        TestApp.settle(3.0) { a.supportFragmentManager.fragments.any { it is CommentTagsEditDialog } }
        val edit = a.supportFragmentManager.fragments.first { it is CommentTagsEditDialog } as CommentTagsEditDialog
        edit.requireView().findViewById<EditText>(R.id.ed_comment).setText("夜市")
        TestApp.freshClickFilter()
        pickers.touchText(edit.dialog!!.window!!.decorView, "发送")
        TestApp.settle(3.0) { Nav.shows(a, "夜市") }
        assertTrue(Nav.shows(a, "夜市") && !Nav.shows(a, "添加标签"))

        a.findViewById<EditText>(R.id.title_edit).setText("新店开业")
        a.findViewById<EditText>(R.id.content_edit).setText("欢迎来店")
        var posted: LinkData? = null
        LiveEventBus.get<LinkData>("link").observe(a) { posted = it }
        // Screens started before the tap (MainActivity at login) are not the publish's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        a.findViewById<android.view.View>(R.id.bottom_cl).performClick()
        TestApp.settle(1.0)
        // publish() would hand the post to PublishManager and post the link to the Me tab.
        assertNull(posted)
        assertEquals("请添加优质照片或者视频！", TestApp.toast())
        assertFalse(a.isFinishing)
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    @Config(shadows = [ShadowGallery::class], instrumentedPackages = ["com.luck.picture.lib.basic"])
    fun aPostWithTwoPhotosAndGoodsIsPublishedAndOpens() {
        TestApp.agree(); TestApp.login("13800000041")
        val host = Nav.host() as AppCompatActivity
        var posted: LinkData? = null
        LiveEventBus.get<LinkData>("link").observe(host) { posted = it }
        AppRouter.openLink(host, LinkData(type = 5, url = "COMMUNITY_PUBLISH_DIALOG"))
        TestApp.settle(5.0) { ShadowDialog.getLatestDialog()?.let { Nav.texts(it.window!!.decorView).contains("发布到社区") } == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("${TestApp.toast()} ${Nav.texts(dialog.window!!.decorView)}", Nav.texts(dialog.window!!.decorView).contains("发布到社区"))
        dialog.findViewById<View>(R.id.img_share).performClick()
        assertEquals("COMMUNITY_PUBLISH_PAGE", posted?.url)
        val a = Nav.open<CommunityPublishActivity>(Nav.route("COMMUNITY_PUBLISH_PAGE"))

        // The goods page lists the user's goods; the one picked goes with the post.
        TestApp.settle(8.0) { a.findViewById<View>(R.id.relevance_layout).isShown }
        fun linkGoods() {
            pickers.touchText(a.window.decorView, "关联品牌")
            TestApp.settle(3.0) { shadowOf(a).peekNextStartedActivityForResult()?.intent?.component?.className == CommunityGoodsActivity::class.java.name }
            val forGoods = shadowOf(a).nextStartedActivityForResult
            ShadowLog.clear()
            val goods = Nav.open<CommunityGoodsActivity>(forGoods.intent)
            TestApp.settle(8.0) { Nav.shows(goods, "茶里小满(南京西路店)") }
            // Each row shows the goods' icon, its name and its round check, unchecked, with nothing reported;
            // the row tapped is checked and the others are not.
            val list = goods.findViewById<RecyclerView>(R.id.recycle_view)
            fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
            fun checked(row: View) = row.findViewById<View>(R.id.brand_select_img).let { it.width > 0 && it.height > 0 &&
                shadowOf(it.background).createdFromResId == R.drawable.lib_common_check_box_round_selected }
            TestApp.settle(8.0) { rows().all { it.findViewById<ImageView>(R.id.brand_img).drawable != null } }
            assertTrue(rows().isNotEmpty() && rows().all { r -> r.findViewById<ImageView>(R.id.brand_img).let { it.isShown && it.width > 0 && it.drawable != null } &&
                r.findViewById<TextView>(R.id.name_tv).text.isNotEmpty() && r.findViewById<View>(R.id.brand_select_img).width > 0 && !checked(r) })
            assertTrue(Nav.clickRow(goods.window.decorView, "茶里小满(南京西路店)"))
            TestApp.settle(1.0)
            assertTrue(rows().all { checked(it) == (it.findViewById<TextView>(R.id.name_tv).text == "茶里小满(南京西路店)") })
            assertEquals(listOf<String>(), ShadowLog.getLogs().filter { it.tag == "ErrorReporter" }.map { it.msg })
            goods.findViewById<View>(R.id.sure_tv).performClick()
            shadowOf(a).receiveResult(forGoods.intent, shadowOf(goods).resultCode, shadowOf(goods).resultIntent)
            TestApp.settle(3.0) { Nav.shows(a, "茶里小满(南京西路店)") }
        }
        linkGoods()
        // A linked brand is taken off by its close picture, and linked again.
        assertTrue(Nav.shows(a, "茶里小满(南京西路店)"))
        a.findViewById<RecyclerView>(R.id.relevance_recycle_view).getChildAt(0).findViewById<View>(R.id.brand_close_img).performClick()
        TestApp.settle(3.0) { !Nav.shows(a, "茶里小满(南京西路店)") }
        assertFalse(Nav.shows(a, "茶里小满(南京西路店)"))
        linkGoods()

        // Two photos from the gallery, a title and a text: both photos are uploaded and the post is kept.
        ShadowGallery.pickPhotos(2, "photo")
        a.findViewById<RecyclerView>(R.id.media_recycle_view).getChildAt(0).performClick()
        TestApp.settle(1.0)
        a.findViewById<EditText>(R.id.title_edit).setText("两张实拍")
        a.findViewById<EditText>(R.id.content_edit).setText("午市客流")
        a.findViewById<View>(R.id.bottom_cl).performClick()
        fun post() = JSONObject(java.net.URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=communityPosts").readText())
            .getJSONArray("data").let { rows -> (0 until rows.length()).map { rows.getJSONObject(it) } }.firstOrNull { it.optString("title") == "两张实拍" }
        TestApp.settle(20.0) { post() != null }
        val kept = post()!!
        val files = kept.getJSONArray("fileList").let { f -> (0 until f.length()).map { f.getJSONObject(it).getString("fileUrl") } }
        assertEquals(files.toString(), 2, files.toSet().size)
        // The first photo, marked as the cover, is the post's cover.
        assertEquals(files[0], JSONObject(kept.getString("coverUrl")).getString("fileUrl"))
        assertEquals("3001", kept.getJSONArray("goodsReqs").getJSONObject(0).getString("refId"))

        // Its author opens the new post.
        val mine = Nav.open<CommunityVideoActivity>(Nav.route("COMMUNITY_VIDEO_PAGE", id = kept.getString("id")))
        TestApp.settle(8.0) { Nav.shows(mine, "两张实拍") }
        assertTrue(Nav.texts(mine.window.decorView).toString(), Nav.shows(mine, "两张实拍") && !Nav.shows(mine, "加载失败"))
    }
}
