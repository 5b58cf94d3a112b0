/*
 * Builds the quoted preview for a reply to a shop message by copying its text into this bean for
 * the plain text quote view; the brand and intent quote beans extend this class.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShopMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomShopReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        // Subclasses override this method whole, so the shop check here does not run for them; a
        // non-shop message leaves the text unchanged.
        if (quoteMessageBean instanceof CustomShopMessageBean) {
            CustomShopMessageBean customShopMessageBean = (CustomShopMessageBean) quoteMessageBean;
            setText(customShopMessageBean.getText());
        }
    }
}
