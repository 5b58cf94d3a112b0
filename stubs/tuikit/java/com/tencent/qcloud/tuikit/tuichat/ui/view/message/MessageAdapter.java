// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter: not served here.
// The chat's message list: holds the messages and makes a holder per message kind.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {
    public interface HolderFactory {
        MessageContentHolder create(ViewGroup parent, int viewType);
    }

    private final List<TUIMessageBean> items = new ArrayList<>();
    private final HolderFactory factory;

    public MessageAdapter(HolderFactory factory) {
        this.factory = factory;
    }

    public void setDataSource(List<TUIMessageBean> messages) {
        items.clear();
        if (messages != null) items.addAll(messages);
        notifyDataSetChanged();
    }

    public TUIMessageBean getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getClass().getName().hashCode();
    }

    @Override
    public MessageContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageContentHolder holder = factory.create(parent, viewType);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageContentHolder holder, int position) {
        holder.layoutViews(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
