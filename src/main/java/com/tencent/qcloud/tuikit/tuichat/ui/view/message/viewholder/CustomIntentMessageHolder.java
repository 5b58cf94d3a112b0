/*
 * Renders an intent card message from the JSON content of a CustomIntentMessageBean. The card has
 * an image, a title, three columns that each hold a value over a caption, and a bottom line.
 * layoutVariableViews parses the content once and sets every view from optString keys, so a
 * missing key shows an empty string rather than failing. A click listener on the inherited
 * msgContentFrame then posts the raw content through TUICore.notifyEvent and records a click keyed
 * by the JSON id. Binding and click errors are reported to ErrorReporter.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.SSCMClickEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomIntentMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.HashMap;

import app.ext.ErrorReporter;
import analytics.EventTracker;

import app.resource.DrawableIds;
import com.rendazo.sscm.R;

import org.json.JSONObject;

public class CustomIntentMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomIntentMessageHolder";

    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvLeftTop;
    private TextView tvLeftBottom;
    private TextView tvMiddleTop;
    private TextView tvMiddleBottom;
    private TextView tvRightTop;
    private TextView tvRightBottom;
    private TextView tvLocation;

    public CustomIntentMessageHolder(View itemView) {
        super(itemView);
        ivImage = itemView.findViewById(R.id.iv_image);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvLeftTop = itemView.findViewById(R.id.tv_left_top);
        tvLeftBottom = itemView.findViewById(R.id.tv_left_bottom);
        tvMiddleTop = itemView.findViewById(R.id.tv_middle_top);
        tvMiddleBottom = itemView.findViewById(R.id.tv_middle_bottom);
        tvRightTop = itemView.findViewById(R.id.tv_right_top);
        tvRightBottom = itemView.findViewById(R.id.tv_right_bottom);
        tvLocation = itemView.findViewById(R.id.tv_location);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_layout_custom_intent_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Stays "" for other bean types; parsing "" throws, so the outer catch reports it and
        // nothing else is bound. The click listener is cleared first.
        String content = "";
        try {
            if (msg instanceof CustomIntentMessageBean) {
                CustomIntentMessageBean message = (CustomIntentMessageBean) msg;
                content = message.getContent();
            }
            msgContentFrame.setOnClickListener(null);
            JSONObject json = new JSONObject(content);
            // The placeholder shows while the icon loads; a missing icon key gives Glide an empty
            // string.
            Glide.with(ivImage)
                    .load(json.optString("icon"))
                    .placeholder(DrawableIds.tui_bg_e9eaeb_round_5dp)
                    .into(ivImage);

            tvTitle.setText(json.optString("title"));

            // Each column pairs a value key with its matching ...Title key. For example,
            // {"leftContent":"12","leftContentTitle":"units"} puts 12 on the top line and units
            // below it.
            tvLeftTop.setText(json.optString("leftContent"));
            tvLeftBottom.setText(json.optString("leftContentTitle"));

            tvMiddleTop.setText(json.optString("middleContent"));
            tvMiddleBottom.setText(json.optString("middleContentTitle"));

            tvRightTop.setText(json.optString("rightContent"));
            tvRightBottom.setText(json.optString("rightContentTitle"));

            // bottomTags is read with optString, so if it holds a JSON array, the view shows that
            // array's JSON text.
            tvLocation.setText(json.optString("bottomTags"));

            msgContentFrame.setClickable(true);
            // This is a final copy so the lambda can capture it. The listener also captures json,
            // so the tracked id comes from this bind's payload.
            String content_ = content;
            msgContentFrame.setOnClickListener(view -> {
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("eventSSCMParam", content_);
                    TUICore.notifyEvent("eventSSCMMessageClick", "eventSSCMMessageClickIntent", param);

                    // Runs after notifyEvent. If the event post throws, tracking is skipped and
                    // the error is reported.
                    EventTracker.trackClick("10322",
                            json.optString("id"),
                            "3220200",
                            "3220202");
                } catch (Throwable e) {
                    ErrorReporter.report(new Throwable("EVENT_SSCM_MESSAGE_CLICK_INTENT error", e));
                }
            });

        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("CustomIntentMessageHolder layoutVariableViews error", e));
        }
    }
}
