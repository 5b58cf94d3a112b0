/*
 * A list dialog of report examples built from dialogData.extra, a JSON array parsed into
 * DialogReportExampleData items. onCreate sets the title, builds the adapter and its item-click
 * handler, then parses and loads the items. Tapping an item opens its link through AppRouter,
 * records a ReportExampleView operation when the owner is a CommonBaseActivity, and closes the
 * dialog.
 */
package com.rendazo.sscm.ui.dialogs.report

import com.rendazo.sscm.ui.dialogs.brand_intro.ListTopSpacingDecoration
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SheetListBinding
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.google.gson.reflect.TypeToken
import com.qiyukf.unicorn.R
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.AppUserOperateData
import com.rendazo.sscm.data.DialogData
import com.rendazo.sscm.data.DialogReportExampleData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.adapter.dialog.ReportExampleItemAdapter
import com.rendazo.sscm.ui.dialogs.BaseBindingDialog
import listeners.OnItemClickListener2
import listeners.ViewClickListener

class ReportExampleDialog(context: Context, private var dialogData: DialogData?) :
    BaseBindingDialog<SheetListBinding>(context), ViewClickListener {

    /**
     * Assigned in onCreate before the JSON is parsed; touching it before onCreate throws.
     */
    private lateinit var mReportExampleItemAdapter: ReportExampleItemAdapter

    override fun createBinding(): SheetListBinding {
        return SheetListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // Unlike a null-only check, an empty title also keeps the layout's default text.
            if (!dialogData?.title.isNullOrEmpty()) {
                title.text = dialogData?.title
            }
            closeIcon.setOnClickListener(this@ReportExampleDialog)
            mReportExampleItemAdapter = ReportExampleItemAdapter()
            mReportExampleItemAdapter.setOnItemClickListener(OnItemClickListener2 { _, _, position ->
                val activity = ownerActivity
                // Without an owner activity the tap is ignored and the dialog stays open.
                if (activity != null) {
                    val data = mReportExampleItemAdapter.getItem(position)
                    AppRouter.openLink(activity, data.link)
                    if (ownerActivity != null && ownerActivity is CommonBaseActivity) {
                        (ownerActivity as CommonBaseActivity).addUserOperate(
                            AppUserOperateData.createOrigin(
                                AppUserOperateData.ActionType.ReportExampleView,
                                "id" to data.link?.id.orEmpty()
                            )
                        )
                    }
                    dismiss()
                }
            })
            list.adapter = mReportExampleItemAdapter
            list.layoutManager = LinearLayoutManager(context)
            list.addItemDecoration(ListTopSpacingDecoration())
        }
        try {
            if (dialogData != null && dialogData?.extra != null) {
                // The anonymous TypeToken subclass keeps the generic element type so the JSON
                // array becomes DialogReportExampleData objects.
                val typeToken = object : TypeToken<MutableList<DialogReportExampleData>>() {}
                val list: MutableList<DialogReportExampleData>? =
                    JsonHelper.fromJsonType(
                        dialogData?.extra!!, typeToken.type
                    )
                // A null or empty result leaves the list blank without an error.
                if (list != null && list.isNotEmpty()) {
                    mReportExampleItemAdapter.addData(list)
                }
            }
        } catch (throwable: Throwable) {
            // A parse failure is reported but the dialog is still shown with an empty list.
            ErrorReporter.report(Throwable("ReportExampleDialog parse data filed with dialogData=$dialogData", throwable))
        }
    }

    override fun onViewClick(view: View) {
        if (view.id == R.id.iv_close) {
            dismiss()
        }
    }
}
