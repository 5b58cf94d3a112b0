// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk-plus) com.tencent.imsdk.v2.V2TIMConversationManager: not served here.
// Holds the conversations of this process (none come from a server here) and pages through them.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversation> conversations = new CopyOnWriteArrayList<>();
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        int from = (int) Math.max(0, Math.min(nextSeq, conversations.size()));
        int to = Math.min(conversations.size(), from + Math.max(0, count));
        List<V2TIMConversation> page = new ArrayList<>(conversations.subList(from, to));
        if (callback != null) {
            callback.onSuccess(new V2TIMConversationResult(to, to >= conversations.size(), page));
        }
    }
}
