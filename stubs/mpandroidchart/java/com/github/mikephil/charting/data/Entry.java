// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) com.github.mikephil.charting.data.Entry: not served here.
package com.github.mikephil.charting.data;

public class Entry {
    private float y;
    private Object data;

    public Entry() {
    }

    /**
     * Unlike the library's Entry, this keeps no x value.
     */
    public Entry(float y) {
        this.y = y;
    }

    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
