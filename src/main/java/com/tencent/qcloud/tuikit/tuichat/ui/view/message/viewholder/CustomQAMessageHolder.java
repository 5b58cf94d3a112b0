/*
 * Renders a question-and-answer card from the JSON content of a CustomQAMessageBean. The card
 * shows the question title, an optional location row, and the answerer's avatar, name and answer
 * text. The payload is parsed once per bind. A click listener on the inherited msgContentFrame
 * then captures both the parsed object and the raw string. On a tap, it posts the raw content
 * through TUICore.notifyEvent and records a click keyed by qaCode. Errors in binding or clicking
 * go to ErrorReporter.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.SSCMClickEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQAMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.HashMap;

import app.ext.ErrorReporter;
import analytics.EventTracker;

import app.resource.DrawableIds;
import com.rendazo.sscm.R;

import org.json.JSONObject;

public class CustomQAMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomQAMessageHolder";
    private TextView tvAnswerContent;
    private TextView tvAnswerUserName;
    private TextView tvLocation;
    private TextView tvTitle;
    private AppCompatImageView ivAnswerAvatar;
    private AppCompatImageView ivLocation;

    public CustomQAMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvLocation = itemView.findViewById(R.id.tv_location);
        ivLocation = itemView.findViewById(R.id.iv_location);
        tvAnswerContent = itemView.findViewById(R.id.tv_answer_content);
        tvAnswerUserName = itemView.findViewById(R.id.tv_answer_name);
        ivAnswerAvatar = itemView.findViewById(R.id.iv_answer_avatar);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_layout_custom_qa_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Stays "" for other bean types; parsing "" throws, and the outer catch skips the rest of
        // the bind. The click listener is cleared first.
        String content = "";
        try {
            if (msg instanceof CustomQAMessageBean) {
                CustomQAMessageBean message = (CustomQAMessageBean) msg;
                message.getText();
                content = message.getContent();
            }
            msgContentFrame.setOnClickListener(null);

            JSONObject json = new JSONObject(content);

            // The avatar loads asynchronously behind a placeholder; an absent answerAvatar key
            // gives an empty string.
            Glide.with(ivAnswerAvatar)
                    .load(json.optString("answerAvatar"))
                    .placeholder(DrawableIds.tui_bg_e9eaeb_round_5dp)
                    .into(ivAnswerAvatar);

            String location = json.optString("location");
            tvTitle.setText(json.optString("title"));
            // The location icon and text are toggled together in both branches, so a recycled
            // holder never keeps a row from an earlier message. The "" returned for a missing key
            // hides the row.
            if (TextUtils.isEmpty(location)) {
                ivLocation.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
            } else {
                ivLocation.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(location);
            }

            // Missing name or answer keys render as empty text through optString.
            tvAnswerUserName.setText(json.optString("answerUserName"));

            tvAnswerContent.setText(json.optString("answerContent"));

            msgContentFrame.setClickable(true);
            // The copy is needed because content is reassigned above and lambdas may only capture
            // effectively final locals.
            String content_ = content;
            msgContentFrame.setOnClickListener(view -> {
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("eventSSCMParam", content_);
                    TUICore.notifyEvent("eventSSCMMessageClick", "eventSSCMMessageClickQA", param);

                    // Called after the event post. A throw from notifyEvent skips tracking, and
                    // the error is reported instead.
                    EventTracker.trackClick("10322",
                            json.optString("qaCode"),
                            "3220200",
                            "3220204");
                } catch (Throwable e) {

                    ErrorReporter.report(new Throwable("EVENT_SSCM_MESSAGE_CLICK_QA error", e));
                }
            });

        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("CustomQAMessageHolder layoutVariableViews error", e));
        }
    }
}
