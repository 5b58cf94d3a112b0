// Stand-in for the Android Support Library's ContextCompat (com.android.support:support-compat), whose static
// getColor SmartRefreshLayout 2.1.0 (served un-jetified) calls (ClassicsHeader, the kernel's colour
// attributes): the AndroidX androidx.core.content.ContextCompat under the old name (its static methods are
// inherited).
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
