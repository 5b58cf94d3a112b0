// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk-plus) com.tencent.imsdk.v2.V2TIMConversationManager: not served here.
// Holds the conversations of each account of this machine (no server here), made from the messages sent and received
// in this process, newest first, and pages through those of the login user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each call here answers at once on the caller's thread, before it returns, unlike the SDK, which
 * answers asynchronously.
 */
public class V2TIMConversationManager {
    private final Map<String, List<V2TIMConversation>> byUser = new ConcurrentHashMap<>();
    private volatile List<V2TIMConversation> conversations = new CopyOnWriteArrayList<>();
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * nextSeq is read as an index into the login user's list, while the SDK hands it out as a
     * cursor from the previous page.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = conversations;
        int from = (int) Math.max(0, Math.min(nextSeq, all.size()));
        int to = Math.min(all.size(), from + Math.max(0, count));
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        if (callback != null) {
            callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), page));
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (callback != null) callback.onSuccess(totalUnread(conversations));
    }

    /**
     * cleanTimestamp and cleanSequence are ignored, so the whole unread count is cleared; the SDK
     * clears only up to them when they are nonzero.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        for (V2TIMConversation c : conversations) {
            if (c.getConversationID() != null && c.getConversationID().equals(conversationID) && c.getUnreadCount() > 0) {
                c.setUnreadCount(0);
                notifyChanged(conversations, c, false);
            }
        }
        if (callback != null) callback.onSuccess();
    }

    void switchUser(String userID) {
        conversations = userID == null ? new CopyOnWriteArrayList<>() : byUser.computeIfAbsent(userID, k -> new CopyOnWriteArrayList<>());
        long total = totalUnread(conversations);
        for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(total);
    }

    /** Files a message into the conversation of owner with peer (a new one goes first); incoming ones count as unread. */
    void onMessage(String owner, String peer, V2TIMMessage message, boolean incoming) {
        if (owner == null || peer == null) return;
        List<V2TIMConversation> list = byUser.computeIfAbsent(owner, k -> new CopyOnWriteArrayList<>());
        String id = "c2c_" + peer;
        V2TIMConversation found = null;
        for (V2TIMConversation c : list) {
            if (id.equals(c.getConversationID())) found = c;
        }
        boolean isNew = found == null;
        if (isNew) {
            found = new V2TIMConversation();
            found.setConversationID(id);
            found.setUserID(peer);
            found.setShowName(incoming && message.getNickName() != null ? message.getNickName() : peer);
            if (incoming) found.setFaceUrl(message.getFaceUrl());
        } else {
            list.remove(found);
        }
        found.setLastMessage(message);
        if (incoming) found.setUnreadCount(found.getUnreadCount() + 1);
        list.add(0, found);
        if (list == conversations) notifyChanged(list, found, isNew);
    }

    private void notifyChanged(List<V2TIMConversation> list, V2TIMConversation c, boolean isNew) {
        List<V2TIMConversation> one = Collections.singletonList(c);
        long total = totalUnread(list);
        for (V2TIMConversationListener l : listeners) {
            if (isNew) l.onNewConversation(new ArrayList<>(one));
            else l.onConversationChanged(new ArrayList<>(one));
            l.onTotalUnreadMessageCountChanged(total);
        }
    }

    private static long totalUnread(List<V2TIMConversation> list) {
        long total = 0;
        for (V2TIMConversation c : list) total += c.getUnreadCount();
        return total;
    }
}
