/* Stand-in for flexbox's JustifyContent (com.google.android.flexbox), written from this app's calls: alignment along the main axis; FLEX_START packs items at the line start. */
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
