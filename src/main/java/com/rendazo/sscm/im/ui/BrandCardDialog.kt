/*
 * Shows a full-screen dialog for choosing and sending either a shop card or a rent-request card.
 * onCreate sets up the window and adapts the title and tips to cardType. It then builds a
 * controller view inside the list container and keeps it in cardController, so the send button can
 * call its send method later. Taps on the root or close view only dismiss the dialog.
 */
package com.rendazo.sscm.im.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.Style
import com.rendazo.sscm.im.data.CardType
import listener.ViewClickListener

/**
 * cardType is matched against CardType.Shop.type and CardType.Intent.type. Any other value leaves
 * the title and tips unchanged but still gets the rent-request controller through the else branch
 * below.
 */
internal class BrandCardDialog(context: Context, private val cardType: Int) :
    AppCompatDialog(context, Style.im_SnapDialogStyle), ViewClickListener {
    private var cardController: CardSender? = null

    /**
     * The controllers below are built from ownerActivity, so with a context that is not an
     * Activity none is created.
     */
    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen. Drawing system bar backgrounds
            // with a transparent status bar lets the dialog's content show behind that bar.
            window.attributes?.width = -1
            window.attributes?.height = -1
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(ImLayout.im_layout_dialog_brand_card)
        findViewById<View?>(Id.cl_root)?.setOnClickListener(this)
        findViewById<View?>(Id.tv_close)?.setOnClickListener(this)
        findViewById<View?>(Id.tv_send)?.setOnClickListener(this)
        findViewById<TextView?>(Id.tv_title)?.apply {
            when (cardType) {
                CardType.Shop.type -> text = "发送商铺"
                CardType.Intent.type -> text = "发送求租信息"
            }
        }
        findViewById<TextView?>(Id.tv_tips)?.apply {
            when (cardType) {
                CardType.Shop.type -> visibility = View.VISIBLE
                CardType.Intent.type -> visibility = View.GONE
            }
        }
        findViewById<ConstraintLayout?>(Id.cl_list_container)?.apply {
            // the controller is both the card view and its send handler
            var layout: FrameLayout? = null
            cardController = when (cardType) {
                CardType.Shop.type ->
                    ownerActivity?.let {
                        ShopProductCardController(it).also { controller -> layout = controller }
                    }

                else ->
                    ownerActivity?.let {
                        IntentProductCardController(it).also { controller -> layout = controller }
                    }

            }
            addView(layout, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            Id.cl_root,
            Id.tv_close -> dismiss()

            Id.tv_send -> {
                // The dialog stays open if no controller was built or if send() returns false, so
                // the user can try again.
                if (cardController?.send() == true) {
                    dismiss()
                }
            }
        }
    }
}
