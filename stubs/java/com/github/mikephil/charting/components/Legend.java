/* Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), written from this app's calls (the app
   turns the legend off, so the stand-in chart never draws one). */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
