/* Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight), written from this app's calls: which entry
   was tapped (its index as x) and its value. */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x, y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
}
