/*
 * Builds the quoted preview for a reply to a brand message by copying the quoted message's text
 * into this bean, which is then shown through the plain text quote view.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomBrandReplyQuoteBean extends CustomShopReplyQuoteBean {

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        // Both the view class and the text path are the same as for ordinary text quotes.
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        // This replaces the inherited shop check entirely, so only a CustomBrandMessageBean sets
        // the text; any other quoted type, including a shop message, leaves it untouched.
        if (quoteMessageBean instanceof CustomBrandMessageBean) {
            CustomBrandMessageBean customBrandMessageBean = (CustomBrandMessageBean) quoteMessageBean;
            setText(customBrandMessageBean.getText());
        }
    }
}
