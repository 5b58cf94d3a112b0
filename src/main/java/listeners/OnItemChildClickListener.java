package listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BRVAH item child click listener that drops repeated clicks on the same child view (see
 * {@link ClickFilter}) and passes the others to {@link #onItemChildClicked}.
 */
public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickFilter.isFastClick("child" + view.getId() + "_" + position)) {
            return;
        }
        onItemChildClicked(adapter, view, position);
    }

    void onItemChildClicked(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
