package ugc.claim

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import app.obmeno.binding.ClaimMapSubmitDialogBinding
import com.rendazo.sscm.dorlerio.data.DorleRioClaimSubmitResultData

/**
 * The dialog shown after a claim is submitted: the server's message and notice, and a box to name the claimed area
 * (prefilled with its current name). Confirm hands the dialog, the submit result and the typed name (null when empty)
 * to onConfirm, which decides whether to send the name or close.
 */
class ClaimConfirmDialog(
    context: Context,
    private val result: DorleRioClaimSubmitResultData,
    private val onConfirm: (ClaimConfirmDialog, DorleRioClaimSubmitResultData, String?) -> Unit
) : Dialog(context) {

    private val binding = ClaimMapSubmitDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = result.msg
        binding.tvDesc.text = result.notice
        binding.tvMapName.text = result.name
        binding.tvError.visibility = View.GONE
        binding.editText.setText(result.name)
        binding.editText.setSelection(binding.editText.text.length)
        binding.tvUnit.text = "${binding.editText.text.length}/$NAME_LIMIT"
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.tvUnit.text = "$length/$NAME_LIMIT"
                binding.tvError.visibility = if (length > NAME_LIMIT) View.VISIBLE else View.GONE
                binding.btnConfirm.isEnabled = length <= NAME_LIMIT
            }
        })
        binding.btnConfirm.setOnClickListener {
            val name = binding.editText.text?.toString()?.trim()
            onConfirm(this, result, if (name.isNullOrEmpty()) null else name)
        }
    }

    companion object {
        /** The longest area name the server takes. */
        const val NAME_LIMIT = 30
    }
}
