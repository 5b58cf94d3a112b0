/*
 * Binds a request to exchange phone numbers. The sender sees only a sender-side view. The receiver
 * sees accept and reject buttons, unless the message's cloud custom data already reads "replied";
 * then the card is dimmed and the buttons do nothing. Each button posts a TUICore event carrying
 * the message, the inherited mAdapter, the bound position and the item context. Whatever handles
 * that event performs the actual accept or reject, and nothing here parses message content.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.HashMap;

import app.ext.ErrorReporter;

import com.rendazo.sscm.R;

public class CustomChangePhoneMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomChangePhoneRejectMessageHolder.class.getSimpleName();
    private ViewGroup llReceiver;
    private View llRoot;
    private TextView tvAgree;
    private TextView tvReject;
    private TextView tvSender;

    public CustomChangePhoneMessageHolder(View itemView) {
        super(itemView);
        tvSender = itemView.findViewById(R.id.btn_sender);

        tvReject = itemView.findViewById(R.id.btn_reject);
        tvAgree = itemView.findViewById(R.id.btn_agree);
        llReceiver = itemView.findViewById(R.id.ll_receiver);
        llRoot = itemView.findViewById(R.id.ll_root);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_layout_custom_change_phone_message;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        try {
            // Resets to full opacity on every bind, because a recycled holder may still carry the
            // 0.6 dim from an answered request.
            llRoot.setAlpha(1);
            if (msg.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
                llReceiver.setVisibility(View.GONE);
                tvSender.setVisibility(View.VISIBLE);

            } else {
                llReceiver.setVisibility(View.VISIBLE);
                tvSender.setVisibility(View.GONE);
                // Read from the underlying IM message on each bind, so a reply recorded later
                // shows once the item is rebound.
                String cloudCustomData = msg.getV2TIMMessage().getCloudCustomData();
                // Already answered: dim the card and ignore further clicks
                if (cloudCustomData != null && cloudCustomData.equals("replied")) {
                    llRoot.setAlpha(0.6f);
                    // Empty listeners replace any working ones left from an earlier bind of this
                    // recycled holder; without them, old listeners would still fire. The return
                    // below then skips the real listeners.
                    tvReject.setOnClickListener(view -> {
                    });
                    tvAgree.setOnClickListener(view -> {
                    });
                    return;
                }
            }

            // Reached for the sender and for a receiver whose request is still unanswered.
            tvReject.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {

                @Override
                public void onDebouncingClick(View view) {
                    try {
                        // The four keys carry the message, the adapter, the position and the
                        // context. The reject and agree events send the same map shape and differ
                        // only in event key and sub-key.
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("eventSSCMParam", msg);
                        param.put("eventSSCMParam1", mAdapter);
                        param.put("eventSSCMParam2", position);
                        param.put("eventSSCMParam3", itemView.getContext());
                        TUICore.notifyEvent("eventSSCMC2CChatChangePhoneReject", "eventSSCMC2CChatChangePhoneRejectSub", param);

                    } catch (Throwable e) {
                        ErrorReporter.report(new Throwable("CustomChangePhoneMessageHolder reject click error", e));
                    }

                }
            });


            tvAgree.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {

                @Override
                public void onDebouncingClick(View view) {
                    try {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("eventSSCMParam", msg);
                        param.put("eventSSCMParam1", mAdapter);
                        param.put("eventSSCMParam2", position);
                        param.put("eventSSCMParam3", itemView.getContext());

                        TUICore.notifyEvent("eventSSCMC2CChatChangePhoneAgree", "eventSSCMC2CChatChangePhoneAgreeSub", param);

                    } catch (Throwable e) {
                        ErrorReporter.report(new Throwable("CustomChangePhoneMessageHolder agree click error", e));
                    }

                }
            });

        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("CustomChangePhoneMessageHolder layoutVariableViews error", e));
        }

    }

}
