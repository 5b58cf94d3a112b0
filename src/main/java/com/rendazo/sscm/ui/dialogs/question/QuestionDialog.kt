/*
 * A dialog that lets the user type a question about the item identified by dialogData.id and
 * submit it. onCreate fills the title, input hint and confirm label from dialogData and routes
 * both buttons to onViewClick. Confirm calls onAddQuestion, which launches a coroutine in the
 * owner activity's lifecycleScope. The coroutine shows a loading dialog, posts goodsId and the
 * question as a JSON string, then reports success or the server message. On success the dialog
 * closes; otherwise it stays open with the text kept.
 */
package com.rendazo.sscm.ui.dialogs.question

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.app.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.DialogQuestionBinding
import app.ext.ErrorReporter
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.DialogData
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.dialogs.BaseBindingDialog
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONObject

class QuestionDialog(context: Context, private var dialogData: DialogData?) :
    BaseBindingDialog<DialogQuestionBinding>(context), ViewClickListener {

    override fun createBinding(): DialogQuestionBinding {
        return DialogQuestionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            cancelButton.setOnClickListener(this@QuestionDialog)
            confirmButton.setOnClickListener(this@QuestionDialog)
            // Runs only when the dialog is cancelled, for example by back press; dismiss() called
            // from the buttons does not trigger it.
            setOnCancelListener { KeyboardUtils.hideKeyboard(input) }
            // Each field is applied only when non-null, so a null field keeps the layout's default
            // text.
            if (dialogData?.title != null) {
                title.text = dialogData?.title
            }
            if (dialogData?.desc != null) {
                input.hint = dialogData?.desc
            }
            if (dialogData?.button != null) {
                confirmButton.text = dialogData?.button
            }
        }
    }

    /**
     * Buttons are told apart by view id; clicks from any other view are ignored.
     */
    override fun onViewClick(view: View) {
        if (view.id == binding.cancelButton.id) {
            dismiss()
        } else if (view.id == binding.confirmButton.id) {
            onAddQuestion()
        }
    }

    override fun show() {
        super.show()
        // Let the dialog take focus so the soft keyboard can be shown for the input
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    private fun onAddQuestion() {
        // The text is not trimmed, so input made only of spaces counts as non-empty and is sent.
        val editable = binding.input.text.toString()
        if (editable.isNotEmpty()) {
            KeyboardUtils.hideKeyboard(binding.input)
            try {
                val activity = ownerActivity
                // The request runs only when the owner activity is a ComponentActivity; otherwise
                // the click does nothing and no message is shown.
                if (activity is ComponentActivity) {
                    activity.lifecycleScope.launch {
                        val params = JSONObject()
                        params.put("goodsId", dialogData?.id)
                        params.put("question", editable)
                        val dialog = DialogHelper.buildMessageDialog(
                            activity,
                            R.string.app_question_dialog_loading,
                            false
                        )
                        dialog.show()
                        val result =
                            RetrofitUtil.requestForBaseResponse {
                                HttpUtils.getApi().addAnswerQuestion(
                                    params.toString()
                                )
                            }
                        // The loading dialog is closed before the result is checked, so it is gone
                        // on both success and failure.
                        dialog.dismiss()
                        // When checkLoginExpired returns false the coroutine stops with no toast
                        // and this dialog stays open.
                        if (!AppHelper.checkLoginExpired(
                                result,
                                activity
                            )
                        ) {
                            return@launch
                        }
                        // Comparing with true treats a null data value the same as false, so the
                        // server message is shown.
                        if (result.data == true) {
                            ToastUtils2.showSuccess(R.string.app_question_dialog_success)
                            dismiss()
                        } else {
                            ToastUtils2.showError(result.msg)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Only errors thrown while starting the coroutine reach this catch; the report
                // includes the typed text.
                ErrorReporter.report(Throwable("onAddQuestion failed with input=$editable", throwable))
            }
        } else {
            ToastUtils2.showWarning(R.string.app_question_dialog_error)
        }
    }

}
