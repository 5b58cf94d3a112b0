// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) com.github.mikephil.charting.components.YAxis: not served here.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
