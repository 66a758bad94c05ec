/* Stand-in for flexbox's FlexDirection (com.google.android.flexbox), written from this app's calls: the main axis; ROW lays items out left to right. */
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
