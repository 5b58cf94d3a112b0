package android.support.v4.view;

/**
 * Stand-in for the Android Support Library's ScrollingView (com.android.support:support-compat), a type that
 * SmartRefreshLayout 2.1.0 (served un-jetified) tests views against to find the scrollable content. Only the
 * type is needed: no view here implements it (AndroidX views implement androidx.core.view.ScrollingView).
 */
public interface ScrollingView {
}
