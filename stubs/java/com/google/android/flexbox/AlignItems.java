/* Stand-in for flexbox's AlignItems (com.google.android.flexbox), written from this app's calls: alignment across a line; STRETCH makes each item as tall as its line. */
package com.google.android.flexbox;

public final class AlignItems {
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
