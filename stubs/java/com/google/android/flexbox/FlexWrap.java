/* Stand-in for flexbox's FlexWrap (com.google.android.flexbox), written from this app's calls: whether items wrap; WRAP starts a new line when an item does not fit. */
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
