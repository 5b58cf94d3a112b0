/*
 * Shows a full-screen dialog that lists commission items from an AppShareCommissionInfoData.
 * onCreate styles the title with a gradient, sends both button taps to onViewClick, and fills a
 * vertical RecyclerView spaced by CommissionItemSpacing. Info is read once, in onCreate; a null
 * info leaves the title and list empty.
 */
package com.rendazo.sscm.ui.dialogs.share

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShareCommissionBinding
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.AppShareCommissionInfoData
import com.rendazo.sscm.ui.adapter.share.AppShareCommissionItemAdapter
import com.rendazo.sscm.ui.dialogs.BaseBindingDialog
import app.font.FontManager
import listeners.ViewClickListener

class AppShareCommissionDialog(context: Context, private val info: AppShareCommissionInfoData?) :
    BaseBindingDialog<ShareCommissionBinding>(context), ViewClickListener {

    private lateinit var mAppShareCommissionItemAdapter: AppShareCommissionItemAdapter

    /**
     * Every row gets AppHelper.getDimenPx(20) on each side and getDimenPx(10) below. Only the row
     * at adapter position 0 also gets getDimenPx(30) on top, so rows after it are separated by the
     * bottom inset alone.
     */
    class CommissionItemSpacing : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed,
            // so such a view takes the else branch and gets a zero top.
            val position = parent.getChildAdapterPosition(view)
            outRect.left = AppHelper.getDimenPx(20)
            outRect.right = AppHelper.getDimenPx(20)
            if (position == 0) {
                outRect.top = AppHelper.getDimenPx(30)
            } else {
                outRect.top = AppHelper.getDimenPx(0)
            }
            outRect.bottom = AppHelper.getDimenPx(10)
        }
    }

    override fun createBinding(): ShareCommissionBinding {
        return ShareCommissionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
        if (FontManager.premiumTitleTypeface != null) {
            binding.titleText.typeface = FontManager.premiumTitleTypeface
        }
        binding.titleText.text = info?.title
        // The gradient's end x is the text size times the character count, a rough text width. For
        // example, 4 characters at 40px end at 160px, and CLAMP keeps the end color past that. The
        // text must be set first, because its length is read here; a null title gives 0.
        binding.titleText.paint.shader = LinearGradient(
            0f,
            0f,
            binding.titleText.paint.textSize * (binding.titleText.text?.length ?: 0),
            0f,
            Color.parseColor("#FF5900"),
            Color.parseColor("#FF8000"),
            Shader.TileMode.CLAMP
        )
        binding.closeButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        mAppShareCommissionItemAdapter = AppShareCommissionItemAdapter()
        binding.recyclerView.adapter = mAppShareCommissionItemAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView?.addItemDecoration(CommissionItemSpacing())
        // Rows are added only when both info and itemList are non-null.
        info?.itemList?.let {
            mAppShareCommissionItemAdapter.addData(it)
        }
    }

    /**
     * Every listed id just dismisses; nothing is handed back to the caller.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            binding.closeButton.id, R.id.tv_confirm, binding.confirmButton.id -> {
                dismiss()
            }
        }
    }

}
