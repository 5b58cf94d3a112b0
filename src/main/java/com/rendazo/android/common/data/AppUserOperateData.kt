/*
 * Builds a user-operation log record from a page type, an action type, optional JSON parameters
 * and a creation timestamp, and passes it through Android Parcels. The companion factories turn
 * enum values into their stored strings and stamp System.currentTimeMillis(). The vararg overloads
 * turn key/value pairs into a JSON object string. writeToParcel and CREATOR must keep the same
 * field order: three strings, then an int flag, then the long only when that flag is 1.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * 用户操作日志
 */
data class AppUserOperateData(
    val pageType: String?,
    val actionType: String?,
    val params: String?,
    val timestamp: Long?
) : Parcelable {
    /**
     * Only the type string reaches the record, so renaming an enum constant is harmless but
     * changing its string changes logged data.
     */
    enum class PageType(val type: String) {
        Origin("origin"),//来源页
        Pop("pop")//弹框
    }

    enum class ActionType(val type: String) {
        BannerVideoClick("banner_video_click"),//banner视频播放
        DataSourceClick("data_source_click"),//数据源点击
        ReportExampleClick("report_example_click"),//报告样例点击
        ReportExampleView("report_example_view"),//报告样例弹窗
        QuestionClick("question_click"),//常见问题点击
        ShareClick("share_click"),//分享点击
        SpecDialogShow("spec_dialog_show"),//定价弹框
        SpecDialogDismiss("spec_dialog_dismiss"),//关闭定价弹框
        SpecClick("spec_click"),//规格选项点击
        UsageClick("usage_click"),//使用介绍点击
        Scroll("scroll"),//页面滚动
        Shop("shop"),//商家
        Region("region"),//需求区域
        Industry("industry"),//行业类别
        Competition("competition"),
        Atv("atv"),
        Sex("sex"),
        Age("age"),
        Brand("brand"),
        Remark("remark"),
        Location("location"),//地址定位
        ServiceClick("service_click"),//客服按钮点击
        BuyButtonClick("buy_button_click"),//购买报告点击
        SpecButtonClick("spec_button_click"),//查看大盘弹框按钮点击
        EvaluateButtonClick("evaluate_button_click"),//评估报告按钮点击
        LiveButtonClick("live_button_click"),//跳播单页面点击
        LiveFloatButtonClick("live_float_button_click"),//直播间浮层点击
    }

    companion object {
        /**
         * params defaults to null, and the timestamp is never supplied by the caller.
         */
        fun create(
            pageType: PageType, actionType: ActionType, params: String? = null
        ): AppUserOperateData {
            return AppUserOperateData(
                pageType.type, actionType.type, params, System.currentTimeMillis()
            )
        }

        /**
         * For example, createOrigin(ActionType.ShareClick, "id" to "7") yields pageType "origin",
         * actionType "share_click" and params {"id":"7"}.
         */
        fun createOrigin(actionType: ActionType, vararg params: Pair<String, String>) =
            create(PageType.Origin, actionType, pairsToJsonString(params))

        fun createPop(actionType: ActionType, vararg params: Pair<String, String>) =
            create(PageType.Pop, actionType, pairsToJsonString(params))

        fun createOrigin(actionType: ActionType, params: String?) =
            create(PageType.Origin, actionType, params)

        fun createPop(actionType: ActionType, params: String?) =
            create(PageType.Pop, actionType, params)

        /**
         * With no pairs this returns null rather than "{}". JSONObject.put replaces an existing
         * key, so with a duplicate key the last pair wins.
         */
        private fun pairsToJsonString(
            args: Array<out Pair<String, String>>
        ): String? {
            return if (args.isEmpty()) {
                null
            } else {
                JSONObject().apply {
                    args.forEach {
                        put(it.first, it.second)
                    }
                }.let {
                    it.toString()
                }
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppUserOperateData> {
            override fun createFromParcel(parcel: Parcel): AppUserOperateData {
                // Reads in exactly the order writeToParcel writes. Flag 0 restores a null
                // timestamp without reading a long.
                return AppUserOperateData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<AppUserOperateData?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(pageType)
            writeString(actionType)
            writeString(params)
            // A nullable Long cannot be written directly, so an int flag records whether a long
            // follows.
            if (timestamp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(timestamp)
            }
        }
    }
}
