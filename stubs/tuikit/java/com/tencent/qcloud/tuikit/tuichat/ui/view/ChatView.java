// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView: not served here.
// The chat pane: it lists the chat's messages (the IM stand-in's history with the peer, then those sent here) through
// a MessageAdapter, each card type with its holder (the app's Custom*MessageHolder, as its TUIKit copy registers them),
// and sends the messages given to it to the open chat's peer through the IM stand-in (the accounts of this machine).
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomChangePhoneAgreeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomChangePhoneMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomChangePhoneRejectMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomIntentMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQAMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomServiceMarketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShopMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomBrandMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomChangePhoneAgreeMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomChangePhoneMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomChangePhoneRejectMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomIntentMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomQAMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomServiceMarketMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomShopMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * In this stub the pane is only a RecyclerView of messages, whereas TUIKit's ChatView also carries
 * the title bar, the notice area and the input bar for typing and sending.
 */
public class ChatView extends LinearLayout {
    /** The holder of each card bean, by the adapter's view type (the bean's class). */
    private static final Map<Integer, Function<View, MessageContentHolder>> HOLDERS = new HashMap<>();

    static {
        HOLDERS.put(type(CustomShopMessageBean.class), CustomShopMessageHolder::new);
        HOLDERS.put(type(CustomBrandMessageBean.class), CustomBrandMessageHolder::new);
        HOLDERS.put(type(CustomIntentMessageBean.class), CustomIntentMessageHolder::new);
        HOLDERS.put(type(CustomQAMessageBean.class), CustomQAMessageHolder::new);
        HOLDERS.put(type(CustomServiceMarketMessageBean.class), CustomServiceMarketMessageHolder::new);
        HOLDERS.put(type(CustomChangePhoneMessageBean.class), CustomChangePhoneMessageHolder::new);
        HOLDERS.put(type(CustomChangePhoneAgreeMessageBean.class), CustomChangePhoneAgreeMessageHolder::new);
        HOLDERS.put(type(CustomChangePhoneRejectMessageBean.class), CustomChangePhoneRejectMessageHolder::new);
    }

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter(ChatView::createHolder);
    private final RecyclerView list;
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static int type(Class<?> bean) {
        return bean.getName().hashCode(); // MessageAdapter.getItemViewType
    }

    private static MessageContentHolder createHolder(ViewGroup parent, int viewType) {
        FrameLayout itemView = new FrameLayout(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return HOLDERS.getOrDefault(viewType, TextMessageHolder::new).apply(itemView);
    }

    /** Shows the chat: its messages so far (the IM history with the peer, oldest first). */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        messages.clear();
        if (chatInfo != null && chatInfo.getId() != null) {
            // This stub asks once for the whole history of a one-to-one chat (count
            // Integer.MAX_VALUE), even when the chat is a group, whereas TUIKit fetches group
            // history for group chats and loads messages page by page as the list is scrolled.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), Integer.MAX_VALUE, null,
                    new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessage> newestFirst) {
                            for (int i = newestFirst.size() - 1; i >= 0; i--) messages.add(ChatMessageParser.parseMessage(newestFirst.get(i)));
                        }

                        @Override
                        public void onError(int code, String desc) {
                            android.util.Log.w("ChatView", "history failed: " + code + " " + desc);
                        }
                    });
        }
        show();
    }

    /** Lists the messages, scrolled to the newest as a chat is. */
    private void show() {
        adapter.setDataSource(messages);
        if (!messages.isEmpty()) list.scrollToPosition(messages.size() - 1);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /**
     * The retry flag is ignored in this stub; TUIKit uses it to resend a message that failed
     * before.
     */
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
        // The message is listed at once, and nothing here changes it when the send succeeds or
        // fails, whereas TUIKit marks each message as sending, sent or failed.
        messages.add(v2 != null ? ChatMessageParser.parseMessage(v2) : message);
        show();
    }

    public List<TUIMessageBean> getMessages() {
        return new ArrayList<>(messages);
    }
}
