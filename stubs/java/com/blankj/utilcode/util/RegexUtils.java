/* Stand-in for utilcode's RegexUtils (com.blankj.utilcode.util), written from this app's calls: whether
 * text is a scheme://... URL. */
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final Pattern URL = Pattern.compile("[a-zA-Z]+://[^\\s]*");

    private RegexUtils() {
    }

    public static boolean isURL(CharSequence input) {
        return input != null && input.length() > 0 && URL.matcher(input).matches();
    }
}
