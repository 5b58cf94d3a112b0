package n6;

import android.view.ViewGroup;

/**
 * Interface exposing a ViewGroup plus two boolean-taking methods returning f_2.
 */
public interface f_2 {

    ViewGroup getLayout();
    f_2 a(boolean enableRefresh);
    f_2 b(boolean enableLoadMore);
}
