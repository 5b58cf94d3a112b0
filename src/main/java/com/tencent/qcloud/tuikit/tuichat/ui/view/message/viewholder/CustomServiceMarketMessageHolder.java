/*
 * Binds a service-market card message into a chat row. The constructor looks up six views once,
 * getVariableLayout names the layout inflated for the variable area, and layoutVariableViews
 * parses the message's JSON content, fills the images and texts, then installs a click listener.
 * The listener posts the raw JSON through TUICore.notifyEvent. Errors in binding or clicking are
 * sent to ErrorReporter rather than thrown.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomServiceMarketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ext.ErrorReporter;

import com.rendazo.sscm.R;
import res.ViewIds;

/**
 * 自定义服务市场消息的展示类
 */
public class CustomServiceMarketMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomServiceMarketMessageHolder";

    private final ImageView coverIv;
    private final TextView titleTv;
    private final TextView priceTv;
    private final TextView pricePreTv;
    private final ImageView smallIv;
    private final TextView smallTv;

    /**
     * Views are found once per holder and reused on every later bind of a recycled row.
     */
    public CustomServiceMarketMessageHolder(View itemView) {
        super(itemView);

        coverIv = itemView.findViewById(ViewIds.iv_icon);
        titleTv = itemView.findViewById(ViewIds.tv_title);
        priceTv = itemView.findViewById(ViewIds.tv_price);
        pricePreTv = itemView.findViewById(ViewIds.tv_price_pre);
        smallIv = itemView.findViewById(ViewIds.iv_small_icon);
        smallTv = itemView.findViewById(ViewIds.tv_small_text);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_layout_custom_service_market_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        try {
            // Any failure in parsing or binding falls to the outer catch and is reported, so the
            // views keep what a previous bind set; only the click listener is cleared first.
            String content = "";
            // A message of any other type leaves content empty, which JSONObject cannot parse, so
            // binding stops at the catch.
            if (msg instanceof CustomServiceMarketMessageBean) {
                content = ((CustomServiceMarketMessageBean) msg).getContent();
            }
            // The lambda needs an effectively final copy because content is reassigned above.
            final String finalContent = content;
            msgContentFrame.setOnClickListener(null);
            JSONObject contentObj = new JSONObject(content);

            // optString yields an empty string for a missing key, so absent text fields show blank
            // rather than failing.
            Glide.with(coverIv).load(contentObj.optString("brandIcon")).placeholder(R.drawable.tui_bg_brand_cover).into(coverIv);
            Glide.with(smallIv).load(contentObj.optString("businessesIcon")).placeholder(R.drawable.tui_bg_brand_cover).into(smallIv);
            titleTv.setText(contentObj.optString("brandName"));
            smallTv.setText(contentObj.optString("businessesName"));
            priceTv.setText(contentObj.optString("brandPrice"));
            pricePreTv.setText(contentObj.optString("brandPricePre"));

            msgContentFrame.setClickable(true);
            // A failure while posting the event is reported here, so a tap never throws out of the
            // click handler.
            msgContentFrame.setOnClickListener(v -> {
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("eventSSCMParam", finalContent);
                    TUICore.notifyEvent("eventSSCMMessageClick", "eventSSCMMessageClickServiceMarket", param);
                } catch (Throwable e) {
                    ErrorReporter.report(new Throwable("EVENT_SSCM_MESSAGE_CLICK_SHOP error", e));
                }
            });
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("CustomServiceMarketMessageHolder layoutVariableViews error", e));
        }
    }

    /**
     * Rounds to the nearest pixel for positive input, e.g. 15sp at scaledDensity 1.5 gives 22.5 +
     * 0.5 = 23.
     */
    public static int sp2px(Context context, float spValue) {
        float scaleDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaleDensity + 0.5f);
    }
}
