package com.rendazo.sscm.im.ui.greeting

import analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.ErrorReporter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.rendazo.sscm.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.Style
import com.rendazo.sscm.im.data.IMGreetingData
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.rendazo.android.common.utils.DimenUtils
import listeners.OnItemClickListener2
import listeners.ViewClickListener

/**
 * A full-screen dialog lists preset greeting lines over a one-to-one chat. Tapping a line builds a
 * text message from it, sends it through the ChatView of the owning TUIC2CChatActivity and closes
 * the dialog. onCreate sets up the window, the list adapter, its data, the title and the close
 * handlers, all inside one try so a setup failure is reported rather than thrown. Tracking events
 * are recorded when the dialog is shown, when a greeting is tapped and when the dialog is closed.
 */
class IMGreetingDialog(context: Context, private val imGreetingData: IMGreetingData, private val chatInfo: ChatInfo) : AppCompatDialog(context, Style.im_SnapDialogStyle), ViewClickListener {

    init {
        // The owner activity is set only from an Activity context. The click handler sends a
        // message only when that owner is a TUIC2CChatActivity; otherwise a tap records the event
        // and does nothing else.
        if (context is Activity) {
            ownerActivity = context
        }
    }

    private val greetingAdapter = IMGreetingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImLayout.im_layout_dialog_greeting)
        try {
            // Dims the content behind to 0.2 and fills the screen. The status bar colour only
            // applies when the window draws the system bar background and its status bar is not
            // translucent, which is why both flags are changed before the colour is set to
            // transparent.
            window?.apply {
                attributes?.dimAmount = 0.2f
                attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                setStatusBarColor(Color.TRANSPARENT)
            }
            greetingAdapter.setOnItemClickListener(object : OnItemClickListener2 {
                override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                    // The tracking code is the prefix followed by position + 2, so position 0
                    // gives "3221002" and position 1 gives "3221003".
                    try {
                        // Event codes for the items start at 3221002
                        EventTracker.instance.trackEvent("10322", V2TIMManager.getInstance().loginUser, "3221000", "322100${position + 2}")
                        (ownerActivity as? TUIC2CChatActivity)?.let {
                            val msg = ChatMessageBuilder.buildTextMessage(greetingAdapter.getItem(position))
                            it.findViewById<ChatView>(R.id.chat_layout).sendMessage(msg, false)
                            // The dialog closes only after sending succeeds. If building or
                            // sending throws, the catch reports it and the dialog stays open.
                            dismiss()
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("IMGreetingDialog sendC2CTextMessage error", e))
                    }
                }
            })
            // A null greeting list leaves the list empty while the title and close controls still
            // work.
            imGreetingData.greetingList?.let { list -> greetingAdapter.addData(list) }
            findViewById<TextView>(Id.tv_title)?.let { it.text = imGreetingData.greetingTitle }
            findViewById<RecyclerView>(Id.rv_greeting)?.let { rv ->
                rv.adapter = greetingAdapter
                rv.layoutManager = LinearLayoutManager(rv.context)
                rv.addItemDecoration(TopSpaceDecoration(rv))
            }
            // Tapping the root container closes the dialog in the same way as the close icon.
            findViewById<View>(Id.cl_root)?.let { it.setOnClickListener(this) }
            findViewById<View>(Id.iv_close)?.let { it.setOnClickListener(this) }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("IMGreetingDialog onCreate failed", e))
        }
    }

    override fun show() {
        super.show()
        // The shown event is recorded after super.show, so it is logged only once the dialog has
        // been displayed.
        EventTracker.instance.trackEvent("10322", V2TIMManager.getInstance().loginUser, "3221000", "3221001")
    }

    /**
     * Adds 5dp of space above the first row only; every other row keeps zero offsets. The position
     * check also fails for a view that has no adapter position, so such a view gets no extra
     * space.
     */
    class TopSpaceDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition == 0) {
                outRect.set(0, DimenUtils.dpToPx(recyclerView.context, 5), 0, 0)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // Both views record the same close event before dismissing; clicks from any other view
            // are ignored.
            Id.cl_root, Id.iv_close -> {
                EventTracker.instance.trackEvent("10322", V2TIMManager.getInstance().loginUser, "3221000", "3221005")
                dismiss()
            }
            else -> {}
        }
    }
}
