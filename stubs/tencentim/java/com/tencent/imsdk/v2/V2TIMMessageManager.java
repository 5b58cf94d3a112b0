// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk-plus) com.tencent.imsdk.v2.V2TIMMessageManager: not served here.
// There is no IM server here: a message sent by the login user goes into the sender's conversation with the receiver
// and, as an incoming message, into the receiver's conversation with the sender (the accounts of this machine); each
// account's messages with a peer are kept for its history.
// A modified message is kept as it is given and reported done at once.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** The messages of "owner|peer", oldest first. */
    private final Map<String, List<V2TIMMessage>> history = new ConcurrentHashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.setText(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.setCustomData(data);
        message.setCustomDescription(description);
        message.setCustomExtension(extension);
        return message;
    }

    /** Sends a one-to-one message from the login user to receiver; fails when nobody is logged in. */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null || receiver == null || receiver.isEmpty()) {
            if (callback != null) callback.onError(6014, "not logged in or no receiver");
            return;
        }
        if (message.getMsgID() == null) message.setMsgID(UUID.randomUUID().toString());
        message.setSender(sender);
        message.setUserID(receiver);
        message.setTimestamp(System.currentTimeMillis() / 1000);
        V2TIMManager.getConversationManager().onMessage(sender, receiver, message, false);
        keep(sender, receiver, message);
        if (!receiver.equals(sender)) {
            V2TIMManager.getConversationManager().onMessage(receiver, sender, message, true);
            keep(receiver, sender, message);
        }
        if (callback != null) callback.onSuccess(message);
    }

    /** A message that reaches the login user (sent to it by another account); listeners are told. */
    public void receiveMessage(V2TIMMessage message) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || message == null || message.getSender() == null) return;
        if (message.getMsgID() == null) message.setMsgID(UUID.randomUUID().toString());
        if (message.getTimestamp() == 0) message.setTimestamp(System.currentTimeMillis() / 1000);
        V2TIMManager.getConversationManager().onMessage(me, message.getSender(), message, true);
        keep(me, message.getSender(), message);
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
    }

    private void keep(String owner, String peer, V2TIMMessage message) {
        history.computeIfAbsent(owner + "|" + peer, k -> new CopyOnWriteArrayList<>()).add(message);
    }

    /** The login user's messages with userID, newest first: up to count of those older than lastMsg (null: the newest). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        List<V2TIMMessage> newestFirst = new ArrayList<>(history.getOrDefault(me + "|" + userID, Collections.emptyList()));
        Collections.reverse(newestFirst);
        int from = lastMsg == null ? 0 : newestFirst.indexOf(lastMsg) + 1;
        if (callback != null) callback.onSuccess(new ArrayList<>(newestFirst.subList(from, Math.min(newestFirst.size(), from + Math.max(0, count)))));
    }

    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        if (callback != null) callback.onComplete(0, "", message);
    }
}
