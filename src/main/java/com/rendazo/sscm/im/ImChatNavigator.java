/*
 * Opens TUICore chat screens by packing chat details into a Bundle and starting the C2C or group
 * chat activity by name. openChatWithCard forwards to openChatWithCardAndType with an IM chat type
 * of 0. openConversation builds its bundle from a ConversationInfo, adding draft, pin and
 * group-only fields, and stops early when the user is not logged in.
 */
package com.rendazo.sscm.im;

import android.os.Bundle;

import com.rendazo.android.common.utils.ToastUtils2;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import constants.LoginManager;

import java.io.Serializable;

public abstract class ImChatNavigator {
    public static void openChatWithCard(String id, String name, String cardData, int type) {
        openChatWithCardAndType(id, name, cardData, type, 0);
    }

    public static void openChatWithCardAndType(String id, String name, String cardData, int type, int imChatType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", id);
        bundle.putString("chatName", name);
        bundle.putInt("chatType", type);
        bundle.putString("eventSSCMCardData", cardData);
        bundle.putInt("eventSSCMImChatType", imChatType);
        // A type that is neither C2C nor group starts nothing; the bundle is built and then
        // dropped.
        if (type == V2TIMConversation.V2TIM_C2C) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (type == V2TIMConversation.V2TIM_GROUP) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    public static void openConversation(ConversationInfo info) {
        // When not logged in, it shows a toast saying the login has expired and returns before any
        // bundle is built.
        if (!LoginManager.isLoggedIn()) {
            ToastUtils2.show("当前登录状态已失效，请重新登录");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("chatType", info.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", info.getId());
        bundle.putString("chatName", info.getTitle());
        // Draft fields are added only when a draft exists, so the receiving screen must cope with
        // their absence.
        if (info.getDraft() != null) {
            bundle.putString("draftText", info.getDraft().getDraftText());
            bundle.putLong("draftTime", info.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", info.isTop());
        if (info.isGroup()) {
            bundle.putString("faceUrl", info.getIconPath());
            bundle.putString("groupType", info.getGroupType());
            // The cast lets the at-info list go in through putSerializable, and it relies on the
            // returned list being Serializable.
            bundle.putSerializable("atInfoList", (Serializable) info.getGroupAtInfoList());
        }
        if (info.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }
}
