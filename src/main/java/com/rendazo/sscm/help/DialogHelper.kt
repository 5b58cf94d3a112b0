/*
 * Builds the app's dialogs: centred confirm dialogs and bottom sheets. Centred dialogs inflate the
 * shared DialogConfirmBinding layout, put the caller's content in its contentLayout slot, and show
 * either two buttons or a single button. Bottom sheets go through wrapAsBottomDialog. Every
 * builder ends by passing its Dialog through styleDialog, which colours the navigation bar. No
 * method calls show(), so the caller must show the dialog. In the bottom sheets a tap posts the
 * item's link and then dismisses the dialog. In the button dialogs, dismissing is left to the
 * listener.
 */
package com.rendazo.sscm.help

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qiyukf.unicorn.R
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.MainToolsDialogData
import com.rendazo.sscm.data.PublishDialogData
import com.rendazo.sscm.data.PublishItemData
import com.rendazo.sscm.ui.adapter.MainToolsDialogAdapter
import com.rendazo.sscm.wxapi.WXUtil
import app.binding.DialogConfirmBinding
import app.binding.IconFlowBinding
import app.binding.RecyclerItemBinding
import app.binding.ShareDialogBinding
import app.binding.TitleTextBinding
import app.ext.dpToPx
import app.ext.postLinkEvent
import app.common.ui.DrawableHelper
import com.bumptech.glide.Glide as ImageLoader
import dialog.LoadingDialog

object DialogHelper {

    /**
     * Receives the dialog itself so the callback can dismiss it; the single-button dialogs never
     * dismiss themselves on this click.
     */
    interface ButtonClickListener {
        fun onButtonClicked(dialog: Dialog)
    }

    /**
     * Left maps to cancelButton and right to confirmButton; neither click closes the dialog, so
     * each callback must call dismiss() when it wants the dialog closed.
     */
    interface ConfirmDialogListener {
        fun onLeftClicked(dialog: Dialog)
        fun onRightClicked(dialog: Dialog)
    }

    /**
     * The listener of [createContentDialog]; the same two callbacks as [ConfirmDialogListener].
     */
    interface ClickListener : ConfirmDialogListener

    /**
     * A two-button dialog around a ready content view; like the show* methods it is returned unshown.
     */
    fun createContentDialog(context: Context, view: View, leftText: String, rightText: String, listener: ClickListener?): Dialog {
        return showViewConfirmDialog(context, view, leftText, rightText, listener)
    }

    /**
     * message is a string resource id that is resolved here through context.getString;
     * cancelability is passed straight to the builder.
     */
    fun buildMessageDialog(context: Context, message: Int, isCancelable: Boolean): LoadingDialog {
        return LoadingDialog.Builder(context)
            .setMessage(context.getString(message))
            .setCancelable(isCancelable)
            .create()
    }

    /**
     * Binds at most four items to the icons in a fixed, non-sequential order: item 0 goes to
     * iconThree, 1 to iconTwo, 2 to iconFour and 3 to iconOne. Items past index 3 are ignored, and
     * a null data leaves the label text null.
     */
    fun showPublishDialog(activity: Activity, data: PublishDialogData?): Dialog {
        val binding = IconFlowBinding.inflate(activity.layoutInflater)
        binding.label.text = data?.title
        data?.items?.forEachIndexed { index: Int, item: PublishItemData ->
            val icon = when (index) {
                0 -> binding.iconThree
                1 -> binding.iconTwo
                2 -> binding.iconFour
                3 -> binding.iconOne
                else -> null
            }
            icon?.let {
                ImageLoader.with(activity)
                    .load(item.imageUrl)
                    .into(it)
            }
        }
        // The dialog is created before the click listeners are set so each lambda can capture it
        // and dismiss it.
        val dialog = wrapAsBottomDialog(activity, binding.root)
        // getOrNull means that with fewer than four items, tapping an icon that has no item only
        // dismisses the dialog.
        binding.iconThree.setOnClickListener {
            data?.items?.getOrNull(0)?.link?.let { link ->
                postLinkEvent(link)
            }
            dialog.dismiss()
        }
        binding.iconTwo.setOnClickListener {
            data?.items?.getOrNull(1)?.link?.let { link ->
                postLinkEvent(link)
            }
            dialog.dismiss()
        }
        binding.iconFour.setOnClickListener {
            data?.items?.getOrNull(2)?.link?.let { link ->
                postLinkEvent(link)
            }
            dialog.dismiss()
        }
        binding.iconOne.setOnClickListener {
            data?.items?.getOrNull(3)?.link?.let { link ->
                postLinkEvent(link)
            }
            dialog.dismiss()
        }
        return styleDialog(activity, dialog)
    }

    /**
     * Shows the items in a four-column grid; SpacingItemDecoration adds a 20dp top offset to each
     * cell.
     */
    fun showMainToolsDialog(activity: Activity, data: MainToolsDialogData?): Dialog {
        val binding = RecyclerItemBinding.inflate(activity.layoutInflater)
        binding.timeText.text = data?.title
        val adapter = MainToolsDialogAdapter(2131493817)
        binding.listView.adapter = adapter
        binding.listView.layoutManager = GridLayoutManager(activity, 4)
        binding.listView.addItemDecoration(SpacingItemDecoration())
        adapter.addItems(data?.items)
        val dialog = wrapAsBottomDialog(activity, binding.root)
        // position indexes data.items, the same list handed to the adapter, so each grid cell
        // matches its item's link.
        adapter.setOnItemClickListener { _, _, position ->
            data?.items?.get(position)?.link?.let { link ->
                postLinkEvent(link)
            }
            dialog.dismiss()
        }
        // avatarView serves only as a close control.
        binding.avatarView.setOnClickListener { dialog.dismiss() }
        return styleDialog(activity, dialog)
    }

    /**
     * Puts a title text into the confirm layout and shows only the single button. The two-button
     * pair is set INVISIBLE rather than GONE, so it still takes up its layout space.
     */
    fun showTitleButtonDialog(context: Context, title: String, btText: String, listener: ButtonClickListener?): Dialog {
        val titleBinding = TitleTextBinding.inflate(LayoutInflater.from(context))
        titleBinding.tvTitle.text = title
        val dialog = Dialog(context, 2131886494)
        val layoutBinding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
        layoutBinding.cancelButton.visibility = View.INVISIBLE
        layoutBinding.confirmButton.visibility = View.INVISIBLE
        layoutBinding.singleConfirmButton.visibility = View.VISIBLE
        layoutBinding.singleConfirmButton.text = btText
        layoutBinding.singleConfirmButton.setOnClickListener { listener?.onButtonClicked(dialog) }
        layoutBinding.contentLayout.addView(titleBinding.root)
        layoutBinding.root.bringToFront()
        dialog.setContentView(layoutBinding.root)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.anim_alpha_dialog)
        // Tapping outside cancels the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true)
        return styleDialog(context, dialog)
    }

    /**
     * Same layout and window setup as showTitleButtonDialog, with caller-supplied content; the
     * view must not already have a parent, since addView throws for a child that has one.
     */
    fun showViewButtonDialog(context: Context, view: View, btText: String, listener: ButtonClickListener?): Dialog {
        val dialog = Dialog(context, 2131886494)
        val layoutBinding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
        layoutBinding.cancelButton.visibility = View.INVISIBLE
        layoutBinding.confirmButton.visibility = View.INVISIBLE
        layoutBinding.singleConfirmButton.visibility = View.VISIBLE
        layoutBinding.singleConfirmButton.text = btText
        layoutBinding.singleConfirmButton.setOnClickListener { listener?.onButtonClicked(dialog) }
        layoutBinding.contentLayout.addView(view)
        layoutBinding.root.bringToFront()
        dialog.setContentView(layoutBinding.root)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.anim_alpha_dialog)
        dialog.setCanceledOnTouchOutside(true)
        return styleDialog(context, dialog)
    }

    /**
     * Wraps the title in a text view and delegates to showViewConfirmDialog, so both share one
     * layout and window setup.
     */
    fun showConfirmDialog(context: Context, title: String, leftText: String, rightText: String, listener: ConfirmDialogListener?): Dialog {
        val textView = TitleTextBinding.inflate(LayoutInflater.from(context))
        textView.tvTitle.text = title
        return showViewConfirmDialog(context, textView.root, leftText, rightText, listener)
    }

    /**
     * The window wraps its content in both directions, is centred vertically, and uses the alpha
     * animation style; the content view is placed in contentLayout between the buttons' layout
     * parts.
     */
    fun showViewConfirmDialog(context: Context, view: View, leftText: String, rightText: String, listener: ConfirmDialogListener?): Dialog {
        val dialog = Dialog(context, 2131886494)
        val layoutBinding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
        layoutBinding.cancelButton.text = leftText
        layoutBinding.confirmButton.text = rightText
        layoutBinding.cancelButton.setOnClickListener { listener?.onLeftClicked(dialog) }
        layoutBinding.confirmButton.setOnClickListener { listener?.onRightClicked(dialog) }
        layoutBinding.contentLayout.addView(view)
        view.bringToFront()
        dialog.setContentView(layoutBinding.root)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.anim_alpha_dialog)
        dialog.setCanceledOnTouchOutside(true)
        return styleDialog(context, dialog)
    }

    /**
     * Bottom-sheet shell: full screen width, anchored to the bottom, and cancelled by an outside
     * tap. Height and animation are left as the theme sets them.
     */
    fun wrapAsBottomDialog(context: Context, view: View): Dialog {
        val dialog = Dialog(context, 2131886494)
        dialog.setContentView(view)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.setCanceledOnTouchOutside(true)
        return styleDialog(context, dialog)
    }

    /**
     * Returns null, after showing a toast, when absolutePath is null or empty, so callers must
     * handle a null result. Otherwise the dialog offers a web-page share and a mini-program share.
     */
    fun showShareDialog(activity: Activity, shareFrom: String?, absolutePath: String?, title: String?, encodeTitle: String?, encodeDesc: String?, cover: Bitmap?, cameFrom: String?, isUseFriends: Boolean): Dialog? {
        if (absolutePath.isNullOrEmpty()) {
            ToastUtils2.show(activity.getString(2131821944))
            return null
        }
        val binding = ShareDialogBinding.inflate(LayoutInflater.from(activity))
        // Created before the listeners so they can dismiss it after sharing.
        val dialog = wrapAsBottomDialog(activity, binding.root)
        binding.subtitleText.visibility = View.GONE
        binding.hintText.visibility = View.GONE
        // When isUseFriends is false, the friends button and label are hidden, the icon and label
        // are tinted, and a click only shows a toast.
        if (!isUseFriends) {
            binding.friendsButton.visibility = View.GONE
            binding.friendsLabel.visibility = View.GONE
            binding.friendsIcon.setColorFilter(Color.parseColor("#A2A3A8"))
            binding.friendsLabel.setTextColor(Color.parseColor("#A2A3A8"))
            binding.friendsButton.setOnClickListener { ToastUtils2.show("暂时不支持分享朋友圈，敬请期待！") }
        } else {
            binding.friendsButton.setOnClickListener {
                // The web-page share passes cameFrom and encodeDesc but not encodeTitle; the
                // mini-program share below uses shareFrom and encodeTitle instead.
                WXUtil.shareWebPage(activity, 1, cameFrom, title, encodeDesc, cover, absolutePath)
                dialog.dismiss()
            }
        }
        binding.miniProgramButton.setOnClickListener {
            WXUtil.shareMiniProgram(activity, shareFrom, absolutePath, title, encodeTitle, encodeDesc, cover)
            dialog.dismiss()
        }
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        return styleDialog(activity, dialog)
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for navigationBarColor to take effect. The
     * same Dialog is changed in place and returned, so calling this again only reapplies the same
     * values.
     */
    fun styleDialog(context: Context, dialog: Dialog): Dialog {
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.navigationBarColor = DrawableHelper.resolveColor(context, R.color.default_bg)
        return dialog
    }

    /**
     * Gives every cell, including those in the first row, a 20dp top gap and no side or bottom
     * gap.
     */
    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, dpToPx(20), 0, 0)
        }
    }
}
