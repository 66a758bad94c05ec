/* Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting.formatter), written from this app's calls:
   the raw value with one decimal and " %", e.g. 25.5 gives "25.5 %". */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
