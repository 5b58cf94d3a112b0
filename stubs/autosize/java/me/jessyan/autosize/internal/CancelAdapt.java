// Stand-in for AndroidAutoSize (me.jessyan:autosize) me.jessyan.autosize.internal.CancelAdapt: not served here.
// Marker: an Activity or Fragment implementing it keeps the system density (no adaptation).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
