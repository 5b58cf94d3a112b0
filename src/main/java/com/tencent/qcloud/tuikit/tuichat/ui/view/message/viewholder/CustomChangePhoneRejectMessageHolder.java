/*
 * Shows the outcome of a refused phone-number exchange as a single label. Its wording depends on
 * whether the logged-in user sent the message, with one text for the sender and another for the
 * peer. No payload is parsed and no click handling is set. An error such as a null sender is
 * reported rather than thrown.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import app.ext.ErrorReporter;

import com.rendazo.sscm.R;

public class CustomChangePhoneRejectMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomChangePhoneMessageHolder.class.getSimpleName();

    private TextView tvReject;

    public CustomChangePhoneRejectMessageHolder(View itemView) {
        super(itemView);
        tvReject = itemView.findViewById(R.id.btn_reject);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_layout_custom_change_phone_reject_message;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        try {
            if (msg.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
                tvReject.setText("已拒绝");
            } else {
                tvReject.setText("对方已拒绝");
            }
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("CustomChangePhoneRejectMessageHolder layoutVariableViews error", e));
        }
    }

}
