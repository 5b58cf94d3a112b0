/*
 * Renders a brand card message in the chat list from the JSON content of a CustomBrandMessageBean.
 * layoutVariableViews parses the content once and fills the cover image, the title, an optional
 * corner label, the type, up to two tags, the status and a styled price. It then sets a click
 * listener on the inherited msgContentFrame that reuses both the parsed JSON and the raw content
 * string. On a tap, the listener posts the raw content through TUICore.notifyEvent and records a
 * click keyed by the JSON brandId. Errors during binding or clicking are caught and passed to
 * ErrorReporter instead of being thrown.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendazo.android.common.utils.SpanBuilder;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.SSCMClickEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.HashMap;

import app.ext.ErrorReporter;
import analytics.EventTracker;

import app.resource.DrawableIds;
import com.rendazo.sscm.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomBrandMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomBrandMessageHolder";

    private final ImageView coverIv;
    /**
     * These views are looked up once in the constructor and reused on every bind, so each bind
     * must set every text and visibility it relies on. Otherwise a recycled holder keeps what the
     * previous message showed.
     */
    private final TextView titleTv, covertTagTv, typeTv, tag1Tv, tag2Tv, statusTv, priceTv;
    private final ImageView tagIv;

    public CustomBrandMessageHolder(View itemView) {
        super(itemView);
        coverIv = itemView.findViewById(R.id.cover_iv);
        tagIv = itemView.findViewById(R.id.tag_iv);
        titleTv = itemView.findViewById(R.id.title_tv);
        covertTagTv = itemView.findViewById(R.id.cover_tag_tv);
        typeTv = itemView.findViewById(R.id.type_tv);
        tag1Tv = itemView.findViewById(R.id.tag_1_tv);
        tag2Tv = itemView.findViewById(R.id.tag_2_tv);
        statusTv = itemView.findViewById(R.id.status_tv);
        priceTv = itemView.findViewById(R.id.price_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_layout_custom_brand_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Stays "" when the message is not a CustomBrandMessageBean; new JSONObject("") then
        // throws, and the outer catch skips the rest of the bind; the click listener is cleared
        // first.
        String content = "";
        try {
            if (msg instanceof CustomBrandMessageBean) {
                CustomBrandMessageBean message = (CustomBrandMessageBean) msg;
                content = message.getContent();
            }
            msgContentFrame.setOnClickListener(null);
            JSONObject json = new JSONObject(content);
            // A missing icon key becomes "" through optString, and the placeholder covers the view
            // while the load is pending.
            Glide.with(coverIv)
                    .load(json.optString("icon"))
                    .placeholder(DrawableIds.tui_bg_brand_cover)
                    .into(coverIv);

            titleTv.setText(json.optString("title"));

            String iconTagText = json.optString("iconTagText");
            // The corner label and its icon are shown or hidden together. An empty or missing
            // iconTagText hides both, and both branches set visibility so that a recycled holder
            // is always updated.
            if (TextUtils.isEmpty(iconTagText)) {
                covertTagTv.setVisibility(View.GONE);
                tagIv.setVisibility(View.GONE);
            } else {
                covertTagTv.setVisibility(View.VISIBLE);
                covertTagTv.setText(iconTagText);
                tagIv.setVisibility(View.VISIBLE);
            }

            typeTv.setText(json.optString("type"));

            // At most two tags are shown. For ["A","B","C"] the first branch shows A and B and
            // drops C; for ["A"] only tag1 shows. An empty array, a missing key or a non-array
            // value (optJSONArray then returns null) hides both.
            JSONArray tags = json.optJSONArray("tags");
            if (tags != null) {
                int size = tags.length();
                if (size >= 2) {
                    tag1Tv.setVisibility(View.VISIBLE);
                    tag1Tv.setText(tags.optString(0));
                    tag2Tv.setVisibility(View.VISIBLE);
                    tag2Tv.setText(tags.optString(1));
                } else if (size >= 1) {
                    tag1Tv.setVisibility(View.VISIBLE);
                    tag1Tv.setText(tags.optString(0));
                    tag2Tv.setVisibility(View.GONE);
                } else {
                    tag1Tv.setVisibility(View.GONE);
                    tag2Tv.setVisibility(View.GONE);
                }
            } else {
                tag1Tv.setVisibility(View.GONE);
                tag2Tv.setVisibility(View.GONE);
            }
            statusTv.setText(json.optString("statusText"));

            String price = json.optString("price");
            String priceCompelText = json.optString("priceCompelText");
            // The 14sp price size is converted to pixels with the display's font scale through
            // sp2px.
            int priceSize = sp2px(priceTv.getContext(), 14);
            // The text shown is priceCompelText; price and the pixel size are handed to
            // setAbsoluteSize. A missing price key passes "".
            SpannableString priceSpannable = new SpanBuilder(priceCompelText)
                    .setAbsoluteSize(price, priceSize)
                    .getSpannable();
            priceTv.setText(priceSpannable);

            msgContentFrame.setClickable(true);
            // A lambda may only capture effectively final locals, and content is reassigned above,
            // so the lambda captures this copy instead.
            String content_ = content;
            msgContentFrame.setOnClickListener(view -> {
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("eventSSCMParam", content_);
                    TUICore.notifyEvent("eventSSCMMessageClick", "eventSSCMMessageClickBrand", param);

                    // Tracking runs after the event is posted. If notifyEvent throws, the click is
                    // not tracked and the error goes to ErrorReporter.
                    EventTracker.trackClick("10322",
                            json.optString("brandId"),
                            "3220200",
                            "3220203");
                } catch (Throwable e) {
                    ErrorReporter.report(new Throwable("EVENT_SSCM_MESSAGE_CLICK_SHOP error", e));
                }
            });

        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("CustomBrandMessageHolder layoutVariableViews error", e));
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. For example, 14sp at a
     * scaledDensity of 2.75 gives 38.5 + 0.5 = 39.0, which becomes 39 px; at 3.0 it gives 42.5,
     * which becomes 42 px.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


}
