// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.msg.MessageService: not served here.
// There is no QiYu server here: sent messages and product cards are kept in this process and go nowhere.
package com.qiyukf.unicorn.api.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.ProductDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageService {
    private static final List<Object> SENT = Collections.synchronizedList(new ArrayList<>());

    public static void sendMessage(IMMessage message) {
        if (message != null) SENT.add(message);
    }

    public static void sendProductMessage(ProductDetail product) {
        if (product != null) SENT.add(product);
    }

    /** What was sent in this process, oldest first. */
    public static List<Object> sentMessages() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
