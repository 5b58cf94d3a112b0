/*
 * Binds a shop card message into a chat row. The constructor caches eight views, getVariableLayout
 * names the layout for the variable area, and layoutVariableViews parses the message's JSON
 * content into an image and seven texts. It then installs a click listener that posts the raw JSON
 * through TUICore.notifyEvent and records an analytics click. If parsing or binding fails, the
 * views and listener are reset and the error reported.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.SSCMClickEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShopMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ext.ErrorReporter;
import analytics.EventTracker;

import com.rendazo.sscm.R;
import res.ViewIds;

/**
 *  自定义店铺消息的展示类
 */
public class CustomShopMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomShopMessageHolder";
    /**
     * Assigned once in the constructor and only read afterwards.
     */
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvFirstText;
    private TextView tvSecondText;
    private TextView tvThirdText;
    private TextView tvFourthLeftText;
    private TextView tvFourthRightText;
    private TextView  tvLocation;


    public CustomShopMessageHolder(View itemView) {
        super(itemView);

        ivImage = itemView.findViewById(ViewIds.iv_image);
        tvTitle = itemView.findViewById(ViewIds.tv_title);
        tvFirstText = itemView.findViewById(ViewIds.tv_first_text);
        tvSecondText = itemView.findViewById(ViewIds.tv_second_text);
        tvThirdText = itemView.findViewById(ViewIds.tv_third_text);
        tvFourthLeftText = itemView.findViewById(ViewIds.tv_fourth_left_text);
        tvFourthRightText = itemView.findViewById(ViewIds.tv_fourth_right_text);
        tvLocation = itemView.findViewById(ViewIds.tv_location);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_layout_custom_shop_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Any failure in parsing or binding is reported here, and the views are cleared so they
        // do not keep the values a previous message set on this recycled holder.
        try {
            String content = "";
            if (msg instanceof CustomShopMessageBean) {
                CustomShopMessageBean customShopMessageBean = (CustomShopMessageBean) msg;
                customShopMessageBean.getText();
                content = customShopMessageBean.getContent();
            }
            final String finalContent = content;
            // Kept final so the click listener can read shopCode from the same parsed object
            // later.
            final JSONObject jsonObject = new JSONObject(content);
            Glide.with(ivImage).load(jsonObject.optString("image")).placeholder(R.drawable.tui_bg_e9eaeb_round_5dp).into(ivImage);

            tvTitle.setText(jsonObject.optString("firstText"));
            // JSON keys do not line up with view names: tvFirstText shows secondText2,
            // tvSecondText shows rentStatusText, tvThirdText shows advantage, and tvLocation shows
            // fourthText.
            tvFirstText.setText(jsonObject.optString("secondText2"));
            tvSecondText.setText(jsonObject.optString("rentStatusText"));
            tvThirdText.setText(jsonObject.optString("advantage"));
            tvFourthLeftText.setText(jsonObject.optString("thirdLeftText"));
            tvFourthRightText.setText(jsonObject.optString("thirdRightText"));
            tvLocation.setText(jsonObject.optString("fourthText"));

            msgContentFrame.setClickable(true);
            // The listener is replaced on every successful bind, so a recycled holder always
            // reports the message it currently shows.
            msgContentFrame.setOnClickListener(v -> {
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("eventSSCMParam", finalContent);
                    TUICore.notifyEvent("eventSSCMMessageClick", "eventSSCMMessageClickShop", param);
                    // Runs after the TUICore event; if notifyEvent throws, this tracking call is
                    // skipped and only the one error is reported.
                    EventTracker.trackClick("10322", jsonObject.optString("shopCode"), "3220200", "3220201");
                } catch (Throwable e) {
                    ErrorReporter.report(new Throwable("EVENT_SSCM_MESSAGE_CLICK_SHOP error", e));
                }
            });
        } catch (Throwable e) {
            // Cancels any pending load and removes the image so a previous message's picture is
            // not left on screen.
            Glide.with(ivImage).clear(ivImage);
            tvTitle.setText("");
            tvFirstText.setText("");
            tvSecondText.setText("");
            tvThirdText.setText("");
            tvFourthLeftText.setText("");
            tvFourthRightText.setText("");
            tvLocation.setText("");
            // With no listener, tapping a card that failed to bind posts no event.
            msgContentFrame.setOnClickListener(null);
            ErrorReporter.report(new Throwable("CustomShopMessageHolder layoutVariableViews error", e));
        }
    }
}
