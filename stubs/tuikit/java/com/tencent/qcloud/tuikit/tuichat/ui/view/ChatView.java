// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView: not served here.
// The chat pane: it sends the messages given to it to the open chat's peer through the IM stand-in (the accounts of
// this machine) and lists them.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatView extends LinearLayout {
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void sendMessage(TUIMessageBean message, boolean retry) {
        if (message == null) return;
        V2TIMMessage v2 = message.getV2TIMMessage();
        String peer = chatInfo != null ? chatInfo.getId() : null;
        if (v2 != null && peer != null) {
            V2TIMManager.getMessageManager().sendMessage(v2, peer, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage sent) {
                }

                @Override
                public void onError(int code, String desc) {
                    android.util.Log.w("ChatView", "sendMessage failed: " + code + " " + desc);
                }
            });
        }
        messages.add(message);
        TextView line = new TextView(getContext());
        line.setText(message.getExtra() != null ? message.getExtra() : "");
        addView(line);
    }

    public List<TUIMessageBean> getMessages() {
        return new ArrayList<>(messages);
    }
}
