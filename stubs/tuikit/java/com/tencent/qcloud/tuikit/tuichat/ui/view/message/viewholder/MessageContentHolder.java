// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder: not served here.
// A message row: the message's own layout (getVariableLayout) is put into msgContentFrame and bound by
// layoutVariableViews.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected FrameLayout msgContentFrame;
    protected MessageAdapter mAdapter;

    public MessageContentHolder(View itemView) {
        super(itemView);
        if (itemView instanceof FrameLayout) {
            msgContentFrame = (FrameLayout) itemView;
        } else {
            msgContentFrame = new FrameLayout(itemView.getContext());
            if (itemView instanceof ViewGroup) ((ViewGroup) itemView).addView(msgContentFrame);
        }
        int layout = getVariableLayout();
        if (layout != 0 && msgContentFrame.getChildCount() == 0) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
        }
    }

    public void setAdapter(MessageAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * In this stub a row is only the message's own content: layoutViews binds nothing else,
     * whereas TUIKit's holder also lays out the sender's avatar, name, time and send status around
     * msgContentFrame.
     */
    public void layoutViews(TUIMessageBean msg, int position) {
        layoutVariableViews(msg, position);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
