/*
 * Builds the quoted preview for a reply to a change-phone message by copying that message's text
 * into this bean, which the plain text quote view then displays.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomChangePhoneMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomChangePhoneReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        // The view class is the same as for ordinary text quotes, so only the text source differs.
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        // If the quoted message is any other type, setText is skipped and the bean keeps whatever
        // text it already held.
        if (quoteMessageBean instanceof CustomChangePhoneMessageBean) {
            CustomChangePhoneMessageBean customChangePhoneMessageBean = (CustomChangePhoneMessageBean) quoteMessageBean;
            setText(customChangePhoneMessageBean.getText());
        }
    }
}
