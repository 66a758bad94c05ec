/* Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data), written from this app's calls: a value with an
   attached data object. */
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;
    private Object data;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
