/*
 * Shows a claim input form inside a bottom sheet, handing form state and checks to
 * DorleRioClaimCommonInputController and deciding when the page may close. bindDataLater posts
 * bindData, which stores the module data, passes it to the controller and animates the page in
 * from an anchor view. Confirm and back presses first ask the controller whether media is ready
 * and whether input was edited, then submit, prompt with a dialog, or hide. notifySubmitSuccess
 * and notifyDeleteSuccess hide the page and then hand the data to the listeners. While the view is
 * attached, a map touch listener collapses the sheet.
 */
package com.rendazo.sscm.dorlerio.ui.claim.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.dorlerio.data.ClaimedMapCommonInputModuleData
import com.rendazo.sscm.dorlerio.ui.claim.controller.DorleRioClaimCommonInputController
import com.rendazo.sscm.dorlerio.ui.claim.vbuilder.ValidationResult
import databinding.UgcmLayoutClaimCommonInputMainBinding
import app.common.ui.DialogHelper
import listeners.ViewClickListener
import dorlerio.R
import app.ext.ErrorReporter
import app.ext.dpToPx

/**
 * Implements ViewClickListener, so one onViewClick routes the clicks on the top bar, confirm and
 * delete views.
 */
class DorleRioClaimCommonInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DorleRioClaimBaseView(context, attrs, defStyleAttr), ViewClickListener {
    /**
     * Inflated with a null parent, so the XML root's layout parameters are dropped; the root is
     * attached later through addView in init.
     */
    private val binding =
        UgcmLayoutClaimCommonInputMainBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.ugcm_layout_claim_common_input_main, null)
        )

    /**
     * Built during property initialization, so the controller already exists when init wires the
     * click listeners.
     */
    private val controller = DorleRioClaimCommonInputController(binding, this)
    /**
     * Set in bindData and used by hidePage as the target of the exit animation; it stays null
     * until bindData has run.
     */
    private var outAnimateView: View? = null
    /**
     * Stays null until bindData runs; notifyDeleteSuccess skips the delete listener while it is
     * null.
     */
    private var moduleData: ClaimedMapCommonInputModuleData? = null
    var submitSuccessListener: ((ClaimedMapCommonInputModuleData) -> Unit)? = null
    var deleteSuccessListener: ((ClaimedMapCommonInputModuleData) -> Unit)? = null
    var hideListener: (() -> Unit)? = null

    /**
     * Assigned by initBottomSheet inside init, so it is ready before any click or map touch can
     * reach toggleBottomSheet or collapseBottomSheet.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    init {
        binding.clBottom.llTop.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        // The drag trigger gets its own listener, so it toggles the sheet and does not go through
        // onViewClick.
        binding.clBottom.viewTrigger.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                toggleBottomSheet()
            }
        })

        initBottomSheet()
        addView(binding.root)
    }

    /**
     * The tv_delete branch only fires after bindData has attached this listener to the delete
     * view; the ll_top branch ignores the Boolean returned by handleBackPress.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.ll_top -> {
                handleBackPress()
            }

            R.id.tv_confirm -> {
                submitData()
            }

            R.id.tv_delete -> {
                showDeleteConfirmDialog()
            }
        }
    }

    private fun initBottomSheet() {
        // BottomSheetBehavior.from throws if this view is not a CoordinatorLayout child that
        // carries a bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clBottom.root)
        binding.clBottom.llTop.setOnClickListener(this)

        // Posted so the height is set after the first layout pass. The sheet height becomes
        // ScreenUtils.getScreenHeight() minus 200 dp. If this fails, the sheet keeps its XML height.
        binding.root.post {
            try {
                val params = binding.clBottom.root.layoutParams
                // Example: with a 2000 px screen at density 3, 200 dp is 600 px, so the sheet
                // becomes 1400 px tall.
                params.height = ScreenUtils.getScreenHeight() - dpToPx(200)
                binding.clBottom.root.layoutParams = params
            } catch (t: Throwable) {
            }
        }
    }

    fun bindDataLater(outAnimateView: View?, moduleData: ClaimedMapCommonInputModuleData) {
        // View.post queues the call on the main thread, and if the view is not attached yet it
        // runs after attachment.
        post { bindData(outAnimateView, moduleData) }
    }

    private fun bindData(outAnimateView: View?, moduleData: ClaimedMapCommonInputModuleData) {
        // Any exception is reported, and showWithAnimate is then skipped, so the page stays
        // hidden.
        try {
            this.moduleData = moduleData
            controller.bindData(moduleData)
            binding.clBottom.tvTitle.text = moduleData.menu?.title
            // Delete is offered only for an existing record with a non-null modelId that allows
            // deletion; otherwise the delete view keeps its XML visibility and has no listener.
            if (moduleData.modelId != null && moduleData.canDelete) {
                binding.clBottom.tvDelete.visibility = VISIBLE
                binding.clBottom.tvDelete.setOnClickListener(this)
            }

            this.outAnimateView = outAnimateView
            showWithAnimate(binding.root, outAnimateView)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("bindData error", t))
        }
    }

    /**
     * 切换底部抽屉展开/收起
     */
    private fun toggleBottomSheet() {
        // Every state other than collapsed, including expanded, dragging and settling, leads to a
        // collapse.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            // 如果是收起状态，展开 BottomSheet
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // 否则收起 BottomSheet
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Media readiness is checked before unsaved input, and true is always returned, so the back
     * press is always consumed; if either check throws, the page hides.
     */
    override fun handleBackPress(): Boolean {
        try {
            LogUtils.debug("onBackPressed")
            val mediaReady = controller.checkMediaReady()
            // A result that is not ready and not cancelable skips this dialog and moves on to the
            // unsaved-input check.
            if (!mediaReady.isValid && mediaReady.cancelable) {
                showReturnConfirmDialog(mediaReady)
                return true
            }
            if (controller.hasEditableInput()) {
                showSaveConfirmDialog()
                return true
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onBackPressed error", t))
        }
        hidePage()
        return true
    }

    private fun showSaveConfirmDialog() {
        val activity = context as? AppCompatActivity ?: return
        DialogHelper.createCommonDialog(
            activity, "提示",
            "是否保存编辑的信息", "返回", "确定",
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                    hidePage()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // Clicking confirm routes through onViewClick into submitData, so saving from
                    // this dialog runs the same validation.
                    binding.tvConfirm.performClick()
                }
            }
        ).show()
    }

    private fun showSubmitErrorDialog(readyResult: ValidationResult) {
        val activity = context as? AppCompatActivity ?: return
        DialogHelper.createCommonDialog(
            activity, "提示",
            readyResult.message, "继续保存", "再等等",
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    // Cancels the pending task, then validates again; if the recheck still fails
                    // and is cancelable, this dialog appears again.
                    readyResult.task?.cancel()
                    dialog.dismiss()
                    submitData()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        ).show()
    }

    private fun submitData() {
        try {
            val allReady = controller.checkAllReady()
            // A cancelable failure lets the user override or wait in a dialog; any other failure
            // only shows its message as a toast. Only a valid result reaches controller.submit.
            if (!allReady.isValid) {
                if (allReady.cancelable) {
                    showSubmitErrorDialog(allReady)
                } else {
                    ToastUtils2.show(allReady.message)
                }
                return
            }
            controller.submit()
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("submitData error", t))
        }
    }

    private fun showReturnConfirmDialog(readyResult: ValidationResult) {
        val activity = context as? AppCompatActivity ?: return
        DialogHelper.createCommonDialog(
            activity, "提示",
            readyResult.message, "继续返回", "再等等",
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    // Cancels the pending task before closing, so leaving does not leave it
                    // running.
                    readyResult.task?.cancel()
                    dialog.dismiss()
                    hidePage()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        ).show()
    }

    private fun showDeleteConfirmDialog() {
        val activity = context as? AppCompatActivity ?: return
        DialogHelper.createCommonDialog(
            activity, "提示",
            "是否确认删除", "取消", "确认",
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    // The delete request goes to the controller; this view only hides when
                    // notifyDeleteSuccess is called.
                    controller.requestDelete()
                    dialog.dismiss()
                }
            }
        ).show()
    }

    private fun hidePage() {
        try {
            // Closes the keyboard, then animates the page out toward outAnimateView, then tells
            // hideListener.
            KeyboardUtils.hideSoftInput(this)
            hideWithAnimate(outAnimateView, binding.root)
            hideListener?.invoke()
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onHideCurrentPage error", t))
        }
    }

    fun notifySubmitSuccess(moduleData: ClaimedMapCommonInputModuleData) {
        // The page hides first; a listener exception is reported separately, so the page still
        // closes.
        hidePage()
        try {
            submitSuccessListener?.invoke(moduleData)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onSubmitSuccess error", t))
        }
    }

    fun notifyDeleteSuccess() {
        hidePage()
        // Unlike notifySubmitSuccess, this has no try block, so a listener exception reaches the
        // caller.
        moduleData?.let { deleteSuccessListener?.invoke(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // mapView comes from the base view; the listener is registered only while attached and
            // cleared in onDetachedFromWindow.
            mapView?.setTouchDownListener {
                // 地图按下时收起底部抽屉
                collapseBottomSheet()
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onAttachedToWindow error", t))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            mapView?.setTouchDownListener(null)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onDetachedFromWindow error", t))
        }
    }

    private fun collapseBottomSheet() {
        // Only acts while the page is visible and the sheet is not already collapsed.
        if (binding.root.visibility == VISIBLE) {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }
    }
}
