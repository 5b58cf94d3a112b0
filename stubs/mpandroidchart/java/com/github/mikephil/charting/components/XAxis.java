// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) com.github.mikephil.charting.components.XAxis: not served here.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
