// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity: not served here.
// The one-to-one chat page: reads the chat from the extras (chatId, chatName, chatType, eventSSCMImChatType,
// eventSSCMCardData) and shows a ChatView (id chat_layout when the app declares it) under the quick-entry bar the
// app's chat layout carries (a RecyclerView, id rv_quick_entries when the app declares it).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TUIC2CChatActivity extends AppCompatActivity {
    private ChatInfo chatInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatInfo = new ChatInfo();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            chatInfo.setId(extras.getString("chatId"));
            chatInfo.setChatName(extras.getString("chatName"));
            chatInfo.setType(extras.getInt("chatType", ChatInfo.TYPE_C2C));
            chatInfo.setSscmChatType(extras.getInt("eventSSCMImChatType", 0));
            chatInfo.setSscmCardData(extras.getString("eventSSCMCardData"));
        }
        if (chatInfo.getChatName() != null) setTitle(chatInfo.getChatName());
        ChatView chatView = new ChatView(this);
        chatView.setChatInfo(chatInfo);
        int id = getResources().getIdentifier("chat_layout", "id", getPackageName());
        if (id != 0) chatView.setId(id);
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        int entries = getResources().getIdentifier("rv_quick_entries", "id", getPackageName());
        if (entries != 0) {
            androidx.recyclerview.widget.RecyclerView bar = new androidx.recyclerview.widget.RecyclerView(this);
            bar.setId(entries);
            root.addView(bar, -1, -2);
        }
        root.addView(chatView, -1, -1);
        setContentView(root);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }
}
