/*
 * Lets the user edit one text field of their profile, whose kind comes from the EXTRA_TYPE intent
 * extra, and saves it through EditUserInfoViewModel. init fills the EditText from EXTRA_NAME, sets
 * the title and attaches a TextWatcher. The watcher rejects any edit whose display width exceeds
 * the per-type limit by restoring the last accepted text. Saving maps the type to a server key and
 * calls updateUserName, and the activity closes when the observed nameResult reports code 0. Any
 * edit sets a flag that makes Back ask for confirmation before leaving.
 */
package com.rendazo.sscm.ui.me

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import databinding.ActivityEditUserNameBinding
import app.common.ui.DrawableHelper
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.util.CommonUtil

class EditUserNameActivity : BaseViewBindingActivity<ActivityEditUserNameBinding>(), View.OnClickListener {

    private lateinit var editUserInfoViewModel: EditUserInfoViewModel

    companion object {

        const val EXTRA_NAME = "name"

        const val EXTRA_TYPE = "type"

        const val TYPE_NICK_NAME = "nick_name"

        const val TYPE_REAL_NAME = "real_name"

        const val TYPE_PERSONAL_PROFILE = "personal_profile"
    }

    /**
     * Set by every text change after init, including rejected edits and the clear button, and
     * never reset, so once it is true Back always shows the exit dialog.
     */
    private var modified = false

    /**
     * Display-width limits per type; a type missing from the map, including a null type, falls
     * back to 16 in the watcher.
     */
    private val maxLengths = mapOf(
        TYPE_NICK_NAME to 16,
        TYPE_REAL_NAME to 10,
        TYPE_PERSONAL_PROFILE to 50
    )

    private var nameType: String? = TYPE_NICK_NAME

    /**
     * Most recent text that fitted the limit, restored by the watcher on overflow; it starts as
     * the EXTRA_NAME value, which may be null.
     */
    private var lastValidText: String? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(q: CharSequence?, idx: Int, cnt: Int, aft: Int) {

        }

        override fun onTextChanged(
            q: CharSequence?,
            idx: Int,
            cnt: Int,
            aft: Int
        ) {
            modified = true
            val vt = CommonUtil.displayWidth(q.toString())
            // For example, with TYPE_REAL_NAME the limit is 10: an edit whose displayWidth is 10
            // is kept, while one reaching 11 is replaced by lastValidText.
            if (vt <= (maxLengths.get(nameType) ?: 16)) {
                lastValidText = q.toString()
                return
            } else {
                // Too long: restore the last accepted text without re-triggering this watcher
                mBinding.etUserName.removeTextChangedListener(this)
                mBinding.etUserName.setText(lastValidText)
                // Puts the cursor at the end of the restored text, or at 0 when no text was
                // recorded.
                mBinding.etUserName.setSelection(lastValidText?.length?:0)
                mBinding.etUserName.addTextChangedListener(this)
            }
        }

        override fun afterTextChanged(q: Editable?) {

        }
    }

    private fun showExitDialog() {
        val content = getString(R.string.edit_exit_hint)
        val leftText = getString(R.string.cancel)
        val rightText = getString(R.string.confirmed)
        DialogHelper.showConfirmDialog(this, content, leftText, rightText, object :
            DialogHelper.ConfirmDialogListener {
            override fun onLeftClicked(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onRightClicked(dialog: Dialog) {
                dialog.dismiss()
                finish()
            }

        }).show()
    }

    private fun submitName() {
        // Only an empty field is refused here; the length was already bounded by the watcher.
        if (mBinding.etUserName.text.toString().isEmpty()) {
            ToastUtils2.show(getString(R.string.account_security_input))
            return
        }
        showLoading(R.string.account_security_data_submit)
        // Server field names; any type other than nick name or profile, including a missing extra,
        // is sent as realName.
        val key = when (nameType) {
            TYPE_NICK_NAME -> "username"
            TYPE_PERSONAL_PROFILE -> "introduction"
            else -> "realName"
        }
        editUserInfoViewModel.updateUserName(key,mBinding.etUserName.text.toString())
    }

    private fun showSoftKeyboard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            editText,
            0
        )
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityEditUserNameBinding {
        return ActivityEditUserNameBinding::inflate
    }

    override fun fitsSystemWindows(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_user_name
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideSoftInputOnTouchOutside(this, ev, mBinding.etUserName)
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        super.initData()
        editUserInfoViewModel= ViewModelProviders.of(this).get(EditUserInfoViewModel::class.java)
        // Each posted result closes the loading dialog opened in submitName; only code 0 finishes
        // the activity, otherwise the server message is shown and editing can continue.
        editUserInfoViewModel.nameResult.observeSafely(this) {
            dismissLoading()
            if(it.code==0){
                ToastUtils2.showSuccess(getString(R.string.modifyed_success))
                finish()
            }else{
                ToastUtils2.showError(it.msg)
            }
        }
    }

    override fun init() {
        super.init()
        val name = intent.getStringExtra(EXTRA_NAME)
        nameType = intent.getStringExtra(EXTRA_TYPE)
        val radius = DimenUtils.dp2pxf(10f)
        val searchBarBg = DrawableHelper.roundedRectDrawable(
            this,
            R.color.white,
            radius,
            radius,
            radius,
            radius
        )
        mBinding.etUserName.background = searchBarBg
        // The initial text is set before the watcher is attached, so loading it neither marks the
        // page modified nor runs the length check.
        lastValidText = name
        mBinding.etUserName.setText(name)
        mBinding.etUserName.addTextChangedListener(textWatcher)
        name?.let {
            mBinding.etUserName.setSelection(name.length)
        }
        showSoftKeyboard(mBinding.etUserName)

        // Same fallback as submitName: an unknown or absent type gets the real-name title.
        val titleStrRes = when (nameType) {
            TYPE_NICK_NAME -> {
                R.string.activity_title_edit_nick_name
            }
            TYPE_PERSONAL_PROFILE -> {
                R.string.activity_title_edit_personal_profile
            }
            else -> {
                R.string.real_name
            }
        }

        mBinding.titleView.setBackAction(this).setTitle(getString(titleStrRes))
            .setRightText(getString(R.string.save), this)
        mBinding.clearButton.setOnClickListener(this)
    }

    override fun onBackPressed() {
        if (modified) {
            showExitDialog()
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_right -> {
                submitName()
            }
            R.id.clear_button -> {
                // Clearing goes through the watcher, so it counts as a modification.
                mBinding.etUserName.setText("")
            }
        }
    }
}
