package community

import android.widget.EditText
import android.widget.TextView
import app.media.util.CountFormatter
import com.rendazo.sscm.R
import com.rendazo.sscm.community.ui.details.CommunityVideoActivity
import com.rendazo.sscm.community.ui.dialog.CommunityReplyMoreDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp
import java.util.Locale

/** Community videos: COMMUNITY_VIDEO_PAGE opens the post; like, collect and comment are kept by the server, one's own comment can be deleted. */
@RunWith(RobolectricTestRunner::class)
class CommunityVideoTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    /** The comment row in [list] whose text ends with [text], and the likes it shows ("" while none). */
    private fun commentRow(list: android.view.View, text: String) =
        Nav.findAll(list) { it is TextView && it.isShown && it.text.endsWith(text) }.single().parent as android.view.View
    private fun commentLikes(list: android.view.View, text: String) =
        commentRow(list, text).findViewById<TextView>(R.id.like_num_tv).let { if (it.isShown) it.text.toString() else "" }

    private fun openPost(): CommunityVideoActivity {
        val intent = Nav.route("COMMUNITY_VIDEO_PAGE", id = "7001")
        assertEquals(CommunityVideoActivity::class.java.name, intent.component?.className)
        val a = Nav.open<CommunityVideoActivity>(intent)
        TestApp.settle(8.0) { Nav.shows(a, "商圈观察员") }
        return a
    }

    @Test
    fun likeAndCommentAreKept() {
        TestApp.agree(); TestApp.login("13800000039")
        val a = openPost()
        assertTrue(Nav.shows(a, "商圈观察员"))
        // The bar under the video: like, collect and comment each show their icon and word, with room to tap.
        val likes = a.findViewById<TextView>(R.id.give_like_tv)
        val collects = a.findViewById<TextView>(R.id.collect_tv)
        assertEquals(listOf("点赞", "收藏", "评论"), listOf(likes, collects, a.findViewById<TextView>(R.id.review_tv)).map { it.text.toString() })
        for (id in listOf(R.id.give_like_flow, R.id.collect_flow, R.id.review_flow))
            assertTrue(a.findViewById<android.view.View>(id).let { it.isShown && it.width > 0 && it.height > 0 })
        a.findViewById<android.view.View>(R.id.give_like_flow).performClick()
        TestApp.settle(5.0) { likes.text.toString() == "1" }
        assertEquals("1", likes.text.toString())
        a.findViewById<android.view.View>(R.id.collect_flow).performClick()
        TestApp.settle(5.0) { collects.text.toString() == "1" }
        assertEquals("1", collects.text.toString())

        // The comment input shows its word.
        assertEquals("说点什么…", a.findViewById<TextView>(R.id.comm_send_tv).text.toString())
        a.findViewById<android.view.View>(R.id.comm_send_tv).performClick()
        TestApp.settle(1.0)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.ed_comment).setText("午市人多吗")
        dialog.findViewById<android.view.View>(R.id.tv_send).performClick()
        TestApp.settle(3.0)
        a.findViewById<android.view.View>(R.id.review_flow).performClick()
        TestApp.settle(5.0) { Nav.shows(a, "午市人多吗") }
        assertTrue("the comment is listed", Nav.shows(a, "午市人多吗"))
        assertTrue("the list has room", a.findViewById<android.view.View>(R.id.rv_review).let { it.isShown && it.height > 0 })
        // A comment, and a reply to it, are liked at their row's end (like_flow); the count shown is the server's.
        val list = a.findViewById<android.view.View>(R.id.rv_review)
        commentRow(list, "午市人多吗").findViewById<android.view.View>(R.id.like_flow).performClick()
        TestApp.settle(5.0) { commentLikes(list, "午市人多吗") == "1" }
        assertEquals("1", commentLikes(list, "午市人多吗"))
        assertTrue(Nav.clickRow(a.window.decorView, "午市人多吗"))
        TestApp.settle(1.0)
        ShadowDialog.getLatestDialog().let { it.findViewById<EditText>(R.id.ed_comment).setText("人很多"); it.findViewById<android.view.View>(R.id.tv_send).performClick() }
        TestApp.settle(5.0) { Nav.shows(a, "人很多") }
        commentRow(list, "人很多").findViewById<android.view.View>(R.id.like_flow).performClick()
        TestApp.settle(5.0) { commentLikes(list, "人很多") == "1" }
        assertEquals("1", commentLikes(list, "人很多"))
        // One's own comment on another user's post offers delete (long press), which the server carries out.
        assertTrue(Nav.clickRow(a.window.decorView, "午市人多吗", long = true))
        TestApp.settle(1.0)
        val more = a.supportFragmentManager.fragments.filterIsInstance<CommunityReplyMoreDialog>().single().requireView()
        assertEquals(android.view.View.VISIBLE, more.findViewById<android.view.View>(R.id.cl_del).visibility)
        more.findViewById<android.view.View>(R.id.cl_del).performClick()
        TestApp.settle(5.0) { !Nav.shows(a, "午市人多吗") }
        assertFalse(Nav.shows(a, "午市人多吗"))

        // A fresh visit reads the like back from the server.
        val again = openPost()
        TestApp.settle(3.0) { again.findViewById<TextView>(R.id.give_like_tv).text.toString() == "1" }
        assertEquals("1", again.findViewById<TextView>(R.id.give_like_tv).text.toString())
    }

    /** On a post's screen and in the video feed, a comment liked just as one's own new comment comes back on top keeps the like. */
    @Test
    fun aLikeStaysOnItsCommentWhenANewOneComesOnTop() {
        TestApp.agree(); TestApp.login("13800000239")
        // Each screen's link, a word for its comments, and its comment input, the button that shows the comments and their list.
        for ((link, word, ids) in listOf(Triple("COMMUNITY_VIDEO_PAGE", "帖子页", intArrayOf(R.id.comm_send_tv, R.id.review_flow, R.id.rv_review)),
                Triple("COMMUNITY_LIST_VIDEO_PAGE", "视频流", intArrayOf(R.id.comment_entry, R.id.expand_btn, R.id.recycler_view)))) {
            val a = Nav.open<android.app.Activity>(Nav.route(link, id = "7003"))
            TestApp.settle(8.0) { Nav.shows(a, "商圈观察员") }
            fun send(text: String) {
                a.findViewById<android.view.View>(ids[0]).performClick()
                TestApp.settle(1.0)
                ShadowDialog.getLatestDialog().let { it.findViewById<EditText>(R.id.ed_comment).setText(text); it.findViewById<android.view.View>(R.id.tv_send).performClick() }
            }
            send("${word}第一条")
            TestApp.settle(3.0)
            a.findViewById<android.view.View>(ids[1]).performClick()
            TestApp.settle(5.0) { Nav.shows(a, "${word}第一条") }
            // The next comment is answered while the app is still busy, and the first one's like is tapped meanwhile.
            send("${word}第二条")
            Thread.sleep(500)
            val list = a.findViewById<android.view.View>(ids[2])
            commentRow(list, "${word}第一条").findViewById<android.view.View>(R.id.like_flow).performClick()
            TestApp.settle(5.0) { Nav.shows(a, "${word}第二条") && commentLikes(list, "${word}第一条") == "1" }
            assertEquals(link, listOf("1", ""), listOf(commentLikes(list, "${word}第一条"), commentLikes(list, "${word}第二条")))
        }
    }

    @Test
    fun aCommentsRepliesAllLoadPageByPage() {
        TestApp.agree()
        val token = TestApp.login("13800000139").session!!
        fun call(path: String, body: org.json.JSONObject) =
            org.json.JSONObject(account.AccountTestKit.call(path, body.toString(), token)).getJSONObject("data")
        // A comment on another post with seven replies; the list shows the first and offers the other six.
        val comment = call("app/v2/community/comment/save", org.json.JSONObject().put("publishId", "7002").put("content", "几点开门")).getLong("commentId")
        for (n in 1..7) call("app/v2/community/comment/reply", org.json.JSONObject().put("commentId", comment).put("content", "第${n}条回复"))
        val a = Nav.open<CommunityVideoActivity>(Nav.route("COMMUNITY_VIDEO_PAGE", id = "7002"))
        TestApp.settle(8.0) { Nav.shows(a, "开店小王") }
        a.findViewById<android.view.View>(R.id.review_flow).performClick()
        TestApp.settle(5.0) { Nav.shows(a, "展开 6 条回复") }
        assertTrue(Nav.texts(a.window.decorView).toString(), Nav.shows(a, "第1条回复") && Nav.shows(a, "展开 6 条回复"))
        // Each tap on 展开 loads the next replies after the last one shown, until all seven are there.
        val more = a.findViewById<android.view.View>(R.id.rv_review).findViewById<android.view.View>(R.id.load_more_load_complete_view_reply)
        for (last in listOf(3, 6, 7)) {
            TestApp.freshClickFilter()
            more.performClick()
            TestApp.settle(5.0) { Nav.shows(a, "第${last}条回复") }
        }
        assertTrue(Nav.texts(a.window.decorView).toString(), (1..7).all { Nav.shows(a, "第${it}条回复") })
    }

    @Test
    fun largeCountsShowInTenThousandsOnACommaDecimalPhone() {
        // The bar shows 12345 likes as 1.2万; a phone set to German writes the decimal as "1,2".
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("1.2万", CountFormatter.formatCount(12345L, "点赞"))
            assertEquals("1.2万", CountFormatter.formatCountOrZero(12345L))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
