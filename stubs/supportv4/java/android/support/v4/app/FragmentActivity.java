package android.support.v4.app;

/**
 * Stand-in for the Android Support Library's FragmentActivity (com.android.support:support-fragment), which
 * SmartRefreshLayout 2.1.0's ClassicsHeader (served un-jetified) tests its context against: the AndroidX
 * androidx.fragment.app.FragmentActivity under the old name. An AndroidX activity is not an instance of it, so the
 * header reads its last update time from its preferences.
 */
public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
