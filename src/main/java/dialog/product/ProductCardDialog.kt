/*
 * Shows a full-screen dialog that lists the product cards passed in, lets the user select some of
 * them and sends the selected cards. onCreate sets up the window, inflates the layout and fills a
 * ServiceMarketProductCardAdapter with the cards. Tapping a row toggles its selection in the
 * adapter. The send button passes each selected card to InsM.sendServiceMarketProductCard and then
 * dismisses the dialog, while the root and close views dismiss it without sending. mBinding and
 * mAdapter are lateinit and are set only in onCreate, and errors in setup or sending are caught
 * and passed to ErrorReporter.
 */
package dialog.product

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.ErrorReporter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.im.Style
import com.rendazo.sscm.im.data.ServiceMarketProductCardData
import com.rendazo.sscm.im.ui.market.ServiceMarketProductCardAdapter
import im.ui.ProductCardBinding
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import com.rendazo.android.common.utils.DimenUtils

class ProductCardDialog(context: Context, private val cards: List<ServiceMarketProductCardData>) :
    AppCompatDialog(context, Style.im_SnapDialogStyle), ViewClickListener {

    private lateinit var mBinding: ProductCardBinding

    private lateinit var mAdapter: ServiceMarketProductCardAdapter

    init {
        // ownerActivity is set only when the context is an Activity; with any other context it
        // stays unset.
        val activity = context as? Activity
        if (activity != null) ownerActivity = activity
    }

    private fun sendAll() {
        // Cards are sent one by one inside this block, so if one send throws, the later cards are
        // not sent and dismiss is skipped. The dialog stays open and the error is reported.
        runCatching {
            val selectedItems = mAdapter.getSelectedItems()
            // A null selection sends nothing but still dismisses the dialog.
            selectedItems?.forEach {
                InsM.sendServiceMarketProductCard(it)
            }
            dismiss()
        }.onFailure {
            ErrorReporter.reportError(Throwable("onSend error", it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kotlin.runCatching {
            // Match-parent in both directions, together with drawing system bar backgrounds and a
            // transparent status bar, lets the dialog cover the whole screen, including the area
            // behind the status bar.
            window?.let {
                it.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.statusBarColor = Color.TRANSPARENT
            }
            mBinding = ProductCardBinding.inflate(LayoutInflater.from(context))
            setContentView(mBinding.root)
            mBinding.clRoot.setOnClickListener(this)
            mBinding.tvClose.setOnClickListener(this)
            mBinding.tvSend.setOnClickListener(this)

            mAdapter = ServiceMarketProductCardAdapter()
            mAdapter.addData(cards)
            mAdapter.setOnItemClickListener(object :OnItemClickListener2{
                override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    mAdapter.toggleSelection(position)
                }
            })
            mBinding.recyclerView.adapter = mAdapter
            mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            // Adds a 12dp top gap to every row, including the first one.
            mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(0, DimenUtils.dpToPx(context, 12), 0, 0)
                }
            })

            val emptyView = LayoutInflater.from(context).inflate(ImLayout.im_view_no_cards, null)
            // The adapter shows this view when cards is empty.
            mAdapter.setEmptyView(emptyView)
        }.onFailure {
            ErrorReporter.reportError(Throwable("onCreate error", it))
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            Id.cl_root,
            Id.tv_close -> dismiss()

            Id.tv_send -> sendAll()
        }
    }
}
