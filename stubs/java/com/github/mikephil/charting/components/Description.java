/* Stand-in for MPAndroidChart's chart Description (com.github.mikephil.charting.components), written from this app's calls; the
   stand-in chart draws no description text. */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
