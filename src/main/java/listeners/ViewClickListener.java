package listeners;

import android.view.View;

/**
 * View.OnClickListener that drops repeated clicks on the same view (see {@link ClickFilter}) and
 * passes the others to {@link #onViewClick(View)}.
 */
public interface ViewClickListener extends View.OnClickListener {

    @Override
    default void onClick(View v) {
        if (v == null || ClickFilter.isFastClick(String.valueOf(v.getId()))) {
            return;
        }
        onViewClick(v);
    }

    void onViewClick(View v);
}
