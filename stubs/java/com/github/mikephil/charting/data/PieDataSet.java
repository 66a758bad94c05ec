/* Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), written from this app's calls: the slices with
   their colors (taken by index, cycling) and how values are placed. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    final List<PieEntry> entries;
    final String label;
    final List<Integer> colors = new ArrayList<>();
    float valueLinePart1OffsetPercentage = 75f, sliceSpace;
    int valueLineColor = 0xFF000000;
    ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    boolean highlightEnabled = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setValueLinePart1OffsetPercentage(float percent) { valueLinePart1OffsetPercentage = percent; }
    public void setValueLineColor(int color) { valueLineColor = color; }
    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }
    /**
     * Keeps spaceDp exactly as given, while MPAndroidChart clamps it to 0 to 20 dp and converts it
     * to pixels.
     */
    public void setSliceSpace(float spaceDp) { sliceSpace = spaceDp; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    public int getEntryCount() { return entries.size(); }
    public PieEntry getEntryForIndex(int index) { return entries.get(index); }
    public int getColor(int index) { return colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size()); }
    public int getValueLineColor() { return valueLineColor; }
    public float getValueLinePart1OffsetPercentage() { return valueLinePart1OffsetPercentage; }
    public ValuePosition getYValuePosition() { return yValuePosition; }
    public float getSliceSpace() { return sliceSpace; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
}
