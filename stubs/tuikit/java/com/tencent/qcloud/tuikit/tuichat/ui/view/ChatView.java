// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView: not served here.
// The chat pane: it lists the messages sent from it in this process (there is no IM server to send them to).
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatView extends LinearLayout {
    private final List<TUIMessageBean> messages = new ArrayList<>();

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void sendMessage(TUIMessageBean message, boolean retry) {
        if (message == null) return;
        messages.add(message);
        TextView line = new TextView(getContext());
        line.setText(message.getExtra() != null ? message.getExtra() : "");
        addView(line);
    }

    public List<TUIMessageBean> getMessages() {
        return new ArrayList<>(messages);
    }
}
