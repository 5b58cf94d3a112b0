/*
 * Shows the result of an accepted phone-number exchange. It displays a status label and a phone
 * number, both chosen by whether the logged-in user sent the message, plus a debounced tap target
 * that dials a number. The JSON payload is read from a CustomChangePhoneAgreeMessageBean. The
 * number shown and the number dialled come from different keys, so the two can differ. Dialling
 * goes through onCallPhone, which also records a click; failures are reported, and dialling
 * failures also show a toast.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.rendazo.android.common.utils.LogUtils;
import com.rendazo.android.common.utils.PhoneUtils;
import com.rendazo.android.common.utils.ToastUtils2;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomChangePhoneAgreeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import analytics.EventTracker;


import com.rendazo.sscm.R;

import org.json.JSONObject;

import app.ext.ErrorReporter;

public class CustomChangePhoneAgreeMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomChangePhoneMessageHolder.class.getSimpleName();
    private View llCallPhone;
    private TextView tvAgree;
    private TextView tvPhone;

    public CustomChangePhoneAgreeMessageHolder(View itemView) {
        super(itemView);
        tvAgree = itemView.findViewById(R.id.btn_agree);
        llCallPhone = itemView.findViewById(R.id.ll_call_phone);
        tvPhone = itemView.findViewById(R.id.tv_phone);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_layout_custom_change_phone_agree_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        try {
            // Stays "" for other bean types; parsing "" throws, and the outer catch leaves the
            // views unbound. The call listener is cleared first.
            String content = "";
            if (msg instanceof CustomChangePhoneAgreeMessageBean) {
                CustomChangePhoneAgreeMessageBean message = (CustomChangePhoneAgreeMessageBean) msg;
                content = message.getContent();
            }
            LogUtils.debug("content=" + content);
            llCallPhone.setOnClickListener(null);
            final JSONObject jsonObject = new JSONObject(content);
            // A sender equal to the login user means this device sent the agreement, so the peer's
            // fields are used. A null sender throws here, and the bind stops in the catch.
            if (msg.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
                tvAgree.setText("已同意");
                tvPhone.setText(jsonObject.optString("peerPhone"));
            } else {
                tvAgree.setText("对方已同意");
                tvPhone.setText(jsonObject.optString("phone"));
            }
            // Debouncing drops rapid repeat taps, so one tap dials once. The listener captures the
            // parsed jsonObject and msg from this bind and is replaced on the next bind.
            llCallPhone.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {

                @Override
                public void onDebouncingClick(View view) {
                    try {
                        // The same sender test runs again at tap time. A key missing from the
                        // payload makes optString return "", and that empty number is passed on to
                        // dial.
                        if (msg.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
                            onCallPhone(jsonObject.optString("peerRealPhone"));

                        } else {
                            onCallPhone(jsonObject.optString("realPhone"));
                        }

                    } catch (Throwable e) {
                        ErrorReporter.report(new Throwable("CallPhone error", e));
                        ToastUtils2.show("拨打电话失败！");
                    }
                }
            });


        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("CustomChangePhoneAgreeMessageHolder layoutVariableViews error", e));
        }
    }


    /**
     * Dials first and tracks the click only if dial returns normally. Any throw skips tracking, is
     * reported and shows a failure toast, so callers never see an exception.
     */
    private void onCallPhone(String phone) {
        try {
            PhoneUtils.INSTANCE.dial(phone);
            EventTracker.INSTANCE.trackClick("10322", V2TIMManager.getInstance().getLoginUser(), "3221200", "3221203");

        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("onCallPhone error", e));
            ToastUtils2.show("拨打电话失败！");
        }
    }

}
