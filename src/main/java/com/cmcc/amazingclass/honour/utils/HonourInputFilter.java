/*
 * Combines line-break removal with a length cap in one InputFilter. Each inserted run first has
 * its CR and LF characters stripped. The result then goes through a LengthFilter against the
 * existing text.
 */
package com.cmcc.amazingclass.honour.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for the one-line honour fields: line breaks are dropped and the text is kept to
 * maxLength characters.
 */
public class HonourInputFilter implements InputFilter {
    private final InputFilter.LengthFilter lengthFilter;

    public HonourInputFilter(int maxLength) {
        lengthFilter = new InputFilter.LengthFilter(maxLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        String oneLine = input.toString().replace("\r", "").replace("\n", "");
        boolean changed = oneLine.length() != input.length();
        CharSequence text = changed ? oneLine : input;
        // LengthFilter returns null when the text fits, or a shortened piece when it does not. For
        // example, with a maximum of 5 and "abc" already present, typing "de\nfg" gives "defg",
        // which is cut to "de".
        CharSequence limited = lengthFilter.filter(text, 0, text.length(), dest, dstart, dend);
        if (limited != null) {
            return limited;
        }
        // Null tells the EditText to accept the source unchanged, which holds only when nothing
        // was stripped and nothing was cut.
        return changed ? oneLine : null;
    }
}
