package listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * BRVAH item click listener that drops repeated clicks on the same position (see
 * {@link ClickFilter}) and passes the others to {@link #onItemClicked}.
 */
public interface OnItemClickListener2 extends OnItemClickListener {

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickFilter.isFastClick("item" + System.identityHashCode(adapter) + "_" + position)) {
            return;
        }
        onItemClicked(adapter, view, position);
    }

    void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
